/*
 * Test helpers shared by the activity tests. start prepares the process: a fresh Picasso, a list
 * server on a local folder set as the HTTP proxy, and the manifest's providers; it must run before
 * any activity is built. write and page lay out the files the server then serves. waitFor pumps
 * the main looper so work posted from background threads can finish. BASE is the item URL prefix
 * the app is expected to use.
 */
package com.elreria.capcuttemplate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import listserver.StaticListServer;

/** Does the host's part for the tests: the list server, the manifest's providers, waiting. */
final class Host {
    static final String BASE = "http://elreria.site.example/cc/";

    private Host() {
    }

    /** Starts the stand-in list server on folder, as the app's proxy, and creates the providers. */
    static StaticListServer start(File folder) throws Exception {
        // Picasso.get() keeps one instance for the process, and Robolectric clears its dispatcher's
        // queue between tests, stranding the last test's requests. Each test gets a new instance,
        // as a new process would.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        // Setting the static field to null makes the next Picasso.get() build a new instance.
        picasso.set(null, null);
        StaticListServer server = new StaticListServer(folder, 0);
        server.useAsProxy();
        ManifestProviders.installAll();
        return server;
    }

    static void write(File folder, String path, String text) throws Exception {
        File file = new File(folder, path);
        // Creates missing parent folders, so nested paths such as cc/clip.mp4 can be written into
        // an empty folder.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes page n of the list: count items, video "n_i.mp4" with template id "tn_i". */
    static void page(File folder, int n, int count) throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // Example: page(folder, 2, 2) writes
            // [{"v":"2_0.mp4","t":"t2_0"},{"v":"2_1.mp4","t":"t2_1"}]; a count of 0 writes [].
            json.append(i == 0 ? "" : ",").append("{\"v\":\"").append(n).append('_').append(i)
                    .append(".mp4\",\"t\":\"t").append(n).append('_').append(i).append("\"}");
        }
        // Stored under cc/ so the server answers it at /cc/n, the path MainActivityTest expects
        // for page n.
        write(folder, "cc/" + n, json.append("]").toString());
    }

    /** Runs the main looper until condition holds, while other threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline. Each pass sleeps 20 ms of real time for other threads, then
        // advances the paused main looper by 20 ms so that posted and delayed tasks run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The condition is checked first, so one that already holds returns without touching
            // the looper; waitFor(() -> true) does nothing.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
