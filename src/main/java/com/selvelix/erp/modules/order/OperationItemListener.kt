/*
 * Sends the chosen operation string, which may be null, straight to the fragment's clickOperation
 * without any checks.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.view.ChooseListPopupWindow

class OperationItemListener(private val fragment: OrderDetailFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<String> {

    override fun clickItem(t: String?) {
        fragment.clickOperation(t)
    }
}
