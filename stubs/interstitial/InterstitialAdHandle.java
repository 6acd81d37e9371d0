package interstitial;

import android.content.Context;

import adsdk.AdRequestParams;
import fullscreen.FullScreenAd;

/**
 * Stand-in for the ad SDK's interstitial: no network, no real ads. A load hands a new ad to its
 * callback at once.
 */
public final class InterstitialAdHandle extends FullScreenAd {
    public static void load(Context context, String unitId, AdRequestParams request, c3.b_2 callback) {
        callback.e(new InterstitialAdHandle());
    }
}
