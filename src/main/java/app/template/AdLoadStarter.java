/*
 * Guards interstitial loading with the activity's isAdLoading flag. A run while the flag is set
 * does nothing; otherwise it sets the flag, builds a default request from an empty builder and
 * posts an AdLoadTask to the UI thread. The flag stays set until other code clears it, as
 * AdLoadFailedTask does after a failure.
 */
package app.template;

import android.content.Context;

import com.elreria.capcuttemplate.MainActivity;

import adsdk.AdRequestParams;

/**
 * Starts an interstitial load on the UI thread unless one is already under way.
 */
public final class AdLoadStarter implements Runnable {
    public final MainActivity activity;
    public final Context context;
    public final String unitId;

    public AdLoadStarter(MainActivity activity, Context context, String unitId) {
        this.activity = activity;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public void run() {
        if (activity.isAdLoading) {
            return;
        }
        // Set before posting, so a second run that arrives before AdLoadTask executes is already
        // turned away.
        activity.isAdLoading = true;
        AdRequestParams request = new AdRequestParams(new AdRequestParams.Builder());
        activity.runOnUiThread(new AdLoadTask(context, unitId, request, activity));
    }
}
