/*
 * Holds a final inspection's id, branch and inspector, each nullable and defaulting to null.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.erp.bean.reponse.BranchDto

class FinalInspectorDto {
    var branch // 分店
            : BranchDto? = null
    var id
            : Long? = null
    var inspector // 最终验收
            : UserDto? = null


}
