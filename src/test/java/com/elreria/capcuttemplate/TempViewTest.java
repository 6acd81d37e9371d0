/*
 * Exercises TempView: the preview download into the app's files folder, playback on the VideoView,
 * and the use button that opens an editor deep link. Each test starts a list server on its own
 * temporary folder, set as the proxy, so requests to BASE URLs are answered from that folder and
 * logged in server.requests. open passes the v (video URL) and t (template id) extras, and either
 * may be null.
 */
package com.elreria.capcuttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import app.template.DownloadTask;
import app.template.VideoCompletionListener;
import appopen.AppOpenAdHandle;
import listserver.StaticListServer;
import template.VideoViewModel;

@RunWith(RobolectricTestRunner.class)
public class TempViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StaticListServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.start(folder.getRoot());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static ActivityController<TempView> open(String v, String t) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempView.class);
        // setup() runs onCreate through onResume, so any download starts during this call.
        return Robolectric.buildActivity(TempView.class, intent.putExtra("v", v).putExtra("t", t)).setup();
    }

    @Test
    public void downloadsThenLoopsThePreviewAndReplaysItOnResume() throws Exception {
        // 5000 bytes, enough to check the stored length exactly and the progress bar ending at
        // 100.
        Host.write(folder.getRoot(), "cc/clip.mp4", "x".repeat(5000));
        ActivityController<TempView> controller = open(Host.BASE + "clip.mp4", null);
        TempView activity = controller.get();
        // The stored file is expected under getFilesDir() with the URL's last path segment as its
        // name: clip.mp4 for BASE + clip.mp4.
        File local = new File(activity.getFilesDir(), "clip.mp4");
        ProgressBar progress = activity.findViewById(R.id.tp_pb);
        // The bar hides once the download is done; waiting on GONE avoids asserting before the
        // background thread finishes.
        Host.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(100, progress.getProgress());
        assertEquals(5000, local.length());
        // A thumbnail with the same name and .png is also requested.
        Host.waitFor(() -> server.requests.contains("/cc/clip.png"));
        VideoView videoView = activity.findViewById(R.id.tp_videoView);
        ShadowVideoView shadow = shadowOf(videoView);
        assertEquals(Uri.fromFile(local).toString(), shadow.getVideoURIString());

        // Robolectric never prepares media, so the test calls the prepared listener itself; the
        // view is then expected to be fully opaque.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(1f, videoView.getAlpha(), 0f);
        assertTrue(shadow.getOnCompletionListener() instanceof VideoCompletionListener);
        // Another URI is swapped in, so the check after resume shows that the stored file is set
        // again rather than left over.
        videoView.setVideoURI(Uri.parse("file:///other.mp4"));
        controller.pause().resume();
        assertEquals(Uri.fromFile(local).toString(), shadow.getVideoURIString());

        // Stored already: ready at once, with no download.
        server.requests.clear();
        TempView again = open(Host.BASE + "clip.mp4", null).get();
        Host.waitFor(() -> again.findViewById(R.id.tp_pb).getVisibility() == View.GONE);
        assertFalse(server.requests.contains("/cc/clip.mp4"));
    }

    @Test
    public void aBrokenDownloadLeavesNoFileAndTheNextOneFetchesIt() throws Exception {
        Host.write(folder.getRoot(), "cc/clip.mp4", "x".repeat(5000));
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // Built directly with a fresh view model, so run executes on the test thread and its
        // exception reaches assertThrows.
        DownloadTask task = new DownloadTask(local, new Handler(Looper.getMainLooper()), Host.BASE + "clip.mp4",
                new VideoViewModel());
        // A proxy that sends part of the body and hangs up.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    // Reads the request once, writes a 200 chunked header and a few body bytes,
                    // then closes the socket so the body ends early.
                    socket.getInputStream().read(new byte[4096]);
                    socket.getOutputStream().write(
                            "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1388\r\nxxxx".getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            // Only the proxy port changes, so the task's request reaches this socket instead of
            // the list server.
            System.setProperty("http.proxyPort", String.valueOf(cut.getLocalPort()));
            assertThrows(IOException.class, task::run);
        } finally {
            // finally restores the list server as proxy even if the assertion fails, so stopServer
            // and the rest of the test still reach it.
            server.useAsProxy();
        }
        // A cut download must leave no partial file; otherwise the next open would take it as
        // already stored.
        assertFalse(local.exists());

        // With no file present, the activity downloads again and ends with all 5000 bytes.
        TempView activity = open(Host.BASE + "clip.mp4", null).get();
        Host.waitFor(() -> activity.findViewById(R.id.tp_pb).getVisibility() == View.GONE);
        assertEquals(5000, local.length());
    }

    @Test
    public void withoutAVideoNothingDownloads() throws Exception {
        TempView activity = open(null, null).get();
        // The condition already holds, so this returns at once and the check below sees only
        // requests made during setup.
        Host.waitFor(() -> true);
        assertTrue(server.requests.isEmpty());
        // With nothing to download, the progress bar stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tp_pb).getVisibility());
    }

    @Test
    public void useButtonHandsTheTemplateOnByDeepLink() {
        TempView activity = open(null, "t42").get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.tp_use_btn).performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The editor is started for a result with request code 123, and the template id goes into
        // the deep link's template_id query.
        assertEquals(123, started.requestCode);
        assertEquals("editor://template?template_id=t42", started.intent.getDataString());

        MyApplication app = (MyApplication) activity.getApplication();
        // Loads an app-open ad first, so the result handler has an ad to show.
        app.appOpenAdManager.loadAd(activity);
        AppOpenAdHandle ad = app.appOpenAdManager.ad;
        // A RESULT_OK from the editor is expected to show the app-open ad, which gives it a
        // content callback.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertNotNull(ad.getContentCallback());

        // checkActivities(true) makes starting an intent with no matching activity throw; the tap
        // then shows the cc_not_inst toast instead.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.tp_use_btn).performClick();
        assertEquals(activity.getString(R.string.cc_not_inst), ShadowToast.getTextOfLatestToast());

        TempView noTemplate = open(null, null).get();
        // Without a template id the button has no click listener: performClick returns false and
        // nothing is started.
        assertFalse(noTemplate.findViewById(R.id.tp_use_btn).performClick());
        assertNull(shadowOf(noTemplate).getNextStartedActivityForResult());
    }
}
