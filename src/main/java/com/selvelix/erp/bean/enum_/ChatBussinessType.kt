/*
 * Holds one business type for long-connection messages; its code equals its name.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

/**
 * 长连接消息的业务类型
 */
enum class ChatBussinessType(override val code: String, override val message: String) : IType {
    COLOR_MEASUREMENT_CALL_BACK("COLOR_MEASUREMENT_CALL_BACK", "测色回调")
}
