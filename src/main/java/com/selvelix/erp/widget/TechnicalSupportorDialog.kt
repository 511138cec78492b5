/*
 * Provides a popup window with the technical support layout and a contact button. Builder inflates
 * the content, sizes the window and wires the button to open the phone dialer with PHONE already
 * filled in.
 */
package com.selvelix.erp.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.selvelix.erp.R
import com.selvelix.lib_base.utils.ScreenUtils

class TechnicalSupportorDialog(context: Context?): PopupWindow(context,null,0,R.style.CustomDialogStyle) {

    companion object{
        const val PHONE="12345678900"
    }

    class Builder(val context: Context?){
        fun build():TechnicalSupportorDialog{
            val dialog=TechnicalSupportorDialog(context)
            dialog.contentView=View.inflate(context, R.layout.dialog_technical_support_layout, null)
            dialog.apply {
                // The window is 100 dp narrower than the screen; e.g. a 1080 px screen at density
                // 3 gives 1080 − 300 = 780 px.
                width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100F).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The transparent background, focusability and outside-touch setting together let
                // a tap outside the window or the back key dismiss the popup.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isFocusable = true
                isOutsideTouchable = true
            }
            dialog.contentView.findViewById<View>(R.id.btnContact)?.setOnClickListener {
                // With a null context the button does nothing. ACTION_DIAL only opens the dialer,
                // and the user must still confirm the call.
                context?.run {
                    // 拨打电话
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse("tel:${PHONE}")
                    this.startActivity(intent)
                }
            }
            return dialog
        }
    }

}
