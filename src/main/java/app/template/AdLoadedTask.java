package app.template;

import com.elreria.capcuttemplate.MainActivity;

public final class AdLoadedTask implements Runnable {
    public AdLoadedTask(c3.a_2 ad, MainActivity mainActivity) {
        this.ad = ad;
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        // The object is stored in the static field before isAdLoading is cleared.
        w3.a_2.f = ad;
        mainActivity.isAdLoading = false;
    }

    public final c3.a_2 ad;
    public final MainActivity mainActivity;
}
