package d.a.a.b;

/**
 * Stand-in for the screen-navigation library's command: what a router hands to a navigator.
 */
public interface c_2 {
}
