/*
 * Copies code, message and description into a new LookupDto; JvmName sets the Java class name.
 */
@file:JvmName("ITypeKt")

package com.selvelix.erp.bean

import com.selvelix.erp.bean.dto.LookupDto

fun IType.toLookup(): LookupDto {
    return LookupDto().apply {
        code = this@toLookup.code
        message = this@toLookup.message
        description = this@toLookup.description
    }
}
