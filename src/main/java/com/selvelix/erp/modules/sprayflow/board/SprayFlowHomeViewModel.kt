/*
 * An empty view model that only gives the home activity its base-class type.
 */
package com.selvelix.erp.modules.sprayflow.board

import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.data.ErpRepository

class SprayFlowHomeViewModel : BaseViewModel<ErpRepository>() {


}
