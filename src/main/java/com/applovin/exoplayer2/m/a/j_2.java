package com.applovin.exoplayer2.m.a;

import template.VideoViewModel;

/**
 * DownloadTask's start notice: publishes false to isDownloaded.
 */
public final class j_2 implements Runnable {
    public final VideoViewModel owner;

    public j_2(VideoViewModel owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.isDownloaded.setValue(Boolean.FALSE);
    }
}
