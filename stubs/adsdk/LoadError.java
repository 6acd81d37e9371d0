package adsdk;

/** Stand-in for the ad SDK's load error; the app reads nothing from it. */
public final class LoadError {
}
