/*
 * Plays a local video, either a file path or a content Uri, with a MediaPlayer that draws onto the
 * TextureView's surface, and adds a play toggle and a seek bar. initViews creates the player and
 * starts an asynchronous prepare. onPrepared fills in the duration and starts playback if the
 * fragment is resumed. onResume prepares again after a stop, restarts playback and launches a 500
 * ms timer that refreshes the seek bar. onPause pauses and cancels the timer, onStop stops the
 * player and marks it for a new prepare, and onDestroyView releases it. The surface callbacks
 * attach and detach the Surface independently of this lifecycle.
 */
package com.luck.picture.lib

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.basic.PictureExternalPreviewActivity
import com.luck.picture.lib.config.PictureMimeType
import com.selvelix.erp.databinding.FragmentVideoBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.PlayerUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoFragment : PictureBaseFragment<FragmentVideoBinding>(),
    TextureView.SurfaceTextureListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Created in initMediaPlayer and released and nulled in onDestroyView, so every use is
     * null-safe.
     */
    private var mPlayer: MediaPlayer? = null
    /**
     * True only from onPrepared until onStop or initMediaPlayer clears it. It gates the start
     * calls and the play toggle.
     */
    private var isAlreadyPrepared = false
    /**
     * Set true in onStop after the player is stopped; the next onResume prepares it again.
     */
    private var isStopped = false
    /**
     * Wraps the TextureView's SurfaceTexture and is released before it is replaced or when the
     * texture is destroyed.
     */
    private var mSurface: Surface? = null
    /**
     * Holds the seek bar refresh loop and is null while the fragment is paused.
     */
    var job: Job? = null

    companion object {
        private const val TAG = "VideoFragment"

        @JvmStatic
        fun newInstance(localMedia: LocalMedia?, previewType: String?): VideoFragment =
            VideoFragment().apply {
                this.localMedia = localMedia
                this.previewType = previewType
            }
    }

    override fun createViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        binding?.textureView?.surfaceTextureListener = this
        binding?.seekBar?.setOnSeekBarChangeListener(this)
        initMediaPlayer()
    }

    override fun setTimeVisisblyAndText() {
        super.setTimeVisisblyAndText()
        binding?.tvCreateTime?.text = localMedia?.uploadTime ?: ""
        binding?.tvCreateTime?.visibility =
            if (localMedia?.uploadTime.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        if (isStopped) {
            isStopped = false
            // A stopped MediaPlayer must be prepared before it can start. onPrepared then starts
            // playback because the fragment is resumed by that point.
            mPlayer?.prepareAsync()
        }
        // This is reached only after a pause without a stop, since onStop clears this flag.
        if (isAlreadyPrepared) {
            mPlayer?.start()
        }
        initTimer()
        (activity as? PictureExternalPreviewActivity)?.setAllowIntercept(true)
    }

    private fun initMediaPlayer() {
        mPlayer = MediaPlayer()
        mPlayer?.setOnPreparedListener(this)
        mPlayer?.setOnCompletionListener(this)
        // Buffering start shows the spinner once the player is prepared and disables play.
        // Buffering end or the first rendered frame hides the spinner and re-enables play.
        mPlayer?.setOnInfoListener { mp, what, extra ->
            Log.d(TAG, "initMediaPlayer: what = $what extra = $extra")
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    if (isAlreadyPrepared) if (binding?.pbLoading?.visibility != View.VISIBLE) binding?.pbLoading?.visibility =
                        View.VISIBLE
                    binding?.ivPlay?.isEnabled = false
                    return@setOnInfoListener true
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    if (isAlreadyPrepared) if (binding?.pbLoading?.visibility != View.GONE) binding?.pbLoading?.visibility =
                        View.GONE
                    binding?.ivPlay?.isEnabled = true
                    return@setOnInfoListener true
                }
            }
            true
        }
        try {
            // Content paths on SdkVersionUtils.isQ() builds go through a context and a parsed Uri,
            // and every other path is passed as a plain string.
            if (SdkVersionUtils.isQ() && PictureMimeType.isContent(localMedia?.availablePath)) {
                val context = activity
                val player = mPlayer
                if (context != null && player != null) {
                    player.setDataSource(
                        context, Uri.parse(
                            localMedia?.availablePath
                        )
                    )
                }
            } else {
                mPlayer?.setDataSource(localMedia?.availablePath)
            }
            mPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mPlayer?.isLooping = false
        isAlreadyPrepared = false
    }

    private fun initTimer() {
        // Runs on the main thread until onPause cancels it, and lifecycleScope also ends it on
        // destroy.
        job = lifecycleScope.launch(Dispatchers.Main) {
            while (true) {
                delay(500)
                setSeekBarProgress()
            }
        }
    }


    override fun setLisenters() {
        super.setLisenters()
        binding?.ivPlay?.setOnClickListener(this)
    }

    private fun setSeekBarProgress() {
        val currentPosition = mPlayer?.currentPosition ?: 0
        binding?.currTime?.text = PlayerUtils.stringForTime(currentPosition)
        // Progress is in milliseconds, matching the max that onPrepared sets from the duration.
        binding?.seekBar?.progress = currentPosition
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_play) {
            // Clicks before preparing finishes are ignored.
            if (!isAlreadyPrepared) return
            if (mPlayer?.isPlaying == true) {
                mPlayer?.pause()
                binding?.ivPlay?.isSelected = false
            } else {
                mPlayer?.start()
                binding?.ivPlay?.isSelected = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
        Log.d(TAG, "onPause: ")
        job?.cancel()
        job = null
    }

    override fun onStop() {
        super.onStop()
        // After stop the player needs a new prepare, so the flags below make onResume call
        // prepareAsync.
        mPlayer?.stop()
        isAlreadyPrepared = false
        isStopped = true
        Log.d(TAG, "onStop: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPlayer?.release()
        mPlayer = null
        Log.d(TAG, "onDestroyView: ")
    }

    /**
     * Any earlier Surface is released before the new texture is wrapped and attached.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceTextureAvailable: ")
        mSurface?.release()
        mSurface = Surface(surface)
        mPlayer?.setSurface(mSurface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceTextureSizeChanged: ")
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log.d(TAG, "onSurfaceTextureDestroyed: ")
        mPlayer?.setSurface(null)
        mSurface?.release()
        mSurface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onPrepared(mp: MediaPlayer?) {
        Log.d(TAG, "onPrepared: ")
        val duration = mPlayer?.duration ?: 0
        binding?.totalTime?.text = PlayerUtils.stringForTime(duration)
        // The maximum is set in milliseconds, so the timer and onStopTrackingTouch use the same
        // units.
        binding?.seekBar?.max = duration
        binding?.ivPlay?.isSelected = true
        setSeekBarProgress()
        isAlreadyPrepared = true
        // If preparing finishes while the fragment is not resumed, playback waits for the start in
        // onResume.
        if (isResumed && isAlreadyPrepared) {
            mPlayer?.start()
        }
    }

    /**
     * isAlreadyPrepared stays true, so the next click calls start and plays again from the
     * beginning.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        binding?.ivPlay?.isSelected = false
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seeks to the thumb position in milliseconds once the user lets go, and returns without
        // seeking if the binding is gone.
        mPlayer?.seekTo(binding?.seekBar?.progress ?: return)
    }
}
