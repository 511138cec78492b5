/*
 * Search bar with four tabs, exactly one of them selected, plus a close button. The selected tab's
 * index, 0 to 3, is kept in mCurrentIndex. Each tab tap stores its index and calls resetUI, which
 * marks the matching tab selected and reports the index to the listener. The close button only
 * notifies the listener.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.selvelix.erp.R

class SearchBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var tvAll: TextView? = null
    private  var tvPlate: TextView? = null
    private  var tvName: TextView? = null
    private  var tvVin: TextView? = null
    private  var tvClose: TextView? = null

    private var mCurrentIndex = 0
    /**
     * Assigned after construction; both callbacks are skipped while it is null.
     */
    var lisenter: SearchBarLisenter? = null

    init {
        inflate(context, R.layout.layout_search_bar, this)
        tvAll = findViewById<TextView>(R.id.tvSearchAll)
        tvPlate = findViewById<TextView>(R.id.tvSearchPlate)
        tvName = findViewById<TextView>(R.id.tvSearchName)
        tvVin = findViewById<TextView>(R.id.tvSeachVIN)
        tvClose = findViewById<TextView>(R.id.tvClose)

        // Runs while lisenter is still null, so the initial index 0 is shown but never reported.
        resetUI()

        tvAll?.setOnClickListener {
            // Tapping the tab that is already selected returns early, so changeIndex is not fired
            // twice for the same index.
            if (mCurrentIndex == 0) return@setOnClickListener
            mCurrentIndex = 0
            resetUI()
        }
        tvPlate?.setOnClickListener {
            if (mCurrentIndex == 1) return@setOnClickListener
            mCurrentIndex = 1
            resetUI()
        }
        tvName?.setOnClickListener {
            if (mCurrentIndex == 2) return@setOnClickListener
            mCurrentIndex = 2
            resetUI()
        }
        tvVin?.setOnClickListener {
            if (mCurrentIndex == 3) return@setOnClickListener
            mCurrentIndex = 3
            resetUI()
        }
        tvClose?.setOnClickListener {
            lisenter?.closeSearchBarView()
        }
    }

    private fun resetUI() {
        tvAll?.isSelected = mCurrentIndex == 0
        tvPlate?.isSelected = mCurrentIndex == 1
        tvName?.isSelected = mCurrentIndex == 2
        tvVin?.isSelected = mCurrentIndex == 3

        lisenter?.changeIndex(mCurrentIndex)
    }

    interface SearchBarLisenter {
        fun closeSearchBarView()

        fun changeIndex(index: Int)
    }
}
