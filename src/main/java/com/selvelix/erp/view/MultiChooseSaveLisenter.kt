/*
 * Callback that receives the items checked in the multi-choose sheet when save is tapped, or null.
 */
package com.selvelix.erp.view

interface MultiChooseSaveLisenter<in T : MultiChooseItemType> {
    fun onSave(result: List<T>?)
}
