/*
 * Small text chip that shows either a tag or an add placeholder, chosen each time mTag is
 * assigned. The type from the tag_type attribute picks the wording: 0 prefixes the tag with "# ",
 * and 1 makes the placeholder read 备注 instead of 标签.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.selvelix.erp.R
import com.luck.picture.lib.utils.DensityUtil

class TagView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var type: Int = 0
    /**
     * The setter runs only on assignment, not for this initial value, so the view stays blank
     * until mTag is set; type is read at that moment, so set type first.
     */
    var mTag: String? = ""
        set(value) {
            field = value
            if (!field.isNullOrEmpty()) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                setBackgroundResource(R.drawable.picture_bg_tag)
                text = "${if (type == 0) "# " else ""}$mTag"
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_add_tag, 0, 0, 0)
                setBackgroundResource(R.drawable.app_bg_add_tag)
                text =  "添加" + if (type == 1) "备注" else "标签"
            }
        }

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTextColor(Color.WHITE)
        val padding = DensityUtil.dip2px(context, 8f)
        setPadding(padding, 0, padding, 0)
        gravity = Gravity.CENTER
        compoundDrawablePadding = padding / 2

        val res =  context.obtainStyledAttributes(attrs, R.styleable.TagView)
        type = res.getInt(R.styleable.TagView_tag_type, 0)
        res.recycle()
    }
}
