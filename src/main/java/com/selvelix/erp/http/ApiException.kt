/*
 * Holds a server response code and a message to show the user as an unchecked exception; the
 * two-argument constructor leaves the exception's own message null.
 */
package com.selvelix.erp.http

class ApiException: RuntimeException{
    /**
     * 服务器接口响应码
     */
    var code:String
    /**
     * 展示给用户看的提示信息
     */
    var displayMsg:String
    constructor(code:String,displayMsg:String):super(){
        this.code = code
        this.displayMsg = displayMsg
    }
    constructor(code:String,message:String,displayMsg:String):super(message){
        this.code = code
        this.displayMsg = displayMsg
    }
}
