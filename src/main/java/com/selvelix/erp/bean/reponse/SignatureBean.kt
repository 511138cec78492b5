/*
 * Holds signing values that can be read from anywhere but only set inside the class, and checks
 * whether the expire time, given in seconds, has passed.
 */
package com.selvelix.erp.bean.reponse

import java.math.BigDecimal

class SignatureBean {
    var accessId: String? = null
        private set
    var dir: String? = null
        private set
    var expire: Long? = null
        private set
    var host: String? = null
        private set
    var policy: String? = null
        private set
    var signature: String? = null
        private set

    val expireString: String
        get() {
            // A null expire yields "0".
            return (if (expire == null) 0L else expire).toString()
        }

    fun isExpired(): Boolean {
        var expireMillis: BigDecimal? = null
        val now = BigDecimal(System.currentTimeMillis())
        try {
            // expire is given in seconds
            expireMillis = BigDecimal(expire ?: 0L).multiply(BigDecimal(1000))
        } catch (e: Exception) {
            expireMillis = now
        }
        // This is true only when now is strictly later, so a null expire counts as 0 and is always
        // expired; for example, expire 1000 becomes 1000000 ms.
        return now.compareTo(expireMillis) > 0
    }
}
