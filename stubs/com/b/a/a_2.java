package com.b.a;

/**
 * Stand-in for the crash-reporting service's kit: reports nothing anywhere.
 */
public class a_2 {
    public static void a(Throwable throwable) {
    }
}
