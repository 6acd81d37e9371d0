package app.template;

import template.VideoViewModel;

/**
 * Publishes true to isDownloaded. DownloadTask posts it when the file already exists.
 */
public final class ReadyNotifier implements Runnable {
    public final VideoViewModel owner;

    public ReadyNotifier(VideoViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.isDownloaded.setValue(Boolean.TRUE);
    }
}
