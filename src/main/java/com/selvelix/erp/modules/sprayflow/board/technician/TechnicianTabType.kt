/*
 * Lists the technician home tabs in page order: code selects a tab and is passed to order-list
 * pages, and message titles it.
 */
package com.selvelix.erp.modules.sprayflow.board.technician

import com.selvelix.erp.bean.IType

enum class TechnicianTabType(override val code:String,override val message:String): IType {
    BOARD("","我的看板"),
    WAITING_DISPATCH("todo","待派车辆工单"),
    MY_DO("my_do","我的施工"),
    MY_PAUSE("my_pause","我的暂停"),
    MY_WAITING("my_todo","我的等待"),
}
