package io.a.a.a;

import android.content.Context;

/**
 * Stand-in for the crash-reporting service's start-up call: starts nothing and sends nothing.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(Context context, Object kit) {
    }
}
