package fullscreen;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's full-screen ad: no real ad is drawn. show reports shown, then
 * dismissed, to the content callback.
 */
public abstract class FullScreenAd {
    private ContentCallback contentCallback;

    public ContentCallback getContentCallback() {
        return contentCallback;
    }

    public void setContentCallback(ContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShown();
            // The SDK reports dismissal later, when the ad is closed.
            contentCallback.onDismissed();
        }
    }
}
