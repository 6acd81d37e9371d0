package interstitial;

import android.content.Context;

import adsdk.AdRequestParams;
import adsdk.LoadError;
import fullscreen.FullScreenAd;

/**
 * Stand-in for the ad SDK's interstitial: no network, no real ads. A load hands a new ad to its
 * callback at once.
 */
public final class InterstitialAdHandle extends FullScreenAd {
    public static void load(Context context, String unitId, AdRequestParams request, LoadCallback callback) {
        // This load never calls onFailedToLoad; the SDK's load reports failures there.
        callback.onLoaded(new InterstitialAdHandle());
    }

    /** onLoaded gets the loaded ad, onFailedToLoad the error. */
    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailedToLoad(LoadError error);
    }
}
