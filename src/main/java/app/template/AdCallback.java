package app.template;

import adsdk.LoadError;

import com.elreria.capcuttemplate.MainActivity;

import interstitial.InterstitialAdHandle;

/**
 * Both c and e hand their work to a new thread. Neither does anything on the calling thread.
 */
public final class AdCallback extends c3.b_2 {
    public AdCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void c(LoadError error) {
        new Thread(new AdLoadFailedTask(mainActivity)).start();
    }
    @Override
    public void e(Object ad) {
        // The cast requires e to receive an InterstitialAdHandle instance.
        new Thread(new AdLoadedTask((InterstitialAdHandle) ad, mainActivity)).start();
    }
    public final MainActivity mainActivity;
}
