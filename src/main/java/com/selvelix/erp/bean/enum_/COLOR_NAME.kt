/*
 * Named colours, each with a code equal to its constant name and a one-character Chinese label as
 * message; the toVehicleModelColorDto extension copies both fields into a DTO.
 */
package com.selvelix.erp.bean.enum_

import com.selvelix.erp.bean.IType

@Suppress("EnumEntryName")
enum class COLOR_NAME(override val code: String, override val message: String) : IType {

    BLACK("BLACK", "黑"),
    WHITE("WHITE", "白"),
    GRAY("GRAY", "灰"),
    BROWN_DEEP("BROWN_DEEP", "棕"),
    GOLDEN("GOLDEN", "金"),
    SLIVER("SLIVER", "银"),
    BLUE("BLUE", "蓝"),
    RED("RED", "红"),
    PINK("PINK", "粉"),
    YELLOW("YELLOW", "黄"),
    ORANGE("ORANGE", "橙"),
    GREEN("GREEN", "绿"),
    PURPLE("PURPLE", "紫"),
    CYAN("CYAN", "青"),
    APRICOT("APRICOT", "杏"),
    OTHER("OTHER", "其他");



}
