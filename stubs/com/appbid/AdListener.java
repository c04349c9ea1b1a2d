package com.appbid;

/**
 * Stand-in for the ad service's listener: the ad callbacks the splash listens to.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
