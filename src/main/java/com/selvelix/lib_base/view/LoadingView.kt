/*
 * Progress dialog built through its Builder. create inflates the loading layout, shows the stored
 * message or a default text when none was set, and applies one flag to both back-button and
 * outside-touch cancellation.
 */
package com.selvelix.lib_base.view

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.selvelix.lib_base.R

class LoadingView(context: Context) : Dialog(context, R.style.CustomDialogStyle) {

    class Builder(val context: Context) {
        private var message: String = ""

        fun  setTitle(title: String): Builder {
            this.message = title
            return this
        }


        fun create(cancel: Boolean = true): LoadingView{
            val dialog = LoadingView(context).apply {
                setContentView(R.layout.layout_loading_dialog)
                findViewById<TextView>(R.id.tvMessage)?.text = if (message.isNullOrEmpty()) "加载中..." else message
                setCancelable(cancel)
                setCanceledOnTouchOutside(cancel)
            }
            return dialog
        }
    }

}
