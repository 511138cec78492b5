/*
 * Holds the selected cover type, which defaults to CHANGE_COLOR, and turns it into tab titles. The
 * code gives two tabs when its code equals CHANGE_COLOR's and one tab otherwise.
 */
package com.selvelix.erp.modules.order.color

import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.enum_.SprayWorkOrderSubType
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.data.ErpRepository

class CoverColorViewModel : BaseViewModel<ErpRepository>() {
    var coverType: LookupDto = SprayWorkOrderSubType.CHANGE_COLOR.toLookup()

    fun getTabs(): List<String> {
        return when {
            // Compares codes rather than objects, so a lookup parcelled through the intent still
            // matches.
            coverType.code == SprayWorkOrderSubType.CHANGE_COLOR.code -> {
                listOf("热门", "高频")
            }

            else -> {
                listOf("热门")
            }
        }
    }
}
