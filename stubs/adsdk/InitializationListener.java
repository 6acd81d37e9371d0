package adsdk;

/** Stand-in for the ad SDK's initialization listener. */
public interface InitializationListener {
    void onInitialized(InitializationStatus status);
}
