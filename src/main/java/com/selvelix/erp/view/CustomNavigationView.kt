/*
 * Hosts an inflated navigation layout and forwards a tap on its workshop entry to toWorkShop() on
 * the registered listener.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selvelix.erp.databinding.CustomNavigationViewLayoutBinding

class CustomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CustomNavigationViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only one listener is kept: each call to addNavigationItemClickListener replaces it, and taps
     * before any registration do nothing.
     */
    private var listener: OnNavigationItemClickListener? = null

    fun addNavigationItemClickListener(li: OnNavigationItemClickListener) {
        listener = li
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.workShop.setOnClickListener {
            listener?.toWorkShop()
        }
    }
}
