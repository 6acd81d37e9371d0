package app.template;

import adsdk.LoadError;

import com.elreria.capcuttemplate.MainActivity;

import interstitial.InterstitialAdHandle;

/**
 * Both onFailedToLoad and onLoaded hand their work to a new thread. Neither does anything on the calling thread.
 */
public final class AdCallback extends InterstitialAdHandle.LoadCallback {
    public AdCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFailedToLoad(LoadError error) {
        new Thread(new AdLoadFailedTask(mainActivity)).start();
    }
    @Override
    public void onLoaded(Object ad) {
        // The cast requires onLoaded to receive an InterstitialAdHandle instance.
        new Thread(new AdLoadedTask((InterstitialAdHandle) ad, mainActivity)).start();
    }
    public final MainActivity mainActivity;
}
