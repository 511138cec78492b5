/*
 * Callback that receives the amount text submitted from RechargeBotttomDialog.
 */
package com.selvelix.erp.bottomsheet

interface RechargeLisenter {
    fun submit(amount: String?)
}
