/*
 * Enumerates command categories, each mapped to a fixed integer type value.
 */
package com.selvelix.erp.ble.bean

enum class CmdType(val type:Int) {
    NOTIFICATION(1),
    CALL(2),
    RETURN(3)
}
