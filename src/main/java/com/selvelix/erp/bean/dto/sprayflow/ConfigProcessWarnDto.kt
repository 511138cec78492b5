/*
 * Holds a note on a process, and an extension that joins notes into one numbered block of text.
 */
package com.selvelix.erp.bean.dto.sprayflow

fun List<ConfigProcessWarnDto>.getWarnContentString():String{
    val sb = StringBuilder()
    val targetList = this.filter { !it.content.isNullOrEmpty() }
    // Numbers count only notes with content, so gaps are skipped: ["a", "", "b"] gives
    // "1、a;\n2、b;\n".
    targetList.forEachIndexed { index, dto ->
        sb.append(index+1).append("、${dto.content};\n")
    }
    return sb.toString()
}

/**
 * 工序的注意事项
 */
@kotlinx.parcelize.Parcelize
data class ConfigProcessWarnDto(
    val id: Long? = null,
    val processId: Long? = null,
    val content: String? = null
) : android.os.Parcelable
