package d.a.a;

import d.a.a.b.c_2;

/**
 * Stand-in for the screen-navigation library's navigator: applies the commands a router sends.
 */
public interface d_2 {
    void a(c_2 command);
}
