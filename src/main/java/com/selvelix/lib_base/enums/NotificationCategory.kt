/*
 * Maps each notification category to the string code held in its code field.
 */
package com.selvelix.lib_base.enums

enum class NotificationCategory (val code:String){
    TYPE_BUS("BUS"),
    OP("OP"),
    BAPP("BAPP")
}
