package com.elreria.capcuttemplate;

/** Implementation of MyApplication.AdDismissListener that does nothing. */
public final class NoOpAdDismissListener implements MyApplication.AdDismissListener {
    /**
     * Used for foreground shows, where nothing has to follow the ad being closed.
     */
    @Override
    public final void onAdDismissed() {
    }
}
