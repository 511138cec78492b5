/*
 * Mutable holder for a chat callback's business type, content and sender, all null by default.
 */
package com.selvelix.erp.bean.dto

class WebSocketCallbackDto {
    var chatBusinessType: String? = null
    var content: String? = null
    var fromUser: String? = null

}
