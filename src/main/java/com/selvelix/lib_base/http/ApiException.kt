/*
 * Carries a failed request's return code and a display message as an unchecked exception,
 * optionally with a separate exception message.
 */
package com.selvelix.lib_base.http

/**
 * 请求失败响应异常类
 */
class ApiException : RuntimeException {

    //异常返回码
    var code: String

    //返回结果说明
    var displayMsg: String


    /**
     * Leaves the exception message unset.
     */
    constructor(code: String, displayMsg: String) {
        this.code = code
        this.displayMsg = displayMsg
    }

    constructor(code: String, message: String?, displayMsg: String) : super(message) {
        this.code = code
        this.displayMsg = displayMsg
    }

}
