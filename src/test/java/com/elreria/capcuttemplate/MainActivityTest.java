/*
 * Drives MainActivity under Robolectric against a list server whose files each test writes into a
 * temporary folder. Behaviour is checked through the server's request log, the adapter's items,
 * the view model and the shared AdCache slot. A page file may be written before or after launch,
 * since a missing page is requested again. stopServer assumes every test called launch.
 */
package com.elreria.capcuttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;

import adcache.AdCache;
import adsdk.LoadError;
import app.template.AdCallback;
import app.template.ClearResultCallback;
import app.template.ListViewModel;
import interstitial.InterstitialAdHandle;
import listserver.StaticListServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StaticListServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity launch() throws Exception {
        server = Host.start(folder.getRoot());
        // setup() takes the activity through create, start and resume, so views are laid out for
        // findViewById and for the touch events below.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private int requestsOf(String path) {
        // Counts exact path matches, so /cc/1 and /cc/12 are counted separately.
        return Collections.frequency(server.requests, path);
    }

    /** A tap (down, then up) at x, y of the grid; returns the activity it started, if any. */
    private static Intent tap(MainActivity activity, RecyclerView rv, float x, float y) {
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // A down and an up at one point, 10 ms apart, make a tap. getNextStartedActivity also
        // removes the intent it returns, so each tap is checked on its own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheFirstPage() throws Exception {
        Host.page(folder.getRoot(), 1, 14);
        MainActivity activity = launch();
        // Items appear only after the fetch's results are posted to the main looper, hence waiting
        // rather than asserting at once.
        Host.waitFor(() -> !activity.templateAdapter.items.isEmpty());
        assertEquals("/cc/1", server.requests.get(0));
        assertEquals(14, activity.templateAdapter.items.size());
        // Index 13 is the last of 14: the video path is kept as served, and its template id sits
        // at the same index in the view model.
        assertEquals("1_13.mp4", activity.templateAdapter.items.get(13));
        assertEquals("t1_13", activity.getViewModel().templateIds.get(13));
        assertEquals(Host.BASE, activity.templateAdapter.baseUrl);
        // The page's progress bar is expected to be fully transparent once the page is in.
        assertEquals(0f, activity.findViewById(R.id.ma_pb).getAlpha(), 0f);
        // Each cell's thumbnail is requested under the item's name with .png in place of .mp4; the
        // wait covers the first two cells.
        Host.waitFor(() -> server.requests.contains("/cc/1_0.png") && server.requests.contains("/cc/1_1.png"));
    }

    @Test
    public void failedPageIsFetchedAgain() throws Exception {
        MainActivity activity = launch();
        // With no page file yet, the grid already reports 6 items while items itself is still
        // empty.
        assertEquals(6, activity.templateAdapter.getItemCount());
        Host.waitFor(() -> requestsOf("/cc/1") == 1);
        // An object instead of an array makes the parse fail, so the second request is expected to
        // fail too.
        Host.write(folder.getRoot(), "cc/1", "{\"v\":\"not a list\"}");
        Host.waitFor(() -> requestsOf("/cc/1") == 2);
        Host.page(folder.getRoot(), 1, 14);
        Host.waitFor(() -> !activity.templateAdapter.items.isEmpty());
        // Exactly three requests: the missing file, the bad one and the good one; after that,
        // retrying stops.
        assertEquals(3, requestsOf("/cc/1"));
        assertEquals(14, activity.templateAdapter.getItemCount());
    }

    @Test
    public void scrollingNearTheEndLoadsEachNextPageOnceUpToPage12() throws Exception {
        // Pages of 6 are appended after a first page shorter than the 6 placeholder rows. That page
        // comes on the retry, once the placeholder rows are scrolled to their end.
        for (int n = 2; n <= 13; n++) {
            Host.page(folder.getRoot(), n, 6);
        }
        MainActivity activity = launch();
        RecyclerView rv = activity.findViewById(R.id.rv);
        ListViewModel viewModel = activity.getViewModel();
        // Scrolling to the last placeholder row is what lets the retry of page 1 go out; the page
        // 1 file is written only after that row is visible.
        rv.scrollToPosition(5);
        Host.waitFor(() -> ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() == 5);
        // Only 4 items, so even after page 1 arrives the end of the list stays in view.
        Host.page(folder.getRoot(), 1, 4);
        Host.waitFor(() -> {
            // Scrolling to the end on every pass keeps asking for further pages until page reaches
            // 13 and no load is running.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return viewModel.page == 13 && !viewModel.isLoading;
        });
        long until = System.currentTimeMillis() + 1000;
        // A second of small upward scrolls; any extra request they caused would show in the counts
        // below.
        Host.waitFor(() -> {
            rv.scrollBy(0, -20);
            return System.currentTimeMillis() > until;
        });
        for (int n = 2; n <= 12; n++) {
            // Pages 2 to 12 are each fetched exactly once, despite repeated scrolling near the
            // end.
            assertEquals("page " + n, 1, requestsOf("/cc/" + n));
        }
        // page holds 13, yet /cc/13 is never requested, so 12 is the last page fetched.
        assertEquals(0, requestsOf("/cc/13"));
        // 70 = 4 items from page 1 plus 11 pages of 6 (pages 2 to 12); the last item is 12_5.mp4.
        assertEquals(70, activity.templateAdapter.items.size());
        assertEquals("12_5.mp4", activity.templateAdapter.items.get(69));
    }

    @Test
    public void tapOpensTheTemplateAndShowsOrLoadsAnInterstitial() throws Exception {
        // The slot is static and keeps its value from earlier tests, so it is cleared first.
        AdCache.interstitialAd = null;
        MainActivity activity = launch();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Before any page arrives, a tap on the grid starts nothing.
        assertNull(tap(activity, rv, 20, 20));
        Host.page(folder.getRoot(), 1, 14);
        Host.waitFor(() -> !activity.templateAdapter.items.isEmpty() && AdCache.interstitialAd != null);
        View second = rv.getChildAt(1);
        // A point just left of the second cell is expected to start nothing.
        assertNull(tap(activity, rv, second.getLeft() - 2, second.getTop() + 20));

        InterstitialAdHandle cached = AdCache.interstitialAd;
        // A tap inside the second cell: the intent carries the full video URL, BASE + 1_1.mp4,
        // under v and its template id under t.
        Intent started = tap(activity, rv, second.getLeft() + 20, second.getTop() + 20);
        assertEquals(TempView.class.getName(), started.getComponent().getClassName());
        assertEquals(Host.BASE + "1_1.mp4", started.getStringExtra("v"));
        assertEquals("t1_1", started.getStringExtra("t"));
        // An ad was cached, so the tap gives it a ClearResultCallback and empties the slot.
        assertTrue(cached.getContentCallback() instanceof ClearResultCallback);
        assertNull(AdCache.interstitialAd);

        // With the slot empty, a tap still opens the template, and a new interstitial is expected
        // to fill the slot.
        assertTrue(tap(activity, rv, second.getLeft() + 20, second.getTop() + 20) != null);
        Host.waitFor(() -> AdCache.interstitialAd != null && !activity.isAdLoading);
    }

    @Test
    public void interstitialLoadCachesTheAdAndAFailureDropsIt() throws Exception {
        Host.page(folder.getRoot(), 1, 14);
        AdCache.interstitialAd = null;
        MainActivity activity = launch();
        Host.waitFor(() -> AdCache.interstitialAd != null && !activity.isAdLoading);
        // Sets the flag as if a load were running, then reports a failure through AdCallback; the
        // test expects the slot emptied and the flag cleared, the work AdLoadFailedTask does.
        activity.isAdLoading = true;
        new AdCallback(activity).onFailedToLoad(new LoadError());
        Host.waitFor(() -> AdCache.interstitialAd == null && !activity.isAdLoading);
    }

    @Test
    public void menuItemsOpenTheirLinks() throws Exception {
        Host.page(folder.getRoot(), 1, 14);
        MainActivity activity = launch();
        String[] links = {"https://site.example", "https://play.google.com/store/apps/details?id=com.elreria.capcuttemplate",
                "https://site.example/tc.html"};
        int[] items = {R.id.pp, R.id.ra, R.id.tc};
        for (int i = 0; i < items.length; i++) {
            // For pp, ra and tc in turn, onOptionsItemSelected returns true and starts an
            // ACTION_VIEW intent for the link at the same index.
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(items[i])));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
        // Any other id returns false and starts nothing.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.rv)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
