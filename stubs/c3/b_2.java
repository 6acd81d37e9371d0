package c3;

import adsdk.LoadError;

/** Stand-in for the ad SDK's interstitial load callback: e gets the loaded ad, c the error. */
public abstract class b_2 {
    public abstract void e(Object ad);

    public abstract void c(LoadError error);
}
