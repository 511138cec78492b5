/*
 * Empty view model typed on ErpRepository, created by ColorPanelTextureCompareActivity.
 */
package com.selvelix.erp.modules.colorpanelcompare

import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.data.ErpRepository

class ColorPanelTextureCompareViewModel : BaseViewModel<ErpRepository>() {


}
