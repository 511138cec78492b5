/*
 * Shows the paint-color section of a spray work order. bindData stores a WorkOrderDto, and setUI
 * fills the title, status, vehicle spec, square total and color swatch from it. The Bluetooth icon
 * and upload label only respond after onCreate runs, so the view must be added as an observer to a
 * lifecycle. onCreate follows the shared BluetoothLEService connection state and makes both labels
 * open ColorPanelListBottomSheetFragment. A panel picked in either sheet goes to the callback set
 * by setOnColorPanelChanged or setFormulaColorPanelChanged, and is dropped if that callback is
 * unset.
 */
package com.selvelix.erp.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.enum_.PaintType
import com.selvelix.erp.bean.enum_.SprayWorkOrderType
import com.selvelix.erp.bean.enum_.WorkOrderServiceStatus
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.bottomsheet.ble.OnItemClickColorPanelLisenter
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListBottomSheetFragment
import com.selvelix.erp.databinding.LayoutSprayServicePaintColorViewBinding
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.toColorDrawable

class SprayServicePaintColorView : ConstraintLayout, DefaultLifecycleObserver {

    constructor(context: Context) : this(context, null)

    /**
     * binding is only assigned here, so every other constructor has to delegate to this one to
     * keep the val initialized.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutSprayServicePaintColorViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    val binding: LayoutSprayServicePaintColorViewBinding

    /**
     * The click handlers read this when clicked, so they always see the order last passed to
     * bindData.
     */
    private var enosprayWorkOrderDto: WorkOrderDto? = null

    fun bindData(service: WorkOrderDto?) {
        // A null order is ignored, so the view keeps showing the previously bound order.
        if (service == null) return
        enosprayWorkOrderDto = service
        setUI()
    }

    private fun setUI() {
        // Falls back to the fixed title when the order or its spray type is missing.
        binding.tvColorTitle.text = enosprayWorkOrderDto?.sprayWorkOrderType?.message ?: "调色"

        // The cover subtype text appears only for COVER orders, and other types get empty text.
        binding.tvCoverType.text =
            (if (enosprayWorkOrderDto?.sprayWorkOrderType?.code == SprayWorkOrderType.COVER.code) enosprayWorkOrderDto?.sprayWorkOrderSubType?.message else "")

        binding.tvColorStatus.text = StringUtils.handleSprayStatusTextString(
            enosprayWorkOrderDto?.status?.code
        )

        val isAlreadyUploadedColorPanel: Boolean =
            enosprayWorkOrderDto?.isAlreadyUploadedColorPanel() == true
        // Shown when the panel is already uploaded or the status is COMMITTED. For example, a
        // committed order without an upload shows the red prompt, and an uploaded order shows the
        // green confirmation whatever its status.
        binding.tvUploadColorPanel.visibility =
            if (isAlreadyUploadedColorPanel || enosprayWorkOrderDto?.status?.code == WorkOrderServiceStatus.COMMITTED.code) {
                View.VISIBLE
            } else View.GONE
        binding.tvUploadColorPanel.text =
            if (isAlreadyUploadedColorPanel) "(光谱已确认！)" else "(上传确认光谱？)"
        val textColor =
            if (isAlreadyUploadedColorPanel) R.color.color_00a870 else R.color.color_e34d59
        binding.tvUploadColorPanel.setTextColor(ResUtils.getColor(textColor))

        // Once uploaded, the label is disabled so the confirmation text cannot reopen the upload
        // sheet.
        binding.tvUploadColorPanel.isEnabled =
            enosprayWorkOrderDto == null || !enosprayWorkOrderDto!!.isAlreadyUploadedColorPanel()

        binding.tvVehicle.text = StringUtils.handleVehicleSpecString(
            enosprayWorkOrderDto?.vehicleSpec,
            enosprayWorkOrderDto?.year,
            enosprayWorkOrderDto?.colorCode,
            false
        )

        setColorPanel(enosprayWorkOrderDto?.colorPanel)
        binding.tvSprayCount.text = enosprayWorkOrderDto?.totalSquare
            ?: "0.0"

        // Sets the initial state from the LiveData's current value, and the observer added in
        // onCreate updates it afterwards.
        binding.ivColorConnected.isSelected =
            BluetoothLEService.getInstance().hasDeviceConnected.value == true

        val paintLookUps = listOf(
            PaintType.BASF_WATER.toLookup(),
            PaintType.BASLAC_W.toLookup(), PaintType.SELVELIX_WATER.toLookup()
        )
        // Finished orders always hide the icon. Otherwise it is shown only when the paint type
        // code matches one of the three types in paintLookUps.
        binding.ivColorConnected.visibility = if (enosprayWorkOrderDto?.isFinishedPaint() == true) {
            View.GONE
        } else {
            if (paintLookUps.any { it.code == (enosprayWorkOrderDto?.paintType?.code) }) View.VISIBLE else View.GONE
        }

    }

    fun setHistoryFormulaFlag(hasHistory: Boolean) {
        binding.tvHasHistoryFormula.visibility = if (hasHistory) View.VISIBLE else View.GONE
    }

    /**
     * ivColor and tvNoColor are always opposite. This does not change enosprayWorkOrderDto, so the
     * sheet's alert and preselected panel keep following the bound order until bindData runs
     * again.
     */
    fun setColorPanel(colorPanel: ColorPanelDto?) {
        binding.ivColor.visibility = if (colorPanel == null) View.GONE else View.VISIBLE
        colorPanel?.toColorDrawable()?.let {
            binding.ivColor.setImageDrawable(it)
        }
        binding.tvNoColor.visibility = if (colorPanel == null) View.VISIBLE else View.GONE
    }

    /**
     * Receives panels picked from the sheet opened by the Bluetooth icon.
     */
    private var colorpanelChanged: ((colorPanel: ColorPanelDto) -> Unit)? = null

    fun setOnColorPanelChanged(toggle: (colorPanel: ColorPanelDto) -> Unit) {
        this.colorpanelChanged = toggle
    }

    /**
     * Receives panels picked from the sheet opened by the upload label.
     */
    private var formulaColorPanelChanged: ((colorPanel: ColorPanelDto) -> Unit)? = null

    fun setFormulaColorPanelChanged(toggle: (colorPanel: ColorPanelDto) -> Unit) {
        this.formulaColorPanelChanged = toggle
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Tied to owner, so the observer stops when that lifecycle is destroyed.
        BluetoothLEService.getInstance().hasDeviceConnected.observe(owner) {
            binding.ivColorConnected.isSelected = it
        }
        binding.ivColorConnected.setOnClickListener {
            // Ignores rapid repeated taps so that only one sheet opens.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // If no FragmentActivity is found behind the context, the tap does nothing.
            val fm = findFragmentManager(context) ?: return@setOnClickListener
            ColorPanelListBottomSheetFragment.navColorPanelListPage(fm,
                object : OnItemClickColorPanelLisenter {
                    override fun onItemClickColorPanel(colorPanel: ColorPanelDto) {
                        colorpanelChanged?.invoke(colorPanel)
                    }
                }, true,
                toggleAlert = if (enosprayWorkOrderDto?.colorPanel != null) {
                    if (enosprayWorkOrderDto?.cloudLab?.isLabPainting == true) {
                        "请勿频繁切换光谱！当前有请求计算中，如果切换光谱需重新请求"
                    } else {
                        "请勿频繁切换光谱！"
                    }
                } else {
                    null
                },
                selectedColorPanel = enosprayWorkOrderDto?.colorPanel
            )
        }

        binding.tvUploadColorPanel.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            val fm = findFragmentManager(context) ?: return@setOnClickListener
            // Unlike the icon's sheet, this one is opened with no alert text and no preselected
            // panel.
            ColorPanelListBottomSheetFragment.navColorPanelListPage(fm,
                object : OnItemClickColorPanelLisenter {
                    override fun onItemClickColorPanel(colorPanel: ColorPanelDto) {
                        formulaColorPanelChanged?.invoke(colorPanel)
                    }
                }, false, false
            )
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds a FragmentActivity. For example, a
     * theme wrapper around an activity resolves to that activity's supportFragmentManager, and any
     * other context yields null.
     */
    private fun findFragmentManager(temp: Context): FragmentManager? {
        return when (temp) {
            is FragmentActivity -> {
                temp.supportFragmentManager
            }
            is ContextWrapper -> {
                findFragmentManager(temp.baseContext)
            }
            else -> {
                null
            }
        }
    }
}
