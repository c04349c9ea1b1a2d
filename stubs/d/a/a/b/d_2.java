package d.a.a.b;

/**
 * Stand-in for the screen-navigation library's forward command: opens the screen named by its key.
 */
public class d_2 implements c_2 {
    private final String screenKey;

    public d_2(String screenKey) {
        this.screenKey = screenKey;
    }

    public String a() {
        return screenKey;
    }
}
