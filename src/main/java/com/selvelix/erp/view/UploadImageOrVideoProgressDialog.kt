/*
 * A non-cancelable dialog, centered and 80% of the screen width, that shows upload progress as a
 * bar and a "current/max" label. Callers set max, which resets progress to 0, and then call
 * setProgress. Tapping the cancel icon calls the listener and then dismisses the dialog.
 */
package com.selvelix.erp.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.selvelix.erp.R

class UploadImageOrVideoProgressDialog(
    context: Context,
    lisenter: OnClickCancelLisenter
) : Dialog(context, R.style.CustomDialogStyle) {

    private var progressBar: ProgressBar? = null
    private var tvProgress: TextView? = null

    /**
     * For example, setting max to 5 sets the bar's maximum and shows "0/5".
     */
    var max: Int = 10
        set(value) {
            field = value
            progressBar?.max = value
            setProgress(0)
        }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
        tvProgress?.text = "${progress}/${max}"
    }

    init {
        setContentView(R.layout.layout_upload_images)
        progressBar = findViewById(R.id.progressBar)
        tvProgress = findViewById(R.id.tvProgress)

        window?.attributes?.apply {
            width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        }
        // Assigns the attributes back so the window applies the changed width.
        window?.attributes = window?.attributes
        window?.setGravity(Gravity.CENTER)
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)


        // The listener runs before dismiss, so it sees the dialog still showing.
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            lisenter.onClickCancel()
            dismiss()
        }
    }

    fun interface OnClickCancelLisenter {
        fun onClickCancel()
    }
}
