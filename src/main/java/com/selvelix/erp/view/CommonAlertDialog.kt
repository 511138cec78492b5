/*
 * Builds a centered confirmation dialog from a shared layout, with an optional title, an optional
 * message and up to two buttons. The Builder only stores settings. create inflates the layout,
 * applies those settings and returns a dialog for the caller to show. At construction the dialog
 * sizes its window to 80% of the screen width, and show does nothing while the dialog is already
 * visible.
 */
package com.selvelix.erp.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.selvelix.erp.R

class CommonAlertDialog(context: Context) :
    Dialog(context, R.style.CustomDialogStyle) {

    init {
        // This runs at construction, before setContentView, so the width holds for the layout set
        // later. On a 1080 px wide screen the window becomes 864 px.
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        if(lp != null) {
            val width = context.resources.displayMetrics.widthPixels
            lp?.width = (width * 0.8).toInt()
        }
        dialogWindow?.attributes = lp
        dialogWindow?.setGravity(Gravity.CENTER)
    }

    override fun show() {
        // A second call while the dialog is visible returns without calling the base show again.
        if(isShowing){
            return
        }
        super.show()
    }

    class Builder(val mContext: Context?) {
        private var mTitle: String? = null
        private var mMessage: String? = null
        private var mLeftClickLisenter: View.OnClickListener? = null
        private var mRightClickLisenter: View.OnClickListener? = null
        private var leftString: String? = null
        private var rightString: String? = null
        /**
         * Null keeps the text color from the layout. Only setRightButtonTextColorAndLisenter sets
         * this field.
         */
        private var rightColor : Int?= null
        private var onDismissListener: DialogInterface.OnDismissListener? = null
        /**
         * This gravity is applied only to the message text, not to the title or the buttons.
         */
        private var gravity : Int = Gravity.CENTER

        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setMessage(message: String?): Builder {
            mMessage = message
            return this
        }

        fun setGravity(gravity : Int) : Builder{
            this.gravity = gravity
            return this
        }

        fun setLeftButtonTextAndLisenter(leftStr: String?, onClick: View.OnClickListener?): Builder {
            leftString = leftStr
            mLeftClickLisenter = onClick
            return this
        }

        fun setRightButtonTextAndLisenter(rightStr: String?, onClick: View.OnClickListener?): Builder {
            rightString = rightStr
            mRightClickLisenter = onClick
            return this
        }

        /**
         * This method writes the same fields as setRightButtonTextAndLisenter, so whichever of the
         * two is called last decides the right button's text and listener.
         */
        fun setRightButtonTextColorAndLisenter(text: String?,@ColorInt textColor : Int?, onClick: View.OnClickListener?): Builder {
            rightString = text
            rightColor = textColor
            mRightClickLisenter = onClick
            return this
        }

        fun setOnDismissLisenter(lisenter : DialogInterface.OnDismissListener?) : Builder{
            this.onDismissListener = lisenter
            return this
        }

        /**
         * Returns null when the Builder has no context. isCancelable controls both back-key
         * cancelling and cancelling on an outside touch.
         */
        fun create(isCancelable: Boolean = true): CommonAlertDialog? {
            if(mContext == null)
                return null
            val dialog = CommonAlertDialog(mContext)
            dialog.setContentView(R.layout.layout_common_dialog)
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable)
            val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
            val tvMessage: TextView = dialog.findViewById(R.id.tvMessage)
            val btnLeft: TextView = dialog.findViewById(R.id.btn_left)
            val btnRight: TextView = dialog.findViewById(R.id.btn_right)
            val viewLine : View = dialog.findViewById(R.id.view_line)
            // Each part is hidden when its text is null or empty, so an unset title or message
            // takes up no space.
            tvTitle.visibility = if (mTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTitle.text = mTitle
            tvMessage.visibility = if (mMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvMessage.gravity = gravity
            tvMessage.text = mMessage
            btnLeft.visibility = if (leftString.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The dialog is dismissed before the caller's listener runs. A null listener just
            // closes the dialog.
            btnLeft?.setOnClickListener {
                dialog.dismiss()
                mLeftClickLisenter?.onClick(it)
            }
            btnLeft?.text = leftString
            btnRight.visibility = if (rightString.isNullOrEmpty()) View.GONE else View.VISIBLE
            rightColor?.let {
                btnRight.setTextColor(it)
            }
            btnRight?.setOnClickListener {
                dialog.dismiss()
                mRightClickLisenter?.onClick(it)
            }
            btnRight?.text = rightString
            // The divider between the buttons shows only when both have text. With a right label
            // alone, for example, the divider is hidden.
            viewLine.visibility = if(leftString.isNullOrEmpty() || rightString.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Passing null here clears any dismiss listener.
            dialog.setOnDismissListener(onDismissListener)
            return dialog
        }
    }
}
