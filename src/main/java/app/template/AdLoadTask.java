package app.template;

import android.content.Context;

import com.elreria.capcuttemplate.MainActivity;

/**
 * Passes the context, unit id and request to c3.a_2.c on whatever thread runs this task. The
 * result goes to an AdCallback bound to the activity.
 */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final t2.e_2 it;
    public final String unitId;
    public final MainActivity activity;
    public AdLoadTask(Context context, String str, t2.e_2 request, MainActivity mainActivity) {
        this.context = context;
        this.unitId = str;
        this.it = request;
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        c3.a_2.c(
                context,
                unitId,
                it,
                new AdCallback(activity)
        );
    }

}
