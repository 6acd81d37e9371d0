/*
 * Each downloadVideo call creates a one-thread executor and submits a DownloadTask that receives
 * the target file, the URL, a main-looper Handler and this view model. The task's notices, such as
 * DownloadStartNotifier, write the public LiveData fields through that Handler, so observers
 * always see the values on the main thread.
 */
package template;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.template.DownloadTask;

/**
 * Download state of one preview video: false while it downloads, true once the file is stored.
 */
public final class VideoViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isDownloaded = new MutableLiveData<>();
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();

    /**
     * Downloads url into file on its own thread; the notices run on the main thread.
     */
    public final void downloadVideo(File file, String url) {
        // Main looper, because MutableLiveData.setValue is only allowed on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DownloadTask(file, handler, url, this));
        // shutdown lets the submitted task run to the end and only stops the thread afterwards; it
        // does not cancel the download.
        executor.shutdown();
    }
}
