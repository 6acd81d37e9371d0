/*
 * One static, publicly writable slot shared across the whole process; AdLoadFailedTask sets it
 * back to null and the tests read and reset it.
 */
package adcache;

import interstitial.InterstitialAdHandle;

/**
 * Holds the interstitial that was loaded last, until it is shown or its load fails.
 */
public final class AdCache {
    public static InterstitialAdHandle interstitialAd;

    private AdCache() {
    }
}
