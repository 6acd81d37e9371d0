package app.template;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.elreria.capcuttemplate.TempView;

/**
 * On prepare, the view becomes fully opaque, TempView is marked resumable and looping is attached.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public VideoPreparedListener(VideoView videoView, TempView tempView) {
        this.videoView = videoView;
        this.tempView = tempView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = this.videoView;
        videoView.setAlpha(1.0F);
        this.tempView.setResumable(true);
        // Loop the preview
        videoView.setOnCompletionListener(new VideoCompletionListener(videoView));
    }
    public final VideoView videoView;
    public final TempView tempView;

}
