package com.applovin.impl.sdk;

import android.util.Log;

/** Stand-in for the reward-report SDK's logger; verbose logging is always on here. */
public final class v_2 {
    public static boolean a() {
        return true;
    }

    public void b(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message) {
        Log.w(tag, message);
    }
}
