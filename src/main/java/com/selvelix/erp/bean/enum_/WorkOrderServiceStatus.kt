package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 服务单状态
 */
enum class WorkOrderServiceStatus(override val code: String):IType{
    NOT_SPRAY("NS"),  //未喷涂
    SPRAYED("SD"), //已喷涂
    REJECTED("R"), //已拒绝
    COMMITTED("C"),//已提交
    SETTLED("S"),  //已结清
    DISCARDED("D");//已作废
}
