/*
 * Ends the use of a shown interstitial. After a failed show or a dismissal, AdCache.interstitialAd
 * stays null until AdLoadedTask stores a newly loaded ad.
 */
package app.template;

import adcache.AdCache;
import adsdk.AdErrorInfo;
import fullscreen.ContentCallback;

/**
 * Both callbacks drop the interstitial held in AdCache.interstitialAd.
 */
public final class ClearResultCallback extends ContentCallback {
    @Override
    public void onFailedToShow(AdErrorInfo error) {
        AdCache.interstitialAd = null;
    }
    @Override
    public void onDismissed() {
        AdCache.interstitialAd = null;
    }
}
