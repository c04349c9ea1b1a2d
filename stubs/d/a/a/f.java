package d.a.a;

import d.a.a.b.a_2;
import d.a.a.b.d_2;

/**
 * Stand-in for the screen-navigation library's router: sends forward and back commands to its
 * holder.
 */
public class f {
    final e_2 holder = new e_2();

    /** Forwards to the screen with the given key. */
    public void a(String screenKey) {
        holder.send(new d_2(screenKey));
    }

    /** Goes back, leaving when nothing is left to go back to. */
    public void b() {
        holder.send(new a_2());
    }
}
