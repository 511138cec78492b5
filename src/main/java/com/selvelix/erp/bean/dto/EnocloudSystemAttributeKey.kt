/*
 * Adds a value type, a key type and a list of strings, empty by default, to LookupDto.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.dto.CommonTypeBean

class EnocloudSystemAttributeKey(
    val valueType: String,
    val keyType: CommonTypeBean,
    val onAttributeValues: List<String> = listOf()
) : LookupDto()
