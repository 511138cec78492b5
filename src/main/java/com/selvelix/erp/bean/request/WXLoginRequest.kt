package com.selvelix.erp.bean.request

/**
 * wx登录请求参数
 */
data class WXLoginRequest(
    var code:String?
)
