/*
 * Parcelable region node that can render up to three levels of its ancestry as slash-separated
 * text and supplies its own name to a picker wheel.
 */
package com.selvelix.erp.bean.dto

import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData
import com.selvelix.lib_base.dto.CommonTypeBean
import kotlinx.parcelize.Parcelize

/**
 * 地区
 */
@Parcelize
class AreaDto(
    var id: Long? = null,
    var name: String? = null,
    var code: Long? = null,
    var level: CommonTypeBean? = null,
    var parent: AreaDto? = null,
    var province: Long? = null,
    var city: Long? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var children: List<AreaDto> = ArrayList(),
    var region: RegionDto? = null
) : Parcelable, IPickerViewData {
    /**
     * The picker shows only this node's name, so a null name reaches the picker as null.
     */
    override fun getPickerViewText(): String? = name

    /**
     * 地址文字显示
     */
    val areaTextString: String
        get() {
            return buildString {
                if (parent != null) {
                    // With grandparent A, parent B and self C this yields "A/B/C"; levels above
                    // the grandparent are dropped.
                    if (parent?.parent != null) {
                        append("${parent?.parent?.name}/")
                    }
                    append("${parent?.name}/")
                }
                append(name)
            }
        }
}
