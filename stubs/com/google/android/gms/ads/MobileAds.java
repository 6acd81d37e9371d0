package com.google.android.gms.ads;

import android.content.Context;

import adsdk.InitializationListener;
import adsdk.InitializationStatus;

/**
 * Stand-in for the ad SDK's entry point: no network, no real ads. Initialization finishes at once
 * and is reported to the listener.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        // Google Mobile Ads calls its listener later, asynchronously.
        listener.onInitialized(new InitializationStatus());
    }
}
