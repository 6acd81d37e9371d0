package com.applovin.exoplayer2.b;

import android.content.Context;

import com.elreria.capcuttemplate.MainActivity;

import adsdk.AdRequestParams;
import app.template.AdLoadTask;

/**
 * Starts an interstitial load on the UI thread unless one is already under way.
 */
public final class k0_2 implements Runnable {
    public final MainActivity activity;
    public final Context context;
    public final String unitId;

    public k0_2(MainActivity activity, Context context, String unitId, int kind) {
        this.activity = activity;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public void run() {
        if (activity.isAdLoading) {
            return;
        }
        activity.isAdLoading = true;
        AdRequestParams request = new AdRequestParams(new AdRequestParams.Builder());
        activity.runOnUiThread(new AdLoadTask(context, unitId, request, activity));
    }
}
