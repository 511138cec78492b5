/*
 * Plays one local video inside a preview page, using a MediaPlayer that draws onto the
 * TextureView's surface. initViews creates the player and starts preparing it in the background.
 * onPrepared then sets the seek bar range and starts playback, but only while the fragment is
 * resumed. A coroutine started in onResume reads the playback position every 500 ms and shows it
 * on the seek bar and time label; onPause cancels it. onStop stops the player and prepares it
 * again so it can be restarted, and onDestroyView releases it.
 */
package com.selvelix.erp.pictures.preview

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
import com.selvelix.erp.R
import com.selvelix.erp.databinding.FragmentVideoBinding
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvelix.erp.pictures.uploadTime
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 视频预览页
 */
class VideoFragment : PictureBaseFragment<FragmentVideoBinding>(),
    TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * 媒体播放器
     */
    private var mPlayer: MediaPlayer? = null

    /**
     * 是否已准备完成
     */
    private var isAlreadyPrepared = false
    /**
     * Wraps the TextureView's SurfaceTexture and is kept so it can be released when the texture is
     * replaced or destroyed.
     */
    private var mSurface: Surface? = null

    /**
     * 计时器任务
     */
    var job: Job? = null

    companion object {
        private const val TAG = "VideoFragment"

        @JvmStatic
        fun newInstance(localMedia: LocalMedia?, previewType: String?): VideoFragment {
            val fragment = VideoFragment()
            // Sets the fields directly; initMediaPlayer and setTimeVisisblyAndText read them
            // later.
            fragment.localMedia = localMedia
            fragment.previewType = previewType
            return fragment
        }
    }

    override fun initViews() {
        super.initViews()
        // The listener has to be registered here so that onSurfaceTextureAvailable can pass the
        // surface to the player.
        binding?.textureView?.surfaceTextureListener = this
        binding?.seekBar?.setOnSeekBarChangeListener(this)
        // initMediaPlayer reads localMedia, so newInstance must have set it before the views are
        // built.
        initMediaPlayer()
    }


    override fun setTimeVisisblyAndText() {
        super.setTimeVisisblyAndText()
        binding?.tvCreateTime?.text = localMedia?.uploadTime ?: ""
        // Hidden when uploadTime is null or empty.
        binding?.tvCreateTime?.visibility =
            if (!localMedia?.uploadTime.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun createViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // If preparation is still running, onPrepared starts playback itself once it sees
        // isResumed.
        if (isAlreadyPrepared) {
            mPlayer?.start()
        }
        // 初始化计时器
        initTimer()
        if (activity is PictureExternalPreviewActivity) {
            (activity as PictureExternalPreviewActivity).isAllowIntercept = true
        }
    }

    /**
     * 初始化媒体播放器
     */
    private fun initMediaPlayer() {
        mPlayer = MediaPlayer()
        mPlayer?.setOnPreparedListener(this)
        mPlayer?.setOnCompletionListener(this)

        mPlayer?.setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, extra ->
            Log.d(TAG, "initMediaPlayer: what = $what extra = $extra")
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    // The loading spinner is only changed after preparation, but the play button
                    // is disabled during every buffering phase.
                    if (isAlreadyPrepared) {
                        if (binding?.pbLoading?.visibility != View.VISIBLE) {
                            binding?.pbLoading?.visibility = View.VISIBLE
                        }
                    }
                    binding?.ivPlay?.isEnabled = false
                }

                MediaPlayer.MEDIA_INFO_BUFFERING_END,
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    if (isAlreadyPrepared) {
                        if (binding?.pbLoading?.visibility != View.GONE) {
                            binding?.pbLoading?.visibility = View.GONE
                        }
                    }
                    binding?.ivPlay?.isEnabled = true
                }
            }
            // Returning true marks the info event as handled.
            return@OnInfoListener true
        })
        try {
            // On Android Q and later, content paths are opened as a Uri with the activity as
            // Context, and nothing is set when activity is null. Other paths are passed as a plain
            // string.
            if (SdkVersionUtils.isQ() && PictureMimeType.isContent(localMedia?.availablePath)) {
                activity?.apply{
                    mPlayer?.setDataSource(
                        this,
                        Uri.parse(localMedia?.availablePath)
                    )
                }
            } else {
                mPlayer?.setDataSource(localMedia?.availablePath)
            }
            mPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mPlayer?.setLooping(false)
        isAlreadyPrepared = false
    }

    /**
     * 启动计时器，定时更新进度条
     */
    private fun initTimer() {
        // Runs on the main thread because it reads the player and writes to views. The loop only
        // ends when the job is cancelled.
        job = lifecycleScope.launch(Dispatchers.Main) {
            while (true){
                delay(500)
                setSeekBarProgress()
            }
        }
    }

    override fun setLisenters() {
        super.setLisenters()
        binding?.ivPlay?.setOnClickListener(this)
    }

    /**
     * 更新进度条进度
     */
    private fun setSeekBarProgress() {
        // The position is in milliseconds, matching the seek bar max set in onPrepared. At 30000
        // of 90000 ms, the bar is one third full.
        val currentPosition = mPlayer?.currentPosition ?: 0
        binding?.currTime?.text = DateUtils.formatDurationTime(currentPosition.toLong())
        binding?.seekBar?.progress = currentPosition
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_play -> {
                // Clicks are ignored until preparation finishes, because MediaPlayer rejects start
                // and pause in earlier states.
                if (!isAlreadyPrepared) return
                if (mPlayer?.isPlaying() == true) {
                    mPlayer?.pause()
                    // isSelected mirrors whether the player is playing.
                    binding?.ivPlay?.isSelected = false
                } else {
                    mPlayer?.start()
                    binding?.ivPlay?.isSelected = true
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
        Log.d(TAG, "onPause: ")
        // 计时器可能处于循环状态，因此需要关闭它。
        job?.cancel()
        // Cleared so that onResume can launch a fresh loop.
        job = null
    }

    override fun onStop() {
        super.onStop()
        mPlayer?.stop()
        // A stopped player must be prepared again before onResume can start it.
        isAlreadyPrepared = false
        try {
            // When this preparation finishes while the fragment is not resumed, onPrepared does
            // not start playback; the next onResume does.
            mPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d(TAG, "onStop: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 释放播放器
        mPlayer?.release()
        // Nulling it turns later player calls into no-ops.
        mPlayer = null
        Log.d(TAG, "onDestroyView: ")
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceTextureAvailable: ")
        // Releases the surface made for any earlier texture before wrapping the new one.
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

    override fun onPrepared(mp: MediaPlayer) {
        Log.d(TAG, "onPrepared: ")
        // Holds the duration in milliseconds, which becomes both the total time label and the seek
        // bar max.
        val videoWidth = mPlayer?.getDuration() ?: 0
        binding?.totalTime?.text = DateUtils.formatDurationTime(videoWidth.toLong())
        binding?.seekBar?.max = videoWidth
        binding?.ivPlay?.isSelected = true
        setSeekBarProgress()
        isAlreadyPrepared = true
        // If preparation ends while the fragment is paused or stopped, playback waits for
        // onResume.
        if (this.isResumed()) {
            if (isAlreadyPrepared) {
                mPlayer?.start()
            }
        }
    }

    override fun onCompletion(mp: MediaPlayer) {
        // Shows the play state. A later click calls start, which replays from the beginning after
        // playback has completed.
        binding?.ivPlay?.isSelected = false
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Seeks only when the touch is released, to the millisecond value the bar now shows.
        binding?.seekBar?.let {
            mPlayer?.seekTo(it
                .progress)
        }
    }
}
