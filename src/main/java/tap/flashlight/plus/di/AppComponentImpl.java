/*
 * Implements AppComponent by wiring factories into Provider and MembersInjector fields once, at
 * construction, then delegating each inject call to the matching injector. A provider wrapped in
 * DoubleCheck creates its object on the first get and returns that same object afterwards, so the
 * router, cicerone, controller, settings, preferences and stores are shared by everything this
 * component injects. The two inner subcomponent classes read the parent's providers directly, so
 * their presenters share the router and controller. Only the nested builder creates an instance,
 * and build takes no arguments.
 */
package tap.flashlight.plus.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

import tap.flashlight.plus.base.InjectableBase;
import tap.flashlight.plus.base.InjectableBaseFactory;
import tap.flashlight.plus.control.FlashlightController;
import tap.flashlight.plus.control.FlashlightControllerFactory;
import tap.flashlight.plus.data.FlashlightSettings;
import tap.flashlight.plus.data.FlashlightSettingsFactory;
import tap.flashlight.plus.data.RateUsManager;
import tap.flashlight.plus.data.RateUsManagerFactory;
import tap.flashlight.plus.data.prefs.RateUsStore;
import tap.flashlight.plus.data.prefs.RateUsStoreFactory;
import tap.flashlight.plus.data.prefs.SettingsPreferences;
import tap.flashlight.plus.data.prefs.SettingsPreferencesFactory;
import tap.flashlight.plus.data.prefs.WidgetStore;
import tap.flashlight.plus.data.prefs.WidgetStoreFactory;
import tap.flashlight.plus.data.receiver.FlashReceiver;
import tap.flashlight.plus.data.receiver.ReceiverInjector;
import tap.flashlight.plus.data.service.CameraTorch;
import tap.flashlight.plus.data.service.CameraTorchFactory;
import tap.flashlight.plus.data.service.FlashlightService;
import tap.flashlight.plus.data.service.FlashlightServiceInjector;
import tap.flashlight.plus.presentation.FlashlightWidget;
import tap.flashlight.plus.presentation.FlashlightWidgetInjector;
import tap.flashlight.plus.presentation.base.BaseActivity;
import tap.flashlight.plus.presentation.base.BaseActivity_MembersInjector;
import tap.flashlight.plus.presentation.flashlight.presenter.FlashlightPresenter;
import tap.flashlight.plus.presentation.flashlight.presenter.FlashlightPresenter_Factory;
import tap.flashlight.plus.presentation.flashlight.ui.FlashlightFragment;
import tap.flashlight.plus.presentation.flashlight.ui.FlashlightFragmentMembersInjector;
import tap.flashlight.plus.presentation.splash.presenter.SplashPresenter;
import tap.flashlight.plus.presentation.splash.presenter.SplashPresenterFactory;

public final class AppComponentImpl implements AppComponent {
  private Provider<Cicerone<InjectableBase>> ciceroneProvider;

  private Provider<CameraTorch> cameraTorchProvider;

  private Provider<FlashlightSettings> flashlightSettingsProvider;

  private Provider<FlashlightController> flashlightControllerProvider;

  private Provider<SettingsPreferences> settingsPreferencesProvider;

  /**
   * This provider reads AppModule's static context, so an AppModule must have been constructed
   * before its first get.
   */
  private Provider<Context> contextProvider;

  /**
   * The object from this provider goes to the cicerone and to both presenters, so all of them use
   * the same instance.
   */
  private Provider<InjectableBase> routerProvider;

  private Provider<RateUsManager> rateUsManagerProvider;

  private Provider<RateUsStore> rateUsStoreProvider;

  private MembersInjector<FlashReceiver> flashReceiverInjector;

  private MembersInjector<FlashlightFragment> flashlightFragmentInjector;

  private MembersInjector<FlashlightWidget> flashlightWidgetInjector;

  private MembersInjector<BaseActivity> baseActivityInjector;

  private Provider<WidgetStore> widgetStoreProvider;

  private Provider<NavigatorHolder> navigatorHolderProvider;

  private MembersInjector<FlashlightService> flashlightServiceInjector;

  /**
   * The assert only runs when assertions are enabled, and initialize reads nothing from the
   * builder.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters because every factory keeps the Provider object it is given. A provider must be
   * assigned before any line that passes it on; moving the contextProvider assignment below the
   * controller's would hand FlashlightControllerFactory a null.
   */
  private void initialize(final AppComponentBuilder builder) {
    // The noOp injector means the router gets no field injection after construction, and
    // DoubleCheck keeps it to one instance.
    this.routerProvider = DoubleCheck.provider(InjectableBaseFactory.create(MembersInjectors.<InjectableBase>noOp()));
    // The chain runs router, then cicerone, then navigator holder. Because each is cached, the
    // holder injected into BaseActivity belongs to the one cicerone built on the shared router.
    this.ciceroneProvider = DoubleCheck.provider(CiceroneFactory.create(routerProvider));
    this.navigatorHolderProvider = DoubleCheck.provider(NavigatorHolderFactory.create(ciceroneProvider));
    // Nothing is fetched yet; the context is read only when a dependent object first calls get.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create());
    this.flashlightSettingsProvider = DoubleCheck.provider(FlashlightSettingsFactory.create());
    this.flashlightControllerProvider = DoubleCheck.provider(FlashlightControllerFactory.create(contextProvider, flashlightSettingsProvider));
    this.settingsPreferencesProvider = DoubleCheck.provider(SettingsPreferencesFactory.create(contextProvider));
    this.widgetStoreProvider = DoubleCheck.provider(WidgetStoreFactory.create(settingsPreferencesProvider));
    // Injectors are not wrapped in DoubleCheck, so every inject call fills the fields again. The
    // values come from cached providers, so two activities receive the same controller and stores.
    this.baseActivityInjector = BaseActivity_MembersInjector.create(navigatorHolderProvider, flashlightControllerProvider, widgetStoreProvider, flashlightSettingsProvider);
    this.cameraTorchProvider = DoubleCheck.provider(CameraTorchFactory.create(contextProvider));
    this.flashlightServiceInjector = FlashlightServiceInjector.create(widgetStoreProvider, flashlightSettingsProvider, cameraTorchProvider);
    this.flashReceiverInjector = ReceiverInjector.create(flashlightControllerProvider);
    this.flashlightWidgetInjector = FlashlightWidgetInjector.create(flashlightControllerProvider, widgetStoreProvider);
    // RateUsStore is built on the same SettingsPreferences instance as WidgetStore.
    this.rateUsStoreProvider = DoubleCheck.provider(RateUsStoreFactory.create(settingsPreferencesProvider));
    this.rateUsManagerProvider = DoubleCheck.provider(RateUsManagerFactory.create(contextProvider, rateUsStoreProvider));
    // The fragment receives only the rate-us manager.
    this.flashlightFragmentInjector = FlashlightFragmentMembersInjector.create(rateUsManagerProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // The first call may create the navigator holder, controller, stores and settings, since the
    // providers build lazily.
    baseActivityInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(FlashlightService service) {
    flashlightServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(FlashReceiver receiver) {
    flashReceiverInjector.injectMembers(receiver);
  }

  @Override
  public void inject(FlashlightWidget widget) {
    flashlightWidgetInjector.injectMembers(widget);
  }

  @Override
  public void inject(FlashlightFragment fragment) {
    flashlightFragmentInjector.injectMembers(fragment);
  }

  @Override
  public FlashlightSubcomponent flashlightSubcomponent() {
    // Returns a new instance on each call, each with its own presenter cache; AndroidApplication
    // holds one so the same presenter is reused.
    return new FlashlightSubcomponentImpl();
  }

  @Override
  public SplashSubcomponent splashSubcomponent() {
    return new SplashSubcomponentImpl();
  }

  public static final class AppComponentBuilder {
    private AppComponentBuilder() {}

    /**
     * No inputs are required, because initialize creates everything from factories.
     */
    public AppComponent build() {
      return new AppComponentImpl(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. The argument is only checked for null.
     */
    @Deprecated
    public AppComponentBuilder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * This is an inner class, so it reads the outer routerProvider and flashlightControllerProvider.
   * The presenter is cached per subcomponent instance, not per application.
   */
  private final class FlashlightSubcomponentImpl implements FlashlightSubcomponent {
    private Provider<FlashlightPresenter> flashlightPresenterProvider;

    private FlashlightSubcomponentImpl() {
      initialize();
    }

    private void initialize() {
      // The presenter gets the router and controller through its factory, and noOp means no field
      // injection follows.
      this.flashlightPresenterProvider = DoubleCheck.provider(FlashlightPresenter_Factory.create(MembersInjectors.<FlashlightPresenter>noOp(), routerProvider, flashlightControllerProvider));
    }

    @Override
    public FlashlightPresenter getFlashlightPresenter() {
      // The first call creates the presenter; later calls on the same subcomponent return that
      // one.
      return flashlightPresenterProvider.get();
    }
  }

  private final class SplashSubcomponentImpl implements SplashSubcomponent {
    private Provider<SplashPresenter> splashPresenterProvider;

    private SplashSubcomponentImpl() {
      initialize();
    }

    private void initialize() {
      // The splash presenter needs only the shared router.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(MembersInjectors.<SplashPresenter>noOp(), routerProvider));
    }

    @Override
    public SplashPresenter getSplashPresenter() {
      return splashPresenterProvider.get();
    }
  }
}
