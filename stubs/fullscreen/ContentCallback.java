package fullscreen;

import adsdk.AdErrorInfo;

/** Stand-in for the ad SDK's full-screen content callback. */
public abstract class ContentCallback {
    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow(AdErrorInfo error) {
    }
}
