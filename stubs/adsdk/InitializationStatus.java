package adsdk;

/** Stand-in for the ad SDK's initialization status; the app reads nothing from it. */
public final class InitializationStatus {
}
