package app.template;

import android.content.Context;

import com.elreria.capcuttemplate.MainActivity;

import adsdk.AdRequestParams;
import interstitial.InterstitialAdHandle;

/**
 * Passes the context, unit id and request to InterstitialAdHandle.load on whatever thread runs this task. The
 * result goes to an AdCallback bound to the activity.
 */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final AdRequestParams request;
    public final String unitId;
    public final MainActivity activity;
    public AdLoadTask(Context context, String unitId, AdRequestParams request, MainActivity mainActivity) {
        this.context = context;
        this.unitId = unitId;
        this.request = request;
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        InterstitialAdHandle.load(
                context,
                unitId,
                request,
                new AdCallback(activity)
        );
    }

}
