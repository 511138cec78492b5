/*
 * Passes a phone number chosen from a list on to the fragment's tellPhone and ignores null or
 * empty picks.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.view.ChooseListPopupWindow

class MobileTellphoneItemListener(private val fragment: OrderDetailFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<String> {

    override fun clickItem(t: String?) {
        if (t.isNullOrEmpty()) return
        fragment.tellPhone(t)
    }
}
