/*
 * Shows a progress dialog for a cloud formula with a countdown bar and a time label. When the
 * formula is lab-painted and the countdown is not finished, it shows a panel that redraws itself
 * once a minute. Otherwise it shows a result panel. Builder.create inflates the layout, caches the
 * views and starts the timer, and the timer calls resetUI on the main thread. Dismissing the
 * dialog disposes the timer so later ticks stop touching its views.
 */
package com.selvelix.erp.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SprayCloudFormulaDto
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.lib_base.utils.ScreenUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AlgorithmicFormulaProgressDialog constructor(context: Context) :
    Dialog(context, R.style.CustomDialogStyle) {
    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = window?.attributes
        // Leaves a 24dp margin on each side; for example, if dp2px(24f) is 72 on a 1080px screen,
        // the width is 1080 - 144 = 936.
        layoutParams?.width = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(24f).toInt()
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window?.attributes = layoutParams
    }

    override fun show() {
        // Returns early when the dialog is already showing.
        if (isShowing) {
            return;
        }
        super.show()
    }

    class Builder constructor(val context: Context?) {
        /**
         * Holds the timer subscription so the dismiss listener can stop it.
         */
        private var mDisposable: Disposable? = null
        /**
         * Kept so resetUI can recompute the countdown from the same issue time on every tick.
         */
        private var cloud: SprayCloudFormulaDto? = null
        private var tvTime: TextView? = null
        private var pb: ProgressBar? = null
        private var tvResult: TextView? = null
        private var containerProgressing: View? = null

        /**
         * Returns null without a context; otherwise it returns an unshown dialog that the caller
         * must show.
         */
        fun create(cloud: SprayCloudFormulaDto?): AlgorithmicFormulaProgressDialog? {
            if (context == null) {
                return null
            }
            this.cloud = cloud
            val dialog = AlgorithmicFormulaProgressDialog(context)
            dialog.setContentView(R.layout.dialog_algorithmic_formula_process)
            tvTime = dialog.findViewById(R.id.tvTime)

            pb = dialog.findViewById(R.id.progressbar)
            containerProgressing = dialog.findViewById(R.id.container_progressing)
            tvResult = dialog.findViewById(R.id.tvResult)
            val btnKnow = dialog.findViewById<View?>(R.id.btnKnow)
            btnKnow?.setOnClickListener {
                dialog.dismiss()
            }
            val countdown =
                DatesUtils.getCloudFormulaCountdown(cloud?.cloudIssueDatetime)
            // The progress panel needs all three: a non-null formula, isLabPainting, and
            // countdown.first false. In every other case, including a null cloud, the result panel
            // is shown.
            if (cloud != null && cloud.isLabPainting && !countdown.first) {
                containerProgressing?.visibility = View.VISIBLE
                tvResult?.visibility = View.GONE
                val progress = countdown.second
                pb?.progress = progress
                val remainTime = countdown.third
                tvTime?.text = DatesUtils.getRemainTimeString(remainTime)
                // Refresh the countdown once a minute for the remaining minutes
                Observable.intervalRange(
                    1,
                    DatesUtils.getRemainMinus(remainTime),
                    1,
                    1,
                    TimeUnit.MINUTES
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        override fun onSubscribe(d: Disposable) {
                            mDisposable = d
                        }

                        override fun onNext(t: Long) {
                            resetUI()
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }
                    })
                // This is only set when the timer is started, so it ends the subscription together
                // with the dialog.
                dialog.setOnDismissListener {
                    mDisposable?.dispose()
                }

            } else {
                containerProgressing?.visibility = View.GONE
                tvResult?.visibility = View.VISIBLE
            }
            return dialog
        }

        /**
         * Recomputes the countdown on each tick. Once countdown.first turns true, it swaps to the
         * result panel and leaves the bar and the label as they were.
         */
        private fun resetUI() {
            val countdown =
                DatesUtils.getCloudFormulaCountdown(cloud?.cloudIssueDatetime)
            if (countdown.first) {
                containerProgressing?.visibility = View.GONE
                tvResult?.visibility = View.VISIBLE
            } else {
                containerProgressing?.visibility = View.VISIBLE
                tvResult?.visibility = View.GONE
                val progress = countdown.second
                pb?.progress = progress
                val remainTime = countdown.third
                tvTime?.text = DatesUtils.getRemainTimeString(remainTime)
            }
        }

    }
}
