/*
 * Shows a bottom sheet where the next maintenance mileage and date are chosen, then hands both
 * back to the caller on save. newInstance packs the starting values into arguments and stores the
 * save callback. onViewCreated reads them back, starts two background hint requests that fill the
 * miles and months lists, and prefills the fields. Mileage is typed or comes from a popup that
 * adds a chosen interval to the entered mileage; the date comes from a date picker or from a popup
 * that adds a chosen number of months to today. Every path that changes a field ends in setWaring,
 * so the red reminder sentence follows the fields.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.databinding.LayoutMaintenanceSettingDialogBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.IconEditText
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.http.NetworkManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

class MaintenanceSettingBottomSheetFragment :
    CommonBottomSheetFragment<LayoutMaintenanceSettingDialogBinding>(), IconEditText.IconEditTextLisenter {
    /**
     * Set only by newInstance and not kept in arguments; when it is null the save button only
     * dismisses the sheet.
     */
    private var lisenter: OnMaintenanceSettingClickLisenter? = null
    /**
     * Base mileage that the interval popup adds to; read from arguments in onViewCreated.
     */
    private var inputMaintenanceMiles: String? = null
    private var lastNextMaintenanceMiles: String? = null
    private var lastNextMaintenanceDate: String? = null
    fun interface OnMaintenanceSettingClickLisenter {
        fun onSaveMaintenaceSettings(maintenaceMiles: String?, maintenanceDate: String?)
    }

    /**
     * Runs on every start, so dragging stays off each time the dialog is shown again.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written in newInstance.
        inputMaintenanceMiles = arguments?.getString("inputMaintenanceMiles")
        lastNextMaintenanceMiles = arguments?.getString("lastNextMaintenanceMiles")
        lastNextMaintenanceDate = arguments?.getString("lastNextMaintenanceDate")
        // Both requests answer later; until they do, the hint popups have empty lists.
        loadMiles()
        loadMonths()
        // A previous mileage for which isZero() is true starts blank, so the warning leaves it
        // out.
        binding?.etNextMaintenanceMiles?.leftTextString = if (lastNextMaintenanceMiles.isZero()
        ) "" else StringUtils.handleEmptyString(lastNextMaintenanceMiles)
        binding?.etNextMaintenanceDate?.leftTextString = StringUtils.handleEmptyString(lastNextMaintenanceDate)
        // Called after prefilling so the warning matches the starting values.
        setWaring()
        setLisenters()
    }

    private fun setLisenters() {
        binding?.etNextMaintenanceMiles?.setLisenter(this)
        binding?.etNextMaintenanceDate?.setLisenter(this)
        binding?.btnSave?.setOnClickListener {
            // The mileage is passed as it stands, while the date is trimmed first.
            lisenter?.onSaveMaintenaceSettings(
                binding?.etNextMaintenanceMiles?.leftTextString,
                binding?.etNextMaintenanceDate?.leftTextString?.trim()?.toString()
            )
            this.dismiss()
        }
    }

    /**
     * Hides the warning row only when both fields are null or empty; otherwise it rebuilds the
     * text from the current field values.
     */
    fun setWaring() {
        val nextMileString = binding?.etNextMaintenanceMiles?.leftTextString
        val nextDateString = binding?.etNextMaintenanceDate?.leftTextString
        val b = nextMileString.isNullOrEmpty() && nextDateString.isNullOrEmpty()
        binding?.rlWarning?.visibility = if (b) View.GONE else View.VISIBLE
        if (!b) {
            binding?.tvWarning?.text =
                getWarningTextString(nextMileString, nextDateString)
        }
    }

    /**
     * Each present value is followed by setForegroundColor before its unit is appended. With
     * mileage "15000" and no date the result is 该车辆会在15000公里自动提醒; when both are present, 或 joins
     * them.
     */
    private fun getWarningTextString(nextMiles: String?, nextDate: String?): SpannableStringBuilder {
        val spanUtils = SpanUtils().append("该车辆会在")
        if (!nextMiles.isNullOrEmpty()) {
            spanUtils.append(nextMiles).setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f)).append("公里")
            if (!nextDate.isNullOrEmpty()) {
                spanUtils.append("或")
            }
        }
        if (!nextDate.isNullOrEmpty()) {
            spanUtils.append(nextDate).setForegroundColor(ResUtils.getColor(R.color.color_ff4d4f)).append("日")
        }
        spanUtils.append("自动提醒")
        return spanUtils.create()
    }

    override fun clickAllArea(viewId: Int) {
        super.clickAllArea(viewId)
        // A tap anywhere on the date field opens the date picker; the mileage field is left to
        // typing.
        if (viewId == R.id.etNextMaintenanceDate) {
            val nextDateString = binding?.etNextMaintenanceDate?.leftTextString?.trim()?.toString()
            // The picker opens on the date already in the field, parsed with the same pattern the
            // picker writes back.
            val calendar = DatesUtils.parseTime(nextDateString, "yyyy-MM-dd")
            // selectable range: from today up to two years ahead
            timeBuilder?.setDate(calendar)?.setRangDate(Calendar.getInstance(), Calendar.getInstance().apply {
                add(Calendar.YEAR, 2)
            })
            // The sheet cannot be dragged while the picker is open; the dismiss listener keeps
            // dragging off, as onStart set it.
            timeBuilder?.build()?.setOnDismissListener {
                behavior?.isDraggable = false
            }?.show()
            // Set again right after show as well as in the dismiss listener.
            behavior?.isDraggable = false
        }
    }

    override fun clickIcon(viewId: Int) {
        super.clickIcon(viewId)
        when (viewId) {
            R.id.etNextMaintenanceMiles -> {
                // The list is set on each tap, so hints that arrived after the sheet opened are
                // included; create() builds a new popup every time.
                gapDialog?.setList(miles)
                gapDialog?.create()?.show()
            }
            R.id.etNextMaintenanceDate -> {
                // When monthDialog is null (no activity) this check is false and nothing opens; it
                // also stops a second show while the popup is already open.
                if (monthDialog?.isShowing == false) {
                    monthDialog?.show()
                }
            }
        }
    }

    override fun inputTextString(editable: Editable?, viewId: Int) {
        super.inputTextString(editable, viewId)
        // Date changes are not handled here because the picker and the month popup call setWaring
        // themselves.
        if (viewId == R.id.etNextMaintenanceMiles) {
            setWaring()
        }
    }

    /**
     * Filled by loadMiles; each item's name is read as a mileage interval.
     */
    private val miles: ArrayList<CommonHintDto> by lazy {
        ArrayList<CommonHintDto>()
    }
    /**
     * Holds the builder rather than a popup, so clickIcon can set the latest list before each
     * create().
     */
    private val gapDialog by lazy {
        activity?.let {
            ChooseListPopupWindow.Builder<CommonHintDto>(it).setTitle("里程方案").setItemClickLisenter(
                object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto> {
                    override fun clickItem(t: CommonHintDto?) {
                        // next maintenance mileage = entered mileage + chosen interval
                        binding?.etNextMaintenanceMiles?.leftTextString =
                            inputMaintenanceMiles.string2Bigdecimal().add(t?.name.string2Bigdecimal()).toPlainString()
                        // Moves the cursor to the end of the new text.
                        binding?.etNextMaintenanceMiles?.editText?.setSelection(
                            binding?.etNextMaintenanceMiles?.leftTextString?.length ?: 0
                        )
                    }
                })
        }

    }

    /**
     * Filled by loadMonths; each item's name is read as a whole number of months.
     */
    private val months: ArrayList<CommonHintDto> by lazy {
        ArrayList<CommonHintDto>()
    }
    /**
     * Built once on first use; clickAllArea sets the start date and range on it before each build.
     */
    private val timeBuilder by lazy {
        activity?.let {
            // Shows only year, month and day columns and draws inside the sheet's root view; the
            // chosen date is written as yyyy-MM-dd and the warning is refreshed.
            TimePickerBuilder(it) { date, _ ->
                val timeString = DatesUtils.formatDate(date, "yyyy-MM-dd")
                binding?.etNextMaintenanceDate?.leftTextString = timeString
                setWaring()
            }.setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            ).setLabel("年", "月", "日", "时", "分", "秒").setSubmitText("完成").setContentBackgroundResId(
                R.drawable.app_bg_top_half_radius_12
            ).setOutSideCancelable(true).setDecorView(binding?.root as ViewGroup?)
        }
    }

    /**
     * Created once, with the months list passed at build time, unlike the mileage popup.
     */
    private val monthDialog by lazy {
        activity?.let {
            ChooseListPopupWindow.Builder<CommonHintDto>(it).setTitle("时间方案(月)").setList(months).setItemClickLisenter(
                object : ChooseListPopupWindow.ChooseItemClickLisenter<CommonHintDto> {
                    override fun clickItem(t: CommonHintDto?) {
                        // A name that is not a whole number leaves n at 0, so the date becomes
                        // today.
                        var n = 0
                        try {
                            n = t?.name?.toInt() ?: 0
                        } catch (e: java.lang.Exception) {
                        }
                        val calendar = Calendar.getInstance()
                        // Example: choosing 6 gives the date six months after today; Calendar
                        // clamps the day to the target month's length, so the 31st plus one month
                        // into a 30-day month gives the 30th.
                        calendar.add(Calendar.MONTH, n)
                        binding?.etNextMaintenanceDate?.leftTextString =
                            DatesUtils.formatDate(calendar.time, "yyyy-MM-dd")
                        setWaring()
                    }
                }).create()
        }
    }

    /**
     * Appends the MILEAGE hints to miles; on failure the list stays as it was.
     */
    private fun loadMiles() {
        NetworkManager.create(ApiService::class.java).commonHint("MILEAGE")
            .compose(RxHelper.applySchedulers()).subscribe(object : BaseObserver<CommonHintDto>() {
                override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                    super.onSuccess(data)
                    data?.let {
                        miles.addAll(it)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)

                }
            })
    }

    /**
     * Same as loadMiles but for MONTH hints feeding months, with no failure override.
     */
    private fun loadMonths() {
        NetworkManager.create(ApiService::class.java).commonHint("MONTH")
            .compose(RxHelper.applySchedulers()).subscribe(object : BaseObserver<CommonHintDto>() {
                override fun onSuccess(data: ArrayList<CommonHintDto>?) {
                    super.onSuccess(data)
                    data?.let {
                        months.addAll(it)
                    }
                }
            })

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): LayoutMaintenanceSettingDialogBinding {
        return LayoutMaintenanceSettingDialogBinding.inflate(inflater, parent, false)
    }

    override fun getPeekHeight(): Int {
        return -2
    }

    companion object {
        /**
         * Puts the three starting values in arguments and keeps the save callback as a field.
         */
        @JvmStatic
        fun newInstance(
            inputMaintenanceMiles: String?,
            lastNextMaintenanceMiles: String?,
            lastNextMaintenanceDate: String?,
            lisenter: OnMaintenanceSettingClickLisenter
        ): MaintenanceSettingBottomSheetFragment {
            val args = Bundle()
            args.putString("inputMaintenanceMiles", inputMaintenanceMiles)
            args.putString("lastNextMaintenanceMiles", lastNextMaintenanceMiles)
            args.putString(
                "lastNextMaintenanceDate",
                lastNextMaintenanceDate
            )
            val fragment = MaintenanceSettingBottomSheetFragment()
            fragment.arguments = args
            fragment.lisenter = lisenter
            return fragment
        }
    }
}
