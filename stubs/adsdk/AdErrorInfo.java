package adsdk;

/** Stand-in for the ad SDK's show error; the app reads nothing from it. */
public final class AdErrorInfo {
}
