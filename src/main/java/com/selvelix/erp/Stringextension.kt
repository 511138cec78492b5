/*
 * Adds String helpers for form cleanup and display. They convert between full-width and half-width
 * characters, normalize punctuation, reformat time text, reverse text in two-character groups and
 * check a 12-digit code. Each helper works on a copy and returns a new string. The receiver is
 * never changed.
 */
package com.selvelix.erp

import com.selvelix.erp.utils.DatesUtils
import java.util.regex.Pattern

/**
 * 将字符串中的全角字符转为半角字符
 */
fun String.toDBC(): String {
    val c = this.toCharArray()
    for (i in c.indices) {
        when {
            c[i] == '　' -> c[i] = ' '
            c[i] in '！'..'～' -> {
                // Full-width forms sit 0xFEE0 above ASCII. For example, '！' U+FF01 minus 0xFEE0
                // gives 0x21, which is '!'.
                val code = c[i].code - 0xfee0
                c[i] = if (code in 0..0xFFFF) {
                    code.toChar()
                } else {
                    throw IllegalArgumentException("Invalid Char code: $code")
                }
            }
        }
    }
    return String(c)
}

/**
 * 将字符串中的半角字符转为全角字符
 */
fun String.toSBC(): String {
    val c = this.toCharArray()
    for (i in c.indices) {
        when {
            c[i] == ' ' -> c[i] = '　'
            // The space is handled first, so this branch only sees other codes below 127. For
            // example, 'A' (0x41) becomes 0xFF21, which is 'Ａ'.
            c[i].code < 127 -> {
                val code = c[i].code + 0xfee0
                c[i] = if (code in 0..0xFFFF) {
                    code.toChar()
                } else {
                    throw IllegalArgumentException("Invalid Char code: $code")
                }
            }
        }
    }
    return String(c)
}

fun String.stringFilter(): String {
    val regEx = " "
    val trimStr = this.replace(regEx.toRegex(), "")
    val trimStr1 = trimStr.replace(" ".toRegex(), "")
    val trimStr2 = trimStr1.replace("：".toRegex(), ":")
    val trimStr3 = trimStr2.replace("：".toRegex(), "：")
    val trimStr4 = trimStr3.replace("【".toRegex(), "[")
    val trimStr5 = trimStr4.replace("】".toRegex(), "]")
    val trimStr6 = trimStr5.replace("！".toRegex(), "!")
    val trimStr7 = trimStr6.replace("。", ".")
        .replace("、", ",")
    // 去掉 『』
    val pattern = Pattern.compile("[『』]")
    val matcher = pattern.matcher(trimStr7)
    val trimStr8 = matcher.replaceAll("")

    return trimStr8.trim()
}


/**
 * Replaces every T with a space, not only the date-time separator. A null input stays null.
 */
fun String?.replaceTimeString(): String? {
    return this?.replace("T", " ")
}

/** The call form `replaceTimeString(value)` of [replaceTimeString]. */
@JvmName("replaceTimeStringOf")
fun replaceTimeString(value: String?): String? = value.replaceTimeString()
/**
 * 转换成 yyyy-MM-dd HH:mm
 */
fun String?.replaceTimeStringToMinutes(): String {
    return if (this != null && this.isNotEmpty()) {
        val date = DatesUtils.parseISOToCalander(this).time
        return DatesUtils.formatDate(date, "yyyy-MM-dd HH:mm")
    } else {
        "--"
    }
}

fun String.reversalEvery2Charts(hasSpace: Boolean = false): String{
    // Example: "A1B2C3" is grouped as "A1 B2 C3", reversed and joined, giving "C3B2A1".
    return addSpaceEvery2Charts().split(" ").reversed().joinToString(if (!hasSpace) "" else " ")
}

/**
 * 拆分字符串 每两个字符间加空格
 */
fun String.addSpaceEvery2Charts():String{
    var str = replace(" ","")
    val stringBuilder = StringBuilder()
    // The loop uses integer division, so an odd trailing character is dropped. For example, "ABC"
    // gives "AB".
    for (i in 0 until str.length / 2) {
        stringBuilder.append(str.substring(i * 2, i * 2 + 2)).append(" ")
    }
    return stringBuilder.toString().trim() // 移除最后的空格
}
fun String?.checkThirdChannelVerifyCode():Boolean{
    //验证码为12位的数字
    return if (this != null){
        // Regex.matches needs the whole string to match, so only exactly 12 ASCII digits pass.
        Regex("^[0-9]{12}").matches(this)
    }else false

}
