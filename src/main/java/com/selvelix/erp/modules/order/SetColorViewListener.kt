/*
 * Binds a chosen color panel to whichever spray work order of the fragment's service matches the
 * given work order type.
 */
package com.selvelix.erp.modules.order

import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderType

internal class SetColorViewListener(private val workOrderType: LookupDto, private val fragment: OrderDetailFragment) : (ColorPanelDto) -> Unit {

    override fun invoke(it: ColorPanelDto) {
        // The SPOT code picks the spot order and the COVER code picks the cover order. Any other
        // code, null included, falls back to enosprayWorkOrder. The order passed is null when
        // serviceDto is null.
        when (workOrderType.code) {
            SprayWorkOrderType.SPOT.code -> fragment.mPresenter.bindColorPanelToWorkOrder(fragment.serviceDto?.enospraySpotWorkOrder, it)
            SprayWorkOrderType.COVER.code -> fragment.mPresenter.bindColorPanelToWorkOrder(fragment.serviceDto?.enosprayCoverWorkOrder, it)
            else -> fragment.mPresenter.bindColorPanelToWorkOrder(fragment.serviceDto?.enosprayWorkOrder, it)
        }
    }
}
