package ru.terrakok.cicerone;

/**
 * Stand-in for the screen-navigation library's entry point: ties a router to its navigator holder.
 */
public class Cicerone<T extends Router> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static <T extends Router> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.holder;
    }
}
