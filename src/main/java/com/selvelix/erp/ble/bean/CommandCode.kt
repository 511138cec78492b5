/*
 * Enumerates device command codes; each may also carry a return code, which defaults to null when
 * omitted.
 */
package com.selvelix.erp.ble.bean

enum class CommandCode(val code:Int,val returnCode:Int? = null){
    STANDARD_SAMPLE_TOTAL_COUNT(0x01),
    DEVICE_SERIAL_NUMBER(0x04),
    SOFTWARE_VERSION(0x07),
    NOTIFYCATION_STANDARD_SAMPLE_BY_INDEX(0x06,0x02),
    /**
     * Code 0x04 is also used by DEVICE_SERIAL_NUMBER, so a code value alone does not identify one
     * entry.
     */
    MEASURE(0x04,0x01),
    CHECK_CALIBRATE(0x0),
    GET_STANDARD_ILLUMINANT(14),
    SETTING_STANDARD_ILLUMINANT(25),
    GET_STANDARD_OBSERVER(15),
    SETTING_STANDARD_OBSERVER(26),
    SETTING_COLOR_SPACE(29),
    GET_COLOR_SPACE_SETTING(18),
    SETTING_COLOR_INDEX(30),
    GET_COLOR_INDEX_SETTING(19),
    SETTING_COLOR_DELTA(31),
    GET_COLOR_DELTA_SETTING(20),
    SETTING_COLOR_TOLERANCE(32),
    SETTING_WHITE_REFLECTION(24),
    INVALID(0x270F)
}
