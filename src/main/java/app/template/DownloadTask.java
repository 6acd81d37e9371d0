/*
 * Downloads a URL into a given file and reports to a VideoViewModel through the handler: first a
 * start notice, then percentage progress, then readiness. The whole body is read into memory,
 * written to a sibling .part file and renamed onto the target. If the target already exists, only
 * readiness is posted. Any failure escapes run as it is, and no ready notice is posted.
 */
package app.template;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import template.VideoViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask implements Runnable {
    public final File file;
    public final Handler handler;
    public final String url;
    public final VideoViewModel owner;

    public DownloadTask(File file, Handler handler, String url, VideoViewModel owner) {
        this.file = file;
        this.handler = handler;
        this.url = url;
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Runnable runnable;
            // Download only when the file isn't stored yet
            if (!file.exists()) {
                handler.post(new DownloadStartNotifier(owner));
                URLConnection connection = new URL(url).openConnection();
                connection.connect();
                int contentLength = connection.getContentLength();
                InputStream inputStream = connection.getInputStream();
                // Written under a temporary name and renamed once whole, so a failed download
                // leaves no file that a later run would take as ready.
                File partFile = new File(file.getPath() + ".part");
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[1024];
                // These counters are doubles, so the division below is floating-point; integer
                // division would stay at 0 until the last byte.
                double downloaded = 0.0;
                double lastProgress = 0.0;
                while (true) {
                    int read = inputStream.read(chunk, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    buffer.write(chunk, 0, read);
                    downloaded += read;
                    // Example: after 2048 of 8192 bytes this is 2048 / 8192 * 100 = 25.0. The
                    // double is posted unchanged, and ProgressNotifier cuts it to an int.
                    double progress = downloaded / contentLength * 100.0;
                    // Report only when the percentage changed
                    if (progress != lastProgress) {
                        handler.post(new ProgressNotifier(owner, progress));
                        lastProgress = progress;
                    }
                }
                inputStream.close();
                byte[] bytes = buffer.toByteArray();
                Intrinsics.checkNotNullExpressionValue(bytes, "buffer.toByteArray()");
                try (FileOutputStream outputStream = new FileOutputStream(partFile)) {
                    outputStream.write(bytes);
                    outputStream.flush();
                }
                // renameTo reports failure by returning false instead of throwing, so that case
                // becomes an IOException here. On success the target exists, and later runs take
                // the else branch.
                if (!partFile.renameTo(file)) {
                    throw new IOException("Cannot rename " + partFile);
                }
                runnable = new ReadyNotifier(owner);
            } else {
                runnable = new ReadyNotifier(owner);
            }
            handler.post(runnable);
        } catch (Throwable thrown) {
            // The throwable leaves run unchanged whether it is checked or not. No ReadyNotifier is
            // posted after a failure.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
