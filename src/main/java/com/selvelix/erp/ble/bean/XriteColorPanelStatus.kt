/*
 * Lists colour panel measurement outcomes as IType values, each with a code equal to its name and
 * a Chinese message.
 */
package com.selvelix.erp.ble.bean

import com.selvelix.erp.bean.IType

enum class XriteColorPanelStatus(override val code:String,override val message:String): IType {
    NORMAL("NORMAL","正常"),
    JSONFIAL("JSONFIAL","Json解析失败"),
    TIMEOUT("TIMEOUT","数据接收超时"),
    OTHERFAIL("OTHERFAIL","测量失败")
}
