/*
 * Send-labor row for a vehicle color panel, typed VEHILE_COLOR_ITEM_TYPE.
 */
package com.selvelix.erp.bean.entity

import com.selvelix.erp.bean.dto.ColorPanelDto

class VehicleColorPanelSendLaborEntity constructor(val colorpanel: ColorPanelDto? = null) :
    SendLaborEntity(VEHILE_COLOR_ITEM_TYPE) {
}
