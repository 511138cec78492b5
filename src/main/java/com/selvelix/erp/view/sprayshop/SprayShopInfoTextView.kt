/*
 * Labelled text row showing a title followed by a colon, with a value beside it. The title comes
 * from the spt_title attribute at construction and can be replaced later, while the value is set
 * only through the setInfoData overloads.
 */
package com.selvelix.erp.view.sprayshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutSprayFlowInfoViewBinding

class SprayShopInfoTextView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayoutCompat(context, attrs)
{
    private val binding = LayoutSprayFlowInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SprayShopInfoTextView)
        val title = ta.getString(R.styleable.SprayShopInfoTextView_spt_title)
        ta.recycle()
        binding.tvTitle.text = "$title:"
    }

    fun setInfoData(info: SprayShopInfoDataDto)
    {
        binding.tvTitle.text = "${info.title}:"
        // A null value clears the field to empty text rather than leaving the previous value.
        binding.tvValue.text = info.value ?: ""
    }

    fun setInfoData(title: String, value: String?)
    {
        binding.tvTitle.text = "${title}:"
        binding.tvValue.text = value ?: ""

    }

    fun setInfoData(value: String?)
    {
        binding.tvValue.text = value ?: ""

    }
}
