package d.a.a.b;

/**
 * Stand-in for the screen-navigation library's back command: leaves the current screen.
 */
public class a_2 implements c_2 {
}
