/*
 * Parcelable holder for one paint sample history record: its reference formula, color panel,
 * document links and the list of goods items used in it. The goods list decides the procedure
 * type, which is three steps when a pearl-layer item is present and two otherwise. getName builds
 * a display label from the source type message and the id, and the name property gives the same
 * text to callers that read a property.
 */
package com.selvelix.erp.bean.request

import android.os.Parcelable
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.PaintSampleHistoryGoodsDto
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.enum_.ProcedureType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaintSampleHistoryDto(
    var referenceFormula: ReferenceFormulaDto? = null,
    var colorPanel: ColorPanelDto? = null,
    var datetime: String? = null,
    var documentId: Long? = null,
    var documentType: LookupDto? = null,
    var id: Long? = null,
    var vehicleSpec: String? = null,
    var historyGoods: MutableList<PaintSampleHistoryGoodsDto> = arrayListOf(),
    var sourceType: LookupDto? = null,
    var disable: Boolean = false,
    var seq: Int = 1
) : Parcelable {

    // Three-step procedure as soon as any goods item is on the pearl layer
    fun getProcedureType(): LookupDto {
        historyGoods.forEach {
            if (it.colorLayer?.code == ColorLayer.PEARL.code) {
                // Returns on the first match, so later items are not checked; the comparison is by
                // code, so an item whose colorLayer is null never matches.
                return ProcedureType.STEPS_3.toLookup()
            }
        }
        // Also reached when historyGoods is empty.
        return ProcedureType.STEPS_2.toLookup()
    }

    fun getName(): String {
        // Falls back to the fixed text when sourceType or its message is null; a null id prints as
        // "null". Example: message "A" with id 12 gives "A12".
        return "${sourceType?.message ?: "打板"}${id}"
    }

    /** The property form of [getName], for the callers that read it as one. */
    val name: String
        /**
         * Without the JvmName, the getter's JVM signature would clash with the fun getName()
         * above.
         */
        @JvmName("nameProperty") get() = getName()

}
