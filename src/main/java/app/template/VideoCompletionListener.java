/*
 * Restarts the VideoView each time playback completes, so the video repeats until another
 * completion listener replaces this one.
 */
package app.template;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public VideoCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.videoView.start();
    }
    public final VideoView videoView;
}
