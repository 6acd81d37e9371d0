/*
 * Publishes a loaded interstitial. It stores the ad in the static AdCache.interstitialAd, where
 * ClearResultCallback later sets it to null, and sets the activity's isAdLoading to false, on
 * whichever thread runs it.
 */
package app.template;

import com.elreria.capcuttemplate.MainActivity;

import adcache.AdCache;
import interstitial.InterstitialAdHandle;

public final class AdLoadedTask implements Runnable {
    public AdLoadedTask(InterstitialAdHandle ad, MainActivity mainActivity) {
        this.ad = ad;
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        AdCache.interstitialAd = ad;
        mainActivity.isAdLoading = false;
    }

    public final InterstitialAdHandle ad;
    public final MainActivity mainActivity;
}
