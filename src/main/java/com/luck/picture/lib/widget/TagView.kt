/*
 * TextView for one image tag or note. type comes from the tag_type attribute, and assigning mTag
 * switches between an add prompt with an icon and the value on a tag background.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.luck.picture.lib.R
import com.luck.picture.lib.utils.DensityUtil

/**
 * 车辆图片标签TextView
 */
class TagView @JvmOverloads constructor(context:Context,attrs:AttributeSet? = null,defStyleAttr:Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The mTag setter reads this at assignment time, so changing type later does not restyle the
     * text until mTag is assigned again.
     */
    var type = 0 //0：标签  1：备注

     /**
      * The initializer does not run the setter, so the view shows nothing until mTag is first
      * assigned, even if it is assigned empty.
      */
     var mTag:String? = ""
       set(value) {
           field = value

           if (value.isNullOrEmpty()){
               this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_add_tag,0,0,0)
               this.setBackgroundResource(R.drawable.app_bg_add_tag)
               this.text = "添加" + if (type==1) "备注" else "标签"
           }else{
               this.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
               this.setBackgroundResource(R.drawable.picture_bg_tag)
               // With type 0, "rust" shows as "# rust", and any other type shows the value
               // unchanged.
               this.text = (if (type == 0) "# " else "") + value
           }
       }


    init {

        this.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
        this.setTextColor(Color.WHITE)
        val dip2px = DensityUtil.dip2px(context, 8f)
        this.setPadding(dip2px,0,dip2px,0)
        this.gravity = Gravity.CENTER
        // The icon gap is half the side padding, so if dip2px returns 24 the gap is 12.
        this.compoundDrawablePadding = dip2px / 2

        context.obtainStyledAttributes(attrs, R.styleable.TagView).apply {

            type = getInt(R.styleable.TagView_tag_type,0)
            // The TypedArray is recycled right after type is read, since it must not be used
            // again.
            this.recycle()
        }
    }
}
