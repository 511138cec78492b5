/*
 * Subcategory settings row; target class and bundle must be given but may be null.
 */
package com.selvelix.erp.bean

import android.os.Bundle

class SubHelpEntity(title:String,targetClazz: Class<*>?, bundle: Bundle?) : SettingMultiEntity(title, targetClazz, bundle) {
    override val itemType: Int
        get() =SettingMultiEntity.TYPE_SUBCATEGORY
}
