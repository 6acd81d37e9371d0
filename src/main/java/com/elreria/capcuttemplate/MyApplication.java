/*
 * Shows an app-open ad each time the process comes to the foreground, on the activity that was
 * started most recently. onCreate registers the activity callbacks, initializes MobileAds,
 * observes the process lifecycle and creates AppOpenAdManager. onActivityStarted records the
 * current activity while no ad is showing, and the process ON_START event asks the manager to show
 * an ad. The manager holds one ad at a time; after a dismissal or a failed show it clears that ad
 * and loads the next one.
 */
package com.elreria.capcuttemplate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import java.util.Date;

import adsdk.AdErrorInfo;
import adsdk.AdRequestParams;
import adsdk.LoadError;
import appopen.AppOpenAdHandle;
import fullscreen.ContentCallback;
import kotlin.jvm.internal.Intrinsics;

import app.template.AppInitCallback;

/** Application class that initializes, loads and shows ads when activities change states. */
public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final int INITIAL_STATE = 0;
    /**
     * Created last in onCreate, so onMoveToForeground and onActivityStarted check it for null.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * The activity that app-open ads are shown on.
     */
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new AppInitCallback());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground, not
     * for every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Activity activity = currentActivity;
        if (activity != null) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            if (appOpenAdManager != null) {
                // The no-op listener means nothing waits on the ad being dismissed.
                appOpenAdManager.showAdIfAvailable(activity, new NoOpAdDismissListener());
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        // Activities started while an ad is showing are not recorded, so currentActivity stays on
        // the last one seen before the ad.
        if (appOpenAdManager != null && !appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static abstract interface AdDismissListener {
        public abstract void onAdDismissed();
    }

    public final class AppOpenAdManager {
        /**
         * Cleared after the ad is dismissed or fails to show; loadTime holds the epoch
         * milliseconds of the last successful load.
         */
        public AppOpenAdHandle ad;
        public boolean isLoading;
        public boolean isShowing;
        public long loadTime;

        public final void loadAd(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Returns early when a load is already in progress or a fresh ad is cached, so no
            // second request starts.
            if (this.isLoading || isAdAvailable()) {
                return;
            }
            // Set before the request so repeated calls return early until one of the callbacks
            // resets it.
            this.isLoading = true;
            AdRequestParams.Builder builder = new AdRequestParams.Builder();
            AppOpenAdHandle.load(context, "ca-app-pub-0000000000000000/2222222222", new AdRequestParams(builder), new AppOpenAdHandle.LoadCallback() {
                @Override
                public final void onLoaded(Object loaded) {
                    AppOpenAdHandle loadedAd = (AppOpenAdHandle) loaded;
                    AppOpenAdManager manager = AppOpenAdManager.this;
                    manager.ad = loadedAd;
                    manager.isLoading = false;
                    manager.loadTime = new Date().getTime();
                }

                @Override
                public final void onFailedToLoad(LoadError error) {
                    // On failure the cached ad is left unchanged, and a later loadAd call can try
                    // again.
                    AppOpenAdManager.this.isLoading = false;
                }
            });
        }

        // A loaded ad counts as available for four hours
        public final boolean isAdAvailable() {
            boolean isFresh;
            if (ad != null) {
                // An ad loaded 3h59m ago has an age of 14,340,000 ms, which is below 14,400,000,
                // so it is fresh; at exactly four hours it is stale because the check is strict.
                long age = new Date().getTime() - this.loadTime;
                long hourMillis = 3600000;
                isFresh = age < hourMillis * 4;
            } else {
                isFresh = false;
            }
            return isFresh;
        }

        public final void showAdIfAvailable(Activity activity, AdDismissListener onDismiss) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // A call made while an ad is on screen does nothing and does not call onDismiss.
            if (isShowing) {
                return;
            }
            if (!isAdAvailable()) {
                // The listener is called right away as if an ad had been dismissed, and then a
                // load starts for next time.
                onDismiss.onAdDismissed();
                loadAd(activity);
            } else {
                AppOpenAdHandle fullScreenAd = ad;
                Intrinsics.checkNotNull(fullScreenAd);
                // Set before show() so both outcomes are handled; each clears the ad and
                // isShowing, notifies the listener, then reloads using the same activity as the
                // context.
                fullScreenAd.setContentCallback(new ContentCallback() {
                    @Override
                    public final void onDismissed() {
                        AppOpenAdManager manager = AppOpenAdManager.this;
                        manager.ad = null;
                        manager.isShowing = false;
                        onDismiss.onAdDismissed();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public final void onFailedToShow(AdErrorInfo error) {
                        AppOpenAdManager manager = AppOpenAdManager.this;
                        manager.ad = null;
                        manager.isShowing = false;
                        onDismiss.onAdDismissed();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public final void onShown() {}
                });

                // Set before show() so onActivityStarted and repeated calls see it while the ad is
                // up.
                isShowing = true;
                AppOpenAdHandle adToShow = ad;
                Intrinsics.checkNotNull(adToShow);
                adToShow.show(activity);
            }
        }
    }
}
