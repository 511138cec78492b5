/*
 * Lists the work states of a process, each pairing a short code with a display message.
 */
package com.selvelix.erp.bean.dto.sprayflow

import com.selvelix.erp.bean.IType

enum class ProcessStatus(override val code: String, override val message: String) : IType {
    Waiting("W","等待中"),
    Doing("DO","施工中"),
    Pause("P","已暂停"),
    Done("D","施工已完成")
}
