/*
 * Runs a white-board check of a connected colour measuring device from a bottom sheet. A tap sends
 * a calibration command; a successful calibration return triggers a measure command, and the
 * measurement notification is parsed and sent to the server for verification. The first
 * verification result is appended to loopView1. The flag isClickedMeasure decides whether incoming
 * BLE data is handled, and isMeasuring drives both the layout binding and the loop animation.
 * Status text, description, button image and retry visibility are all recomputed from loopView1's
 * result by resetUI, and on open the device's past check history is loaded by serial number.
 */
package com.selvelix.erp.bottomsheet.ble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentManager

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.readStringBE
import com.selvelix.erp.parseMasterStandard
import com.selvelix.erp.readUInt8
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.bean.dto.AlgorithmColorPanelVerifyResultDto
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.SpectroVerifyHistoryDto
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.ble.bean.CmdType
import com.selvelix.erp.ble.bean.CommandCode
import com.selvelix.erp.ble.bean.CommandErrorCode
import com.selvelix.erp.databinding.FragmentSpectroDetectBottomSheetBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.utils.BLECommandSendingTools
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.DoubleUtils
import com.selvelix.lib_base.view.BottomSheetModel

import java.util.HashMap

class SpectroDetectBottomSheetFragment :
    CommonBottomSheetFragment<FragmentSpectroDetectBottomSheetBinding>() {

    /*** 是否由点击发起了测量 */
    private var isClickedMeasure = false

    /*** 是否正在测量 */
    private val isMeasuring = ObservableBoolean(false)

    /*** 当前圈索引 */
    private var loopIndex = 1

    /**
     * Maps whatever loopView1 reports to true, false or null; null is treated everywhere below as
     * "not yet measured".
     */
    private val result: Boolean?
        get() = if (binding?.loopView1?.getResult() == true) true else if (binding?.loopView1?.getResult() == false) false else null
    /**
     * Measuring takes priority over any stored result, so the status reads as in progress even
     * when loopView1 already holds a result.
     */
    private val statusTextString: String
        get() = if (isMeasuring.get()) "测量中..." else if (result == true) "测量完成" else if (result == false) "不可使用" else "点击测量"
    private val descriptionTextString: String
        get() = if (result == null) "将设备放置在白色校正板上" else if (result == true) "可正常使用" else "请提交服务中心"
    private val btnCheckImageRes: Int
        get() = if (result == true) R.drawable.icon_check_spectro_button_pass else if (result == false) R.drawable.icon_check_spectro_button_fail else R.drawable.icon_check_spectro_button_normal

    override fun initViews() {
        super.initViews()
        // 给 我们这个 Fragment 界面布局的 measuring 赋值
        binding?.measuring = isMeasuring
        // Every BLE packet passes through here, so packets from other screens or commands are
        // dropped unless this sheet started the measurement.
        BluetoothLEService.getInstance().receiveData.observe(this) { cmd ->
            // 如果不是操作进行的命令，则不响应数据
            if (!isClickedMeasure) {
                return@observe
            }
            // Offset 4 is where the error string and the calibration flag are read, so the first
            // four bytes are skipped in both branches.
            val b = cmd.dataArray.toByteArray()
            // A notification with code 1 is the measurement reply. Clearing the flag first means
            // later duplicate notifications are ignored whichever branch follows.
            if (cmd.cmd_type == CmdType.NOTIFICATION.type && cmd.cmdCode == 1) {
                isClickedMeasure = false
                // 从索引 4 开始读取 b.size-4 个字节的错误码字符串，utf-8 编码
                val s = b.readStringBE(4, b.size - 4, "utf-8")
                // 错误码为失败或无效时，测量失败
                if (s == CommandErrorCode.FAIL.message || s == CommandErrorCode.INVAL.message) {
                    doMeasureFail(R.string.measure_fail)
                } else {
                    // 将 b 解析为 ColorPanelDto
                    val colorPanelDto = b.parseMasterStandard()
                    // A null parse is treated the same as an explicit device error.
                    if (colorPanelDto != null) {
                        // 计算增量
                        compareDelta(colorPanelDto)
                    } else {
                        doMeasureFail(R.string.measure_fail)
                    }
                }
            } else if (cmd.cmd_type == CmdType.RETURN.type && cmd.cmdCode == CommandCode.CHECK_CALIBRATE.code) {
                // 校准检查的返回结果，索引 4 为 0 表示失败
                val isCalibrateSuccess: Int = b.readUInt8(4)
                // On success isClickedMeasure stays true, so the later measurement notification is
                // still accepted.
                if (isCalibrateSuccess == 0) {
                    doMeasureFail(R.string.calibrate_toast)
                } else {
                    // 自检成功 再继续 走测量流程 doMeasure
                    doMeasure()
                }
            }
        }
        // Checks run in order (debounce, connection, already measuring) before any state changes,
        // so a rejected tap leaves the UI untouched.
        binding?.buttonsContainer?.setOnClickListener {
            // 双击过滤一下, 防抖操作
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // 连接测色仪校验
            if (BluetoothLEService.getInstance().hasDeviceConnected.value == false) {
                // Only an explicit false blocks the tap. A null connection state lets the
                // measurement proceed.
                ToastUtils.showToast("请先连接测色仪")
                return@setOnClickListener
            }
            // 正在测量，不管
            if (isMeasuring.get()) {
                return@setOnClickListener
            }
            // 标记 isClickedMeasure 为真， 是否在点击测量的标记
            isClickedMeasure = true
            // 将 isMeasuring 设置为 true，触发监听器
            isMeasuring.set(true)
            // 刷新状态文字和按钮
            resetUI()
            // 先发送校准命令，校准通过后再测量
            doCalibrate()
        }

        // Only loop index 1 is ever animated, and loopIndex is never changed here, so this always
        // mirrors isMeasuring onto loopView1.
        isMeasuring.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // 小白板的测量按钮 加 圈圈 动画效果
                if (loopIndex == 1) {
                    // 让 第一个 SpectroCheckLoopView 显示测量特效
                    binding?.loopView1?.measuring = isMeasuring.get()
                }

            }
        })
        // 重新测量的点击事件
        binding?.btnRetryMeasure?.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (isMeasuring.get()) {
                ToastUtils.showToast("正在测量，请稍后")
                return@setOnClickListener
            }
            // Allowed only when idle. Clearing loopView1's data makes result null again, which
            // re-enables the main button.
            reset()
        }
    }

    /**
     * Clears loopView1's data and recomputes every result-dependent view.
     */
    private fun reset() {
        binding?.loopView1?.setData(emptyList())
        resetUI()
    }

    /**
     * 开始校准
     */
    private fun doCalibrate() {
        BLECommandSendingTools.doCalibrate(false)
    }

    /**
     * 开始测量
     */
    private fun doMeasure() {
        BLECommandSendingTools.doMeasure(false)
    }

    /**
     * Sets the connected device's serial number on the parsed panel itself before sending it for
     * verification. A null serial is sent as null.
     */
    private fun compareDelta(colorPanelDto: ColorPanelDto) {
        val sn = BluetoothLEService.getInstance().connectedDevice?.bluetoothDevice?.serialNo
        NetworkManager.create(ApiService::class.java)
            .verifySpectroForClient(
                BaseRequest<ColorPanelDto>(
                    colorPanelDto.apply {
                        deviceSerialNo = sn
                    }
                )
            )
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AlgorithmColorPanelVerifyResultDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<AlgorithmColorPanelVerifyResultDto>?) {
                    super.onSuccess(data)
                    // Only the first returned item is used. A null or empty list is reported as a
                    // failure with an empty toast message.
                    val result = data?.firstOrNull()
                    // 校验结果返回
                    if (result != null) {
                        doMeasureSuccess(result)
                    } else {
                        doMeasureFail("")
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    // Network or server errors end the measurement the same way as device errors,
                    // using the server message or an empty string.
                    doMeasureFail(message ?: "")
                }
            })
    }

    /**
     * Keeps only deltaE and threshold from the server result in a history entry, so the added item
     * looks like the entries loaded by getSpectroVerifyHistoryList.
     */
    private fun doMeasureSuccess(item: AlgorithmColorPanelVerifyResultDto) {
        isMeasuring.set(false)
        val spectroVerifyHistoryDto = SpectroVerifyHistoryDto().apply {
            deltaE = item.deltaE
            this.threshold = item.threshold
        }
        // The new entry is added before resetUI, so the status and button reflect loopView1's
        // updated result.
        if (loopIndex == 1) {
            binding?.loopView1?.addData(spectroVerifyHistoryDto)
        }
        resetUI()

    }

    /**
     * Resolves the string resource and delegates to the String overload, so both failure paths
     * reset state identically.
     */
    private fun doMeasureFail(@StringRes strId: Int) {
        doMeasureFail(ResUtils.getString(strId))
    }

    /**
     * Clears the click flag as well as isMeasuring, so any late BLE packet from this attempt is
     * ignored.
     */
    private fun doMeasureFail(message: String) {
        isClickedMeasure = false
        ToastUtils.showToast(message)
        isMeasuring.set(false)
        resetUI()
    }

    /**
     * All views are derived from the computed properties, so calling this after any change to
     * isMeasuring or loopView1 keeps them consistent.
     */
    private fun resetUI() {
        binding?.tvStatus?.text = statusTextString
        binding?.tvDescription?.text = descriptionTextString
        binding?.btnCheck?.setImageResource(btnCheckImageRes)
        // 如果为 null 界面上表示未测量，那么可以被点击，反之，不可被点击
        binding?.buttonsContainer?.isEnabled = result == null
        // The retry button appears only once loopView1 holds a result, and the main button is
        // disabled at the same time.
        binding?.btnRetryMeasure?.visibility = if (result == null) View.GONE else View.VISIBLE
    }

    override fun initDatas() {
        super.initDatas()
        getSpectroVerifyHistoryList()
    }

    /**
     * Runs once from initDatas. With no connected device or an empty serial number, no request is
     * made and loopView1 stays empty.
     */
    private fun getSpectroVerifyHistoryList() {
        val sn = BluetoothLEService.getInstance().connectedDevice?.bluetoothDevice?.serialNo
        if (sn.isNullOrEmpty()) {
            return
        }
        NetworkManager.create(ApiService::class.java)
            .querySpectroVerifyHistoryForClient(HashMap<String, String>().apply {
                set("sn", sn)
            })
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<SpectroVerifyHistoryDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<SpectroVerifyHistoryDto>?) {
                    super.onSuccess(data)
                    data?.let {
                        // 第一条未通过记录的位置，没有则取前 3 条
                        val indexOfFirst = it.indexOfFirst { item -> !item.isPass() }
                        // Keeps entries up to and including the first one that is not a pass, or
                        // at most three if every entry passes. For example, [pass, pass, fail,
                        // pass] gives 3, five passes give 3, a fail first gives 1, and an empty
                        // list gives 0.
                        val firstDataSize =
                            if (indexOfFirst < 0) minOf(3, it.size) else indexOfFirst + 1
                        val firstData = it.subList(0, firstDataSize)
                        // endIndex is capped at the list size, so the second sublist never goes
                        // out of range. For example, a size of 4 with firstDataSize 3 gives the
                        // range [3, 4).
                        val endIndex = minOf(it.size, firstDataSize + 3)
                        val secondData = it.subList(firstDataSize, endIndex)
                        binding?.loopView1?.setData(firstData)
                        resetUI()
                    }
                }
            })
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSpectroDetectBottomSheetBinding = FragmentSpectroDetectBottomSheetBinding.inflate(
        layoutInflater,
        container,
        false
    )

    /**
     * AT_MOST is the presentation model handed to CommonBottomSheetFragment for this sheet.
     */
    override fun buildModel() = BottomSheetModel.AT_MOST

    companion object {

        const val TAG = "SpectroDetectBottomSheetFragment"
        @JvmStatic
        fun newInstance() = SpectroDetectBottomSheetFragment()

        /**
         * 前往白板测量页面
         */
        @JvmStatic
        fun navWhiteDetectPage(fm: FragmentManager, device: FormulaCollectDeviceDto) {
            // Opens this sheet only when the given device is the one currently connected and
            // is3nhDevice() is true. Otherwise it shows a toast or the connect sheet.
            val connectedDevice = BluetoothLEService.getInstance().connectedDevice?.bluetoothDevice
            if (connectedDevice != null && device.id == connectedDevice.id) {
                if (device.is3nhDevice()) {
                    newInstance().showAllowingStateLoss(fm, TAG)
                } else {
                    ToastUtils.showToast("Xrite设备不需要白板检测")
                }
            } else if (connectedDevice == null) {
                // With nothing connected, the user is sent to connect a device instead, and this
                // sheet is not opened.
                DeviceConnectBottomSheetFragment.newInstance()
                    .showAllowingStateLoss(fm, "DeviceConnectBottomSheetFragment")
            } else {
                ToastUtils.showToast("当前设备未连接")
            }
        }
    }
}
