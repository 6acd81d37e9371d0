package adsdk;

/** Stand-in for the ad SDK's ad request, built from an empty builder. */
public final class AdRequestParams {
    public AdRequestParams(Builder builder) {
    }

    public static final class Builder {
    }
}
