/*
 * Holds one user message as a mutable class with no logic. Every property is nullable and starts
 * as null, except attachments.
 */
package com.selvelix.erp.bean.dto

import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean

class UserMessageDto {
    var id: Long? = null
    var templateId: String? = null
    var type: CommonTypeBean? = null
    var title: String? = null
    var message: String? = null
    var level: CommonTypeBean? = null
    var status: CommonTypeBean? = null
    var needCompleteRead: CommonTypeWithValueBean? = null
    var popup: CommonTypeWithValueBean? = null
    var user: UserDto? = null
    var extraData: String? = null
    var detailId: Long? = null
    var preparedDatetime: String? = null
    var params: ParamsDto? = null
    /**
     * Starts as an empty list rather than null, so callers can add to it without a null check.
     */
    var attachments: MutableList<String> = arrayListOf()
    var referenceId: Long? = null
}
