/*
 * Handles a pick from the oil list: it shows the picked item's message in the oil field, stores
 * the item on the service record, then notifies the fragment.
 */
package com.selvelix.erp.modules.car.check

import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.dto.CommonTypeBean

class OilItemClickListener(private val fragment: CheckCarFragment): ChooseListPopupWindow.ChooseItemClickLisenter<CommonTypeBean> {

    override fun clickItem(t: CommonTypeBean?) {
        //油量检查 的 油
        fragment.binding?.etOil?.leftTextString = t?.message
        fragment.serviceDto?.remainingOil = t
        fragment.postServiceChanged()
    }
}
