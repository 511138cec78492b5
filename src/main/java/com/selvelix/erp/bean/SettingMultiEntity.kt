/*
 * Base for settings list rows, holding a title plus an optional target class and bundle.
 * SettingEntity and SubHelpEntity fix itemType to TYPE_NORMAL and TYPE_SUBCATEGORY.
 */
package com.selvelix.erp.bean

import android.os.Bundle

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class SettingMultiEntity(var title:String,
                                  var targetClazz: Class<*>? = null,
                                  var bundle: Bundle? = null) : MultiItemEntity {

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_SUBCATEGORY = 2
    }

}
