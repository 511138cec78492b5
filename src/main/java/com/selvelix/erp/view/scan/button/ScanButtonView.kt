/*
 * Shows or hides a text button and sets its label from the current scan tab and scan UI state. It
 * is visible only for the plate, VIN and license tabs, and its label follows the OCR outcome. The
 * binding adapter in the same package calls the refresh method when the bound values change.
 */
package com.selvelix.erp.view.scan.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selvelix.erp.R
import com.selvelix.erp.modules.scan.v3.ScanType
import com.selvelix.erp.modules.scan.v3.ScanUiState
import com.selvelix.erp.utils.ResUtils

class ScanButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Only the none and OCR states change the view; any other state keeps the current visibility
     * and text.
     */
    fun refreshUIByScanTypeAndScanViewState(
        scanType: ScanType,
        uiState: ScanUiState
    ) {
        if (scanType == ScanType.TYPE_PLATE||scanType == ScanType.TYPE_VIN || scanType == ScanType.TYPE_LICENSE) {
            if (uiState is ScanUiState.NoneScanUiState) {
                visibility = View.VISIBLE
                text = ResUtils.getString(R.string.start_scan)
            }

            if (uiState is ScanUiState.OcrScanUiState){
                val ocrUiState = uiState.ocrUiState

                // INVISIBLE, unlike GONE, keeps the button's layout space while verification runs.
                visibility =if(ocrUiState.verifying) View.INVISIBLE else View.VISIBLE

                // A vehicle wins over a bare VIN, and a VIN wins over an error: with both vin and
                // error set the label is the addition one, and with none of them it is empty.
                text = ocrUiState.vehicle?.let {
                    if (it.isNewVehicle) {
                        ResUtils.getString(R.string.go_create)
                    }
                    else{
                        ResUtils.getString(R.string.go_order)
                    }
                }?:if(ocrUiState.vin!=null){
                    ResUtils.getString(R.string.addition)
                }else if(ocrUiState.error!=null){
                    ResUtils.getString(R.string.retry_scan)
                }else{
                    ""
                }
            }
        }else {
            visibility = View.GONE
        }
    }

}
