/*
 * Shows the maintenance reminder last set for a vehicle and marks each part red and underlined
 * once it has been reached. newInstance stores the three values as string arguments. onViewCreated
 * copies them into fields, and getWarining builds the styled text for tvWarning. The mileage part
 * or the date part may be absent, and is then left out.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutMaintenanceWarningDialogBinding
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.utils.ScreenUtils
import com.selvelix.lib_base.view.BottomSheetModel
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * 车辆保养预警弹窗
 */
class MaintenanceWarningBottomSheetFragment : CommonBottomSheetFragment<LayoutMaintenanceWarningDialogBinding>() {

    /**
     * Each field is an empty string rather than null when its argument is missing. The emptiness
     * checks in getWarining depend on that.
     */
    private var currentMiles = "" //接车里程
    private var lastNextMaintenanceMiles = ""   //该车辆上次设置提醒：XXX公里
    private var lastNextMaintenanceDate = ""    //或XXXX-XX-XX

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentMiles = arguments?.getString("currentMiles") ?: ""
        lastNextMaintenanceMiles = arguments?.getString("lastNextMaintenanceMiles") ?: ""
        lastNextMaintenanceDate = arguments?.getString("lastNextMaintenanceDate") ?: ""

        binding?.tvWarning?.text = getWarining()
    }

    /**
     * Appends the prefix, then the mileage part, then the date part, and adds 或 only when both
     * exist. For example, mileage 5000 plus a date gives 该车辆上次设置提醒：5000公里或 followed by the date.
     * With neither, only the prefix remains.
     */
    private fun getWarining(): SpannableStringBuilder {
        val ssb = SpanUtils()

        ssb.append("该车辆上次设置提醒：")
        if (lastNextMaintenanceMiles.isNotEmpty()) {
            ssb.append(lastNextMaintenanceMiles)
            // The test is strictly greater: a current reading of 12000 against a reminder of 10000
            // is marked, but exactly 10000 is not. The style is set after the figure and before 公里
            // is appended.
            if (string2Bigdecimal(currentMiles) > string2Bigdecimal(lastNextMaintenanceMiles)) {
                ssb.setUnderline().setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f))
            }
            ssb.append("公里")
            if (lastNextMaintenanceDate.isNotEmpty()) {
                ssb.append("或")
            }
        }

        if (lastNextMaintenanceDate.isNotEmpty()) {
            ssb.append(lastNextMaintenanceDate)

            // Compares the dates as strings, so the order is right only if the stored date is also
            // yyyy-MM-dd. Unlike the mileage test this uses >=, so a reminder due today is already
            // marked.
            if (DatesUtils.formatDate(Calendar.getInstance().time, "yyyy-MM-dd") >= lastNextMaintenanceDate) {
                ssb.setUnderline().setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f))
            }
        }
        return ssb.create()
    }

    /**
     * The peek height is a fixed 290dp, converted to pixels.
     */
    override fun getPeekHeight(): Int {
        return ScreenUtils.dp2px(290f).toInt()
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutMaintenanceWarningDialogBinding {
        return LayoutMaintenanceWarningDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        //接车里程 当前里程
        @JvmStatic
        fun newInstance(currentMiles: String?, lastNextMaintenanceMiles: String?, lastNextMaintenanceDate: String?) =
            MaintenanceWarningBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("currentMiles", currentMiles)
                    putString("lastNextMaintenanceMiles", lastNextMaintenanceMiles)
                    putString("lastNextMaintenanceDate", lastNextMaintenanceDate)
                }
            }
    }
}
