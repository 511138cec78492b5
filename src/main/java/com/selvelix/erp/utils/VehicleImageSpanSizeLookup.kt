/*
 * Tells a GridLayoutManager how many spans each item takes based on its view type, so rows can mix
 * full-width items with single-cell ones.
 */
package com.selvelix.erp.utils

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.GridSpanSizeLookup

class VehicleImageSpanSizeLookup : GridSpanSizeLookup {
    override fun getSpanSize(
        gridLayoutManager: GridLayoutManager,
        viewType: Int,
        position: Int
    ): Int {
        // 类型 0 和 3 占满一行(3列)，其余占1列
        when(viewType) {
            0 -> return 3
            // Any unlisted view type falls through to one span, the same as types 1 and 2.
            1 -> return 1
            2 -> return 1
            3 -> return 3
            else -> return 1
        }
    }
}
