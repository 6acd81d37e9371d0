/*
 * When ad initialization reports completion, starts an AdLoadStarter on a new thread with the
 * activity, context and unit id captured at construction. The status argument is not read.
 */
package app.template;

import android.content.Context;

import adsdk.InitializationListener;
import adsdk.InitializationStatus;

import com.elreria.capcuttemplate.MainActivity;

public final class AppInitListener implements InitializationListener {
    public final MainActivity activity;
    public final Context context;
    public final String unitId;

    public AppInitListener(MainActivity activity, Context context, String unitId) {
        this.activity = activity;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public void onInitialized(InitializationStatus status) {
        new Thread(new AdLoadStarter(this.activity, this.context, this.unitId)).start();
    }
}
