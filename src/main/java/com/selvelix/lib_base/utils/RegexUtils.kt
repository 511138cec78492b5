package com.selvelix.lib_base.utils

/**
 * Input checks.
 */
object RegexUtils {

    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /** A mainland mobile number: 11 digits starting with 13-19. */
    @JvmStatic
    fun isValidePhone(phone: CharSequence?): Boolean = phone != null && PHONE.matches(phone)
}
