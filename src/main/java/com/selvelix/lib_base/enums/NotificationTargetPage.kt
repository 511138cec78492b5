/*
 * Pairs each notification target page with the string code held in its code field.
 */
package com.selvelix.lib_base.enums

enum class NotificationTargetPage(val code: String){
    SCAN("scan"),
    NOTICE("main_notice"),
    FLOW_MY_TODO("my_todo")
}
