/*
 * Binding adapter that passes scanType and uiState together to ScanResultView; requireAll means it
 * runs only when the layout sets both.
 */
package com.selvelix.erp.view.scan.result

import androidx.databinding.BindingAdapter
import com.selvelix.erp.modules.scan.v3.ScanType
import com.selvelix.erp.modules.scan.v3.ScanUiState
import kotlin.jvm.JvmStatic

object ViewAdapter{
    @JvmStatic
    @BindingAdapter(value = ["scanType","uiState"], requireAll = true)
    fun setScanTypeAndUIState(view: ScanResultView, scanType:ScanType?,uiState:ScanUiState?){
        if(scanType==null|| uiState==null) return
        view.refreshUIByScanTypeAndScanViewState(scanType,uiState)

    }
}
