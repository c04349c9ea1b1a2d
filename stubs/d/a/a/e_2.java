package d.a.a;

import java.util.LinkedList;
import java.util.Queue;

import d.a.a.b.c_2;

/**
 * Stand-in for the screen-navigation library's navigator holder: passes commands to the attached
 * navigator and keeps them while none is attached.
 */
public class e_2 {
    private d_2 navigator;
    private final Queue<c_2> pending = new LinkedList<>();

    /** Attaches a navigator and hands it the commands kept meanwhile. */
    public void a(d_2 navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            navigator.a(pending.poll());
        }
    }

    /** Detaches the navigator. */
    public void a() {
        navigator = null;
    }

    void send(c_2 command) {
        if (navigator != null) {
            navigator.a(command);
        } else {
            pending.add(command);
        }
    }
}
