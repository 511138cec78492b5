/*
 * Lists spectro devices, picking the icon by vendor, and shows the white-board calibration button
 * only on the row of the device currently connected over BLE.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.FormulaCollectDeviceDto

class SpectroManagerListAdapter :
    BaseQuickAdapter<FormulaCollectDeviceDto, BaseViewHolder>(R.layout.item_spectro_manager_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FormulaCollectDeviceDto) {
        holder.setText(R.id.tvDeviceModel, item.model?.message)
        holder.setImageResource(
            R.id.ivDeviceIcon,
            if (item.isXriteDevice()) R.drawable.icon_xrite_device else R.drawable.icon_selvelix_device
        )
        holder.setText(R.id.tvDeviceName, item.serialNo)
        //设置白板校准按钮是否显示
        val connectedDevice = BluetoothLEService.getInstance().connectedDevice
        val bluetoothDevice = connectedDevice?.bluetoothDevice
        // The button shows only when the row is a 3nh device whose id equals the connected
        // device's id and needCheck is true; with no connection the ids cannot match, so the
        // button stays hidden.
        val currentIsConnectedDevice = item.is3nhDevice() && bluetoothDevice?.id == item.id
        holder.setGone(R.id.btnWhiteBoardCheck, !currentIsConnectedDevice || !needCheck)
    }

    /**
     * Defaults to true; the setter does not notify the adapter, so a change only appears on rows
     * bound afterwards.
     */
    private var needCheck: Boolean = true

    //是否显示白板校准
    fun setNeedWhiteBoardCheck(need: Boolean) {
        needCheck = need
    }
}
