package androidx.appcompat.widget;

import adcache.AdCache;

import com.elreria.capcuttemplate.MainActivity;

/**
 * Run after a failed interstitial load: drops the cached ad and ends the load.
 */
public final class x1_2 implements Runnable {
    public final MainActivity activity;

    public x1_2(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdCache.interstitialAd = null;
        activity.isAdLoading = false;
    }
}
