package app.template;

import adsdk.InitializationListener;
import adsdk.InitializationStatus;

/**
 * Used where initialization needs no follow-up.
 */
public final class AppInitCallback implements InitializationListener {
    @Override
    public void onInitialized(InitializationStatus status) {
        // Nothing to do once initialization has finished
    }
}
