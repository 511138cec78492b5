/*
 * Holds a part's nullable name, a GoodsCategoryBean category and a warehouse unit string.
 */
package com.selvelix.erp.bean.request

import com.selvelix.erp.bean.reponse.GoodsCategoryBean

data class CreatePartsRequest(
    var name: String?,
    var category: GoodsCategoryBean?,
    var warehouseUnit: String?
)
