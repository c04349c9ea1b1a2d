package tap.flashlight.plus.base;

import d.a.a.b.c_2;

/**
 * count is never written here, so getCount() only reads the field.
 */
public class CounterHolder implements c_2 {
    private int count;

    public int getCount() {
        return count;
    }
}
