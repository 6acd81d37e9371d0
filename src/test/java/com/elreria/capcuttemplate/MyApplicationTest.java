/*
 * Checks MyApplication's app-open ad handling: tracking of currentActivity, the freshness rule,
 * and what showing, dismissal and a failure to show do to the manager's ad, its isShowing flag and
 * the listener. The tests set manager fields such as loadTime and isShowing directly to reach each
 * case. Right after showAdIfAvailable they already expect a new ad and isLoading false.
 */
package com.elreria.capcuttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;

import adsdk.AdErrorInfo;
import appopen.AppOpenAdHandle;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private int dismissals;

    @Test
    public void startRecordsTheCurrentActivityAndForegroundShowsAnAppOpenAd() throws Exception {
        // Needed before the activity starts, since the foreground handling checked below depends
        // on what the providers set up.
        ManifestProviders.installAll();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.appOpenAdManager);
        ActivityController<TempView> controller = Robolectric.buildActivity(TempView.class).setup();
        // Starting the activity is expected to record it as currentActivity.
        assertSame(controller.get(), app.currentActivity);
        // The first foreground found no ad and loaded one; the next one shows it.
        AppOpenAdHandle loaded = app.appOpenAdManager.ad;
        assertNotNull(loaded);
        // Background and back, with a second of looper time between, is a new foreground; the ad
        // loaded earlier should now be shown.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();
        // Showing attaches a content callback to the ad, and the manager then holds a different
        // ad.
        assertNotNull(loaded.getContentCallback());
        assertNotSame(loaded, app.appOpenAdManager.ad);
    }

    @Test
    public void appOpenAdRules() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.AppOpenAdManager manager = app.appOpenAdManager;
        TempView activity = Robolectric.buildActivity(TempView.class).get();
        // Counts listener calls; each test instance starts the field at 0.
        MyApplication.AdDismissListener listener = () -> dismissals++;

        // No ad: the listener is called at once and a load starts.
        manager.showAdIfAvailable(activity, listener);
        assertEquals(1, dismissals);
        AppOpenAdHandle ad = manager.ad;
        assertNotNull(ad);
        assertFalse(manager.isLoading);

        // Fresh until four hours old; exactly four hours is stale.
        manager.loadTime = new Date().getTime() - 4 * 3600000L + 60000;
        // Example: now minus 4 h plus 60 s is 3 h 59 min old and still available; now minus
        // exactly 4 h is not.
        assertTrue(manager.isAdAvailable());
        manager.loadTime = new Date().getTime() - 4 * 3600000L;
        assertFalse(manager.isAdAvailable());

        // Showing sets the callback; dismissal clears the ad and the flag, calls back and reloads.
        manager.loadTime = new Date().getTime();
        // loadTime set to now makes the ad fresh, so this call shows it instead of loading.
        manager.showAdIfAvailable(activity, listener);
        assertNotNull(ad.getContentCallback());
        assertEquals(2, dismissals);
        assertFalse(manager.isShowing);
        assertNotSame(ad, manager.ad);

        // A failure to show does the same.
        AppOpenAdHandle next = manager.ad;
        // Simulates a show in progress, then fires the first ad's failure callback, which is
        // expected to act like a dismissal.
        manager.isShowing = true;
        ad.getContentCallback().onFailedToShow(new AdErrorInfo());
        assertEquals(3, dismissals);
        assertFalse(manager.isShowing);
        assertNotSame(next, manager.ad);

        // A call while a show is on is dropped.
        manager.isShowing = true;
        AppOpenAdHandle held = manager.ad;
        // A loadTime of 0 makes the ad stale, yet with isShowing true the call is ignored: no
        // listener call and the same ad held.
        manager.loadTime = 0;
        manager.showAdIfAvailable(activity, listener);
        assertEquals(3, dismissals);
        assertSame(held, manager.ad);
    }
}
