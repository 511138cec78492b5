/*
 * Shows a vehicle's sub-brand and vehicle system, and one button that closes the dialog and passes
 * the same analysis object back through the callback.
 */
package com.selvelix.erp.bottomsheet

import android.content.Context
import android.view.View
import android.widget.TextView
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.MingjueVehicleDto
import com.google.android.material.bottomsheet.BottomSheetDialog

class VehicleAnalysisBottomSheetDialog constructor(
    context: Context,
    analysisDto: MingjueVehicleDto?,
    lisenter: OneKeyBringLisenter
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {

    private var tvCarModel: TextView? = null
    private var btn: View? = null

    init {
        setContentView(R.layout.layout_vehicle_analysis)
        val subBrand = analysisDto?.subBrand
        val vehicleSys = analysisDto?.vehicleSys
        tvCarModel = findViewById(R.id.tvCarModel)
        // Missing parts become empty text around the slash, so a subBrand "X" with no vehicleSys
        // shows "X/".
        tvCarModel?.text = "${subBrand ?: ""}/${vehicleSys ?: ""}"

        btn = findViewById(R.id.btn)
        btn?.setOnClickListener {
            dismiss()
            // The object is passed exactly as received, so the callback may get null.
            lisenter.clickOneKey(
                analysisDto
            )
        }
    }

    interface OneKeyBringLisenter {
        fun clickOneKey(analysisDto: MingjueVehicleDto?)
    }

}
