/*
 * A dialog in the custom dialog style that shows a loading message, created through its Builder.
 */
package com.selvelix.erp.utils

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.selvelix.erp.R

class LoadingView(context: Context) :
    Dialog(context, R.style.CustomDialogStyle) {

    class Builder constructor(var context: Context) {

        private var message: String=""

        fun setTitle(title: String): Builder {
            message = title
            return this
        }

        /**
         * An empty message falls back to the default text; cancel drives both back-button and
         * outside-touch dismissal, so create(false) gives a dialog the user cannot close.
         */
        fun create(cancel:Boolean=true): LoadingView {
            val dialog = LoadingView(context)
            dialog.setContentView(R.layout.layout_loading_dialog)
            dialog.findViewById<TextView>(R.id.tvMessage)?.let {
                it.text = if(message.isEmpty()) "加载中..." else message
            }
            dialog.setCancelable(cancel)
            dialog.setCanceledOnTouchOutside(cancel)
            return dialog
        }
    }
}
