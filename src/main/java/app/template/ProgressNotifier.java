/*
 * DownloadTask posts this through its handler. It sets downloadProgress to the percentage cut to
 * an int, so 99.9 becomes 99.
 */
package app.template;

import template.VideoViewModel;

public final class ProgressNotifier implements Runnable {

    public final VideoViewModel owner;
    public final double progress;

    public ProgressNotifier(VideoViewModel owner, double progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.downloadProgress.setValue((int) this.progress);
    }
}
