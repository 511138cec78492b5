/*
 * Builds a centred modal dialog from layout_privacy_dialog with a title, a styled message whose
 * links can be tapped, and two buttons. The Builder stores values through chained setters.
 * onCreate constructs the dialog, fills in only the texts that are non-empty, and wires each
 * button to dismiss the dialog before it runs the stored listener. The Dialog's init block sizes
 * and centres the window during construction, before onCreate sets the content view.
 */
package com.selvelix.erp.view

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.selvelix.erp.R

class PrivacyAlertDialog(context: Context) : Dialog(context,R.style.CustomDialogStyle) {
    /**
     * Every field stays null until its setter runs. Texts are copied into the views when onCreate
     * runs, but the listeners are read from the Builder at click time. A later setter call
     * therefore changes which listener an already built dialog runs.
     */
    class Builder(val context: Context) {
        private var mTitle: String? = null
        private var mContent: SpannableStringBuilder? = null
        private var cancenBtnText: String? = null
        private var cancelClickLisenter: View.OnClickListener? = null
        private var sureBtnText: String? = null
        private var sureClickLisenter: View.OnClickListener? = null

        /**
         * Set the Dialog title
         */
        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        /**
         * Set the Dialog message
         */
        fun setContent(content: SpannableStringBuilder): Builder {
            mContent = content
            return this
        }

        /**
         * Set the cancel button text and listener
         */
        fun setCancelButtonTextAndLisenter(
            btn: String,
            cancelListener: View.OnClickListener
        )
                : Builder {
            this.cancenBtnText = btn
            this.cancelClickLisenter = cancelListener
            return this
        }

        /**
         * Set the sure button text and listener
         */
        fun setSureButtonTextAndLisenter(
            sureBtnText: String,
            sureLisenter: View.OnClickListener
        )
                : Builder {
            this.sureBtnText = sureBtnText
            sureClickLisenter = sureLisenter
            return this
        }

        /**
         * Create the custom dialog
         */
        fun onCreate(isCancelable: Boolean = false): PrivacyAlertDialog {
            // instantiate the dialog with the custom Theme
            val dialog =
                PrivacyAlertDialog(context)
            dialog.setContentView(R.layout.layout_privacy_dialog)
            // The one flag controls both the back key and taps outside the window. With the
            // default false, only the two buttons close the dialog.
            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(isCancelable)
            // set the custom dialog components - text and buttons
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            // A null or empty value, or a layout without that id, leaves the layout's own text in
            // place. The same rule holds for the content and for both buttons.
            if (!TextUtils.isEmpty(mTitle) && tvTitle != null) {
                tvTitle.text = mTitle
            }

            val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
            // Without LinkMovementMethod, clickable spans in the content would render but ignore
            // taps.
            tvContent?.movementMethod = LinkMovementMethod.getInstance()
            if (!TextUtils.isEmpty(mContent) && tvContent != null) {
                tvContent.text = mContent
            }
            val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
            if (!TextUtils.isEmpty(cancenBtnText) && tvCancel != null) {
                tvCancel.text = cancenBtnText
            }
            // The handler is attached even when no listener was set, and then a tap only
            // dismisses. Dismiss runs first, and the listener then gets the tapped view.
            tvCancel?.setOnClickListener { v ->
                dialog.dismiss()
                cancelClickLisenter?.onClick(v)
            }
            val tvSure = dialog.findViewById<TextView>(R.id.tvSure)
            if (!TextUtils.isEmpty(sureBtnText) && tvSure != null) {
                tvSure.text = sureBtnText
            }
            tvSure?.setOnClickListener(View.OnClickListener{ v ->
                dialog.dismiss()
                sureClickLisenter?.onClick(v)
            })

            return dialog
        }

    }

    companion object {}

    /**
     * The window is centred. The 80% width set here does not hold: setContentView lays the floating
     * window out at wrap_content, so layout_privacy_dialog's minWidth (280dp) gives the dialog its width.
     */
    init {
        val window = window
        var wl= window?.attributes
        wl?.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        window?.attributes=wl
        window?.setGravity(Gravity.CENTER)
    }
}
