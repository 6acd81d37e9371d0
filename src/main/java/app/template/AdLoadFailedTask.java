/*
 * Resets the shared interstitial state after a failed load. Clearing isAdLoading matters as much
 * as emptying the slot: AdLoadStarter returns early while the flag is true, so no further
 * interstitial load could start without this reset.
 */
package app.template;

import adcache.AdCache;

import com.elreria.capcuttemplate.MainActivity;

/**
 * Run after a failed interstitial load: drops the cached ad and ends the load.
 */
public final class AdLoadFailedTask implements Runnable {
    public final MainActivity activity;

    public AdLoadFailedTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdCache.interstitialAd = null;
        activity.isAdLoading = false;
    }
}
