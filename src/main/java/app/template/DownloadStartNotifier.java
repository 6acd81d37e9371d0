/*
 * MutableLiveData.setValue may only be called on the main thread, so this runs through the
 * main-looper Handler that VideoViewModel gives DownloadTask.
 */
package app.template;

import template.VideoViewModel;

/**
 * DownloadTask's start notice: publishes false to isDownloaded.
 */
public final class DownloadStartNotifier implements Runnable {
    public final VideoViewModel owner;

    public DownloadStartNotifier(VideoViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.isDownloaded.setValue(Boolean.FALSE);
    }
}
