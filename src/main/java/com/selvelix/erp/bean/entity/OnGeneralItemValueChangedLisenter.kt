/*
 * Callback that receives an item's title and new value, either of which may be null.
 */
package com.selvelix.erp.bean.entity

/**
 *
 * 单项item value变化回调接口
 *
 */
interface OnGeneralItemValueChangedLisenter {

    fun onGeneralItemValueChanged(title: String?, changedValue: Any?)


}
