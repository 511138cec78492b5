/*
 * Makes a span of text clickable, runs the callback when it is tapped, and draws it in a resource
 * color without underline.
 */
package com.selvelix.erp.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selvelix.erp.R

class CustomClickSpan
(val textColor: Int = R.color.color_5469d4,
 val callback: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // textColor is a color resource id that is resolved at draw time. These settings override
        // the link color and underline applied by super.
        ds.color = ResUtils.getColor(textColor)
        ds.isUnderlineText = false
    }

}
