package app.template;

import android.content.Context;

import com.elreria.capcuttemplate.MainActivity;

/**
 * Runs when initialization completes and ignores the status. The follow-up work runs on a new
 * thread so this callback returns at once.
 */
public final class AppInitListener implements x2.c_2 {
    public final MainActivity activity;
    public final Context context;
    public final String unitId;

    public AppInitListener(MainActivity activity, Context context, String unitId) {
        this.activity = activity;
        this.context = context;
        this.unitId = unitId;
    }

    @Override
    public void a(x2.b_2 status) {
        new Thread(new AdLoadStarter(this.activity, this.context, this.unitId)).start();
    }
}
