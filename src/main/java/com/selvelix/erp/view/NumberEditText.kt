/*
 * EditText that installs an amount input filter from InputFilterFactory, built from the negative
 * XML attribute (true when absent). Code can rebuild that filter later.
 */
package com.selvelix.erp.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.selvelix.erp.R
import com.selvelix.erp.utils.InputFilterFactory

class NumberEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.NumberEditText)

        val charSequence = obtainStyledAttributes.getBoolean(R.styleable.NumberEditText_negative, true)

        val inputFilter: InputFilter = InputFilterFactory.createAmountInputFilter(charSequence)
        obtainStyledAttributes.recycle()
        // Assigning filters replaces every filter set before, including one from
        // android:maxLength.
        filters = arrayOf<InputFilter>(inputFilter)
    }


    fun setNegativeResult(negatives: Boolean){
        // 设置输入过滤器
        filters = arrayOf(InputFilterFactory.createAmountInputFilter(negatives))
    }
}
