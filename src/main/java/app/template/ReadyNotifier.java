package app.template;

/**
 * Publishes true to downloaded. DownloadTask posts it when the file already exists.
 */
public final class ReadyNotifier implements Runnable {
    public final DownloadStatus owner;

    public ReadyNotifier(DownloadStatus downloadStatus) {
        this.owner = downloadStatus;
    }

    @Override
    public void run() {
        owner.downloaded.i(Boolean.TRUE);
    }
}
