/*
 * Shows a template preview screen with a toolbar, a thumbnail loaded with Picasso, and a VideoView
 * that plays a local copy of the video named by the "v" intent extra. onCreate passes the local
 * file and that name to the view model's downloadVideo. It then observes isDownloaded to start
 * playback and hide the loading views, and observes downloadProgress to drive the progress bar. If
 * the "t" extra is present, it is handed to the use button's click listener. The created flag is
 * set last in onCreate and gates the replay in onResume and the ad request in onActivityResult.
 */
package com.elreria.capcuttemplate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import app.template.FunctionObserver
import app.template.ObserverFunction
import app.template.TemplateClickListener
import app.template.VideoPreparedListener
import template.VideoViewModel
import java.io.File

class TempView : AppCompatActivity(){
    var created = false
    var resumable = false
    private val viewModel : VideoViewModel by lazy {
        ViewModelProvider(this).get(VideoViewModel::class.java)
    }
    companion object{
        const val ZERO = 0
    }

    /**
     * Null when the launching intent lacks the "v" extra, in which case the thumbnail, download
     * and playback steps are all skipped.
     */
    private val videoKey: String? by lazy {
        intent?.getStringExtra("v")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_view)

        val toolbar = findViewById<Toolbar>(R.id.tp_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val videoName = getVideoName()
        if (videoName != null) {
            // The thumbnail address is the video name with every ".mp4" replaced by ".png", so
            // "a/clip.mp4" becomes "a/clip.png".
            Picasso.get().load(videoName.replace(".mp4",".png"))
                    .into(findViewById<ImageView>(R.id.tp_imageview) ,null)
        }
        val t = intent?.getStringExtra("t")
        val progressBar = findViewById<ProgressBar>(R.id.tp_pb)
        Log.d("TempView", "onCreate: t = $t::::::: v = ${getVideoName()}")
        val clickAnim = AnimationUtils.loadAnimation(this, R.anim.click_anim)
        // Without a "t" extra, the use button gets no click listener.
        if (t != null) {
        findViewById<ImageButton>(R.id.tp_use_btn)
                .setOnClickListener(TemplateClickListener(clickAnim, this, t))
        }
        // getLocalFile keeps the last 8 characters and drops slashes, so "a/b/c.mp4" maps to
        // filesDir/bc.mp4. A name shorter than 8 characters makes substring throw.
        getVideoName()?.let { viewModel.downloadVideo(getLocalFile(it), it) }
        viewModel.isDownloaded.observe(this, FunctionObserver { playVideo ->
            if (playVideo) {
                getVideoName()?.let {
                    val videoUri = Uri.fromFile(getLocalFile(it))
                    val vv = findViewById<VideoView>(R.id.tp_videoView)
                    vv.setVideoURI(videoUri)
                    vv.start()
                    vv.setOnPreparedListener(VideoPreparedListener(vv, this))
                }

                findViewById<ImageView>(R.id.tp_imageview).visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        })
        // Each progress value reaches the bar through ProgressObserver, which assigns it to
        // bar.progress.
        viewModel.downloadProgress.observe(this, ObserverFunction(ProgressObserver(progressBar)))
        // Set last, so onResume and onActivityResult act only after onCreate has finished wiring
        // the views and observers.
        created = true
    }

    override fun onResume() {
        // Replays only when both flags are true and the local file already exists; otherwise the
        // video view is left untouched.
        if (created && resumable) {
            getVideoName()?.let {
                val localFile = getLocalFile(it)
                if (localFile.exists()) {
                    val videoUri = Uri.fromFile(localFile)
                    val vv = findViewById<VideoView>(R.id.tp_videoView)
                    vv.setVideoURI(videoUri)
                    vv.start()
                    vv.setOnPreparedListener(VideoPreparedListener(vv, this))
                }
            }
        }
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 123 is handled. The safe cast yields null when the application is not
        // a MyApplication, and then no ad is requested.
        if (requestCode == 123) {
            val app = application as? MyApplication
            if (created && app != null) {
                val listener = ReturnListener()
                app.appOpenAdManager?.showAdIfAvailable(this, listener)
            }
        }
    }

    fun getVideoName(): String? = videoKey

    // Local file named after the last 8 characters of the path, without slashes
    fun getLocalFile(filePath: String) =
        File(filesDir, filePath.substring(filePath.length - 8).replace("/",""))


}
