package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash-reporting service's start-up call: starts nothing and sends nothing.
 */
public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Object kit) {
    }
}
