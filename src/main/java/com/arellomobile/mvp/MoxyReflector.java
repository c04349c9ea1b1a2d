/*
 * A static registry that answers lookups by class. Three maps are filled once in the static
 * initializer when the class loads, and three getters then read them. Presenter classes map to
 * view-state providers, fragment classes map to one-element binder lists, and strategy classes map
 * to one shared strategy instance each. A class that was never registered gets null from every
 * getter. The maps are written only in the initializer, so any later read sees their full
 * contents.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tap.flashlight.plus.presentation.flashlight.presenter.FlashlightPresenter;
import tap.flashlight.plus.presentation.flashlight.presenter.FlashlightPresenterProvider;
import tap.flashlight.plus.presentation.flashlight.ui.FlashlightFragment;
import tap.flashlight.plus.presentation.flashlight.ui.FlashlightPresenterInjector;
import tap.flashlight.plus.presentation.splash.presenter.SplashPresenter;
import tap.flashlight.plus.presentation.splash.presenter.SplashPresenterProvider;
import tap.flashlight.plus.presentation.splash.ui.SplashFragment;
import tap.flashlight.plus.presentation.splash.ui.SplashPresenterBinder;

/**
 * Moxy's runtime looks this class up for the presenter binders, view states and strategies. Its
 * annotation processor would write it; here it lists by hand those that the app holds.
 */
public final class MoxyReflector {
    /**
     * Keyed by presenter class; getViewState asks the matching provider for a view state.
     */
    private static final Map<Class<?>, ViewStateProvider> viewStateProviders = new HashMap<>();
    private static final Map<Class<?>, List<Object>> presenterBinders = new HashMap<>();
    private static final Map<Class<?>, Object> strategies = new HashMap<>();

    static {
        viewStateProviders.put(FlashlightPresenter.class, new FlashlightPresenterProvider());
        viewStateProviders.put(SplashPresenter.class, new SplashPresenterProvider());

        // Each fragment gets an immutable one-element list, so callers cannot add binders to it.
        presenterBinders.put(FlashlightFragment.class, Collections.<Object>singletonList(new FlashlightPresenterInjector()));
        presenterBinders.put(SplashFragment.class, Collections.<Object>singletonList(new SplashPresenterBinder()));

        // Strategies are shared: every getStrategy call for a class returns the same object
        // created here.
        strategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        strategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = viewStateProviders.get(presenterClass);
        // A presenter with no registered provider yields null instead of a NullPointerException.
        return provider == null ? null : provider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return presenterBinders.get(delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return strategies.get(strategyClass);
    }
}
