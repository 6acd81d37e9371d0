package app.template;

public final class ProgressNotifier implements Runnable {

    public final DownloadStatus owner;
    public final double progress;

    public ProgressNotifier(DownloadStatus downloadStatus, double progress) {
        this.owner = downloadStatus;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The cast truncates, so 99.9 is published as 99.
        owner.downloadProgress.i((int) this.progress);
    }
}
