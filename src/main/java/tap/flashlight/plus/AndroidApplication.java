/*
 * Builds the app-wide dependency graph once in onCreate, then hands out the two screen
 * subcomponents through static getters. Each subcomponent is cached until its clear method drops
 * it.
 */
package tap.flashlight.plus;

import android.support.multidex.MultiDexApplication;

import io.fabric.sdk.android.Fabric;

import tap.flashlight.plus.di.AppComponent;
import tap.flashlight.plus.di.AppComponentImpl;
import tap.flashlight.plus.di.AppModule;
import tap.flashlight.plus.di.FlashlightSubcomponent;
import tap.flashlight.plus.di.SplashSubcomponent;

public class AndroidApplication extends MultiDexApplication {

    private static AppComponent appComponent;

    private static FlashlightSubcomponent flashlightComponent;

    private static SplashSubcomponent splashComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        initAppComponent();
        setupOptions();
    }

    private void initAppComponent() {
        // Constructing AppModule stores this application as the static context that ContextFactory
        // later reads. The builder only null-checks the module.
        appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .build();
    }

    private void setupOptions() {

    }

    public static FlashlightSubcomponent getFlashlightComponent() {
        // Each appComponent call returns a fresh subcomponent with its own cached presenter, so
        // holding it here keeps one presenter until clearFlashlightComponent. appComponent is only
        // set in onCreate, so a call before that throws NullPointerException.
        if (flashlightComponent == null) {
            flashlightComponent = appComponent.flashlightSubcomponent();
        }

        return flashlightComponent;
    }

    public static void clearFlashlightComponent() {
        // The next getFlashlightComponent then builds a new subcomponent and so a new presenter,
        // while the router stays shared.
        flashlightComponent = null;
    }

    public static SplashSubcomponent getSplashComponent() {
        // Caching works as for the flashlight component: one splash presenter lives until
        // clearSplashComponent.
        if (splashComponent == null) {
            splashComponent = appComponent.splashSubcomponent();
        }

        return splashComponent;
    }

    public static void clearSplashComponent() {
        splashComponent = null;
    }


}
