/*
 * Puts the picked entry's name into the fragment's salesman field; a null pick passes a null name.
 */
package com.selvelix.erp.modules.car.check

import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonHintDto

class SalesmanItemClickListener(private val fragment: CheckCarFragment) : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto> {

    override fun clickItem(t: CommonHintDto?) {
        fragment.setIconEditTextLeftTextString(t?.name, fragment.binding?.etSalesman)
    }
}
