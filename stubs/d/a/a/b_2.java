package d.a.a;

/**
 * Stand-in for the screen-navigation library's entry point: ties a router to its navigator holder.
 */
public class b_2<T extends f> {
    private final T router;

    private b_2(T router) {
        this.router = router;
    }

    public static <T extends f> b_2<T> a(T router) {
        return new b_2<>(router);
    }

    public e_2 a() {
        return router.holder;
    }
}
