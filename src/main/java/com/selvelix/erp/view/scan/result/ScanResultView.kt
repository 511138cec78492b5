/*
 * Shows the OCR scan result as centered white text, with a hint line under it that appears only
 * for a vehicle whose isOld is false. The two child views are built once in init, and the refresh
 * method redraws them; the binding adapter calls it with the scan tab and UI state. A non-OCR tab
 * hides the whole view.
 */
package com.selvelix.erp.view.scan.result

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.VehicleDto
import com.selvelix.erp.modules.scan.v3.ScanType
import com.selvelix.erp.modules.scan.v3.ScanUiState
import com.selvelix.erp.modules.scan.v3.isOcr
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.utils.ScreenUtils

class ScanResultView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    private lateinit var tvResult: TextView
    private lateinit var tvTagNewVehicle: TextView

    private var uiState: ScanUiState? = null
    init {
        orientation = LinearLayoutCompat.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        tvResult = TextView(context).apply {
            textSize = 16f
            setTextColor(Color.WHITE)
            val vPadding = ScreenUtils.dp2px(12f).toInt()
            setPadding(0, vPadding, 0, vPadding)
            gravity = Gravity.CENTER_HORIZONTAL
            // Adds 3dp of extra space between the lines of the multi-line vehicle summary.
            setLineSpacing(ScreenUtils.dp2px(3f), 1f)
        }
        addView(tvResult, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        tvTagNewVehicle = TextView(context).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#59FFFFFF"))
            text ="长按选择老客户"
        }
        addView(tvTagNewVehicle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = ScreenUtils.dp2px(4f).toInt()
        })
        // The hint starts hidden, and only refresh can show it.
        tvTagNewVehicle.visibility = View.GONE
    }

    /**
     * The listener goes on the result text only, so a long press on the hint line or elsewhere in
     * the layout does nothing.
     */
    fun setOnLongClickLisenter(li: OnLongClickListener) {
        tvResult.setOnLongClickListener(li)
    }

    fun refreshUIByScanTypeAndScanViewState(scanType: ScanType, uiState: ScanUiState) {
        val isOCr = scanType.isOcr

        if (!isOCr){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Clears the text, background and hint so nothing from an earlier scan remains.
        if (uiState is ScanUiState.NoneScanUiState){
            tvResult.text = ""
            tvResult.background = null
            tvTagNewVehicle.visibility = View.GONE
            return
        }
        // Any other state keeps whatever is already shown.
        if (uiState !is ScanUiState.OcrScanUiState){
            return
        }
        val ocrUiState = uiState.ocrUiState
        val vehicle: VehicleDto? = ocrUiState.vehicle
        // The order of the branches sets priority: verifying beats error, error beats vehicle, and
        // the raw VIN shows only when there is no vehicle. With none of these, the text is empty.
        tvResult.text = if (ocrUiState.verifying){
            "开始识别..."
        }else if (ocrUiState.error!=null){
            "${scanType.title}无法识别"
        }else if (vehicle!=null) {
            // Builds up to four lines: name, plate, VIN and a customer line chosen by
            // isNewVehicle. Empty fields are skipped, so a vehicle with only a plate gives two
            // lines.
            SpanUtils().apply {
                // Prefer the owner's name, fall back to the driver
                val name = if (vehicle.owner?.name.isNullOrEmpty()) vehicle.driver else vehicle.owner?.name
                if (!name.isNullOrEmpty()) {
                    append("${StringUtils.handlePlateNumber(name)}\n")
                }
                if (!vehicle.plateNo.isNullOrEmpty()) {
                    append("${StringUtils.handlePlateNumber(vehicle.plateNo)}\n")
                }
                if (!vehicle.vin.isNullOrEmpty()) {
                    append("${StringUtils.handleVINNUmber(vehicle.vin)}\n")
                }
                append("${if (vehicle.isNewVehicle) "新" else "老"}客户")
                // A null inMaintenance, or any code other than Y, adds no suffix; the suffix gets
                // its own foreground color.
                if (vehicle.inMaintenance?.code == "Y") {
                    append("（维修中）").setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f))
                }
            }.create()
        }else{
            ocrUiState.vin?.let { StringUtils.handleVINNUmber(it) }?:""
        }

        // The background and the hint follow isOld, while the customer line in the text follows
        // isNewVehicle.
        if (vehicle!=null){
            if(vehicle.isOld){
                tvResult.background = null
            }else{
                tvResult.setBackgroundResource(R.drawable.app_bg_scan_new_vehicle)
            }
        }else{
            tvResult.background = null
        }

        tvTagNewVehicle.visibility = if (vehicle!=null && !vehicle.isOld) View.VISIBLE else View.GONE
    }

}
