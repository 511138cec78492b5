package com.selvelix.lib_base.itemDecoration.callback

import android.view.View

/**
 * Taps on the pinned header: [position] is the id of the tapped view inside the header (the
 * header's root id when none), [previousPosition] the header's adapter position.
 */
interface OnHeaderClickListener {
    fun onHeaderClick(headerView: View?, position: Int, previousPosition: Int)
    fun onHeaderLongClick(headerView: View?, position: Int, previousPosition: Int)
}
