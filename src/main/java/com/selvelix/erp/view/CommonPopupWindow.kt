/*
 * Builds the same title, message and two-button content as the alert dialog, but hosts it in a
 * PopupWindow that the caller places with showAtLocation or showAsDropDown. The Builder stores
 * settings. create inflates the shared dialog layout, sizes and configures the popup, fills in the
 * views and wires the button clicks. The overridden show and dismiss methods only delegate to
 * PopupWindow.
 */
package com.selvelix.erp.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.lib_base.utils.ScreenUtils

class CommonPopupWindow @JvmOverloads constructor(val context : Context?, attrs: AttributeSet? = null)
    : PopupWindow(context, attrs, 0, R.style.CustomDialogStyle) {


    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Sets the opacity of the host activity's window, from 0 (transparent) to 1 (opaque). It does
     * nothing when the context is not an Activity or when the activity is finishing.
     */
    private fun changeAlpha(alpha : Float){
        val windown = context as? Activity
        if (windown != null && !windown.isFinishing) {
            val window = windown.window
            val params = window.attributes
            params.alpha = alpha
            window.attributes = params
        }
    }


    class Builder(val mContext: Context?) {
        private var mTitle: String? = null
        private var mMessage: String? = null
        private var mLeftClickLisenter: View.OnClickListener? = null
        private var mRightClickLisenter: View.OnClickListener? = null
        private var leftString: String? = null
        private var rightString: String? = null
        private var onDismissListener: PopupWindow.OnDismissListener? = null

        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setMessage(message: String?): Builder {
            mMessage = message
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

        fun setOnDismissLisenter(lisenter : PopupWindow.OnDismissListener?) : Builder{
            this.onDismissListener = lisenter
            return this
        }


        /**
         * isCancelable controls only whether an outside touch dismisses the popup. The popup is
         * focusable in every case.
         */
        fun create(isCancelable: Boolean = true): CommonPopupWindow {
            val window = CommonPopupWindow(mContext)
            window.contentView = View.inflate(mContext, R.layout.layout_common_dialog, null)
            // The width is 80% of the screen width, for example 864 px on a 1080 px screen, and
            // the height wraps the content.
            window.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The background is transparent, so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Being focusable lets the popup receive key events, so the back key dismisses it.
            window.isFocusable = true
            window.isOutsideTouchable = isCancelable

            val tvTitle: TextView = window.contentView.findViewById(R.id.tvTitle)
            val tvMessage: TextView = window.contentView.findViewById(R.id.tvMessage)
            val btnLeft: TextView = window.contentView.findViewById(R.id.btn_left)
            val btnRight: TextView = window.contentView.findViewById(R.id.btn_right)
            val viewLine : View = window.contentView.findViewById(R.id.view_line)
            tvTitle.visibility = if (mTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTitle.text = mTitle
            tvMessage.visibility = if (mMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvMessage.text = mMessage
            btnLeft.visibility = if (leftString.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The left button closes the popup before calling its listener. The right button below
            // calls its listener first and then closes the popup.
            btnLeft?.setOnClickListener {
                window.dismiss()
                mLeftClickLisenter?.onClick(it)
            }
            btnLeft?.text = leftString
            btnRight.visibility = if (rightString.isNullOrEmpty()) View.GONE else View.VISIBLE
            btnRight?.setOnClickListener {
                mRightClickLisenter?.onClick(it)
                window.dismiss()
            }
            btnRight?.text = rightString



            // As in the alert dialog, the divider shows only when both button labels are
            // non-empty.
            viewLine.visibility = if(leftString.isNullOrEmpty() || rightString.isNullOrEmpty()) View.GONE else View.VISIBLE


            // Null clears the dismiss listener. The listener fires on every close, including the
            // button clicks above.
            window?.setOnDismissListener(onDismissListener)
            return window
        }
    }
}
