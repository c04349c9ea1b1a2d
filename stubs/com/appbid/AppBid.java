package com.appbid;

/**
 * Stand-in for the ad service: loads no ad, so none is ever shown and no callback is made.
 */
public final class AppBid {
    private AppBid() {
    }

    public static void setAdListener(AdListener listener) {
    }

    public static boolean isLoaded() {
        return false;
    }

    public static void showLoadedAd() {
    }

    public static void load() {
    }
}
