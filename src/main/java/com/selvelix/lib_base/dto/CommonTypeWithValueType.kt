package com.selvelix.lib_base.dto

/**
 * A coded type with a value attached (e.g. an account transaction type and its sign).
 */
class CommonTypeWithValueType(
    code: String? = null,
    message: String? = null,
    var value: String? = null
) : CommonTypeBean(code, message)
