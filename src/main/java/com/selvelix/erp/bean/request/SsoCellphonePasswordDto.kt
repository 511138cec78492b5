/*
 * Mutable holder whose three string fields all start null.
 */
package com.selvelix.erp.bean.request

/**
 * 手机号验证码修改/找回密码的请求
 */
class SsoCellphonePasswordDto {
    var cellphone: String? = null
    var verifyCode: String? = null
    var newPassword: String? = null
}
