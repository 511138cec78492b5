/*
 * Plain settings row, always TYPE_NORMAL, adding right text, subtitle and an icon rotation
 * (default 0) to the base fields.
 */
package com.selvelix.erp.bean

import android.os.Bundle

class SettingEntity(title:String,val right:String? = "",val subtitle:String? = "",
                    targetClazz: Class<*>? = null, bundle: Bundle? = null, var iconRotate: Float = 0.0F) : SettingMultiEntity(title, targetClazz, bundle) {
    override val itemType: Int
        get() = SettingMultiEntity.TYPE_NORMAL

}
