package com.crashlytics.android;

/**
 * Stand-in for the crash-reporting service's kit: reports nothing anywhere.
 */
public class Crashlytics {
    public static void logException(Throwable throwable) {
    }
}
