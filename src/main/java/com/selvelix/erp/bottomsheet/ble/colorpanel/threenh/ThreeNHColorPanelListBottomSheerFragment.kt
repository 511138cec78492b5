/*
 * Reads a device's stored standard samples over BLE one page at a time and shows them in a bottom
 * sheet. It observes replies from the shared BLE service. A total-count reply stores the count and
 * starts the first page, and each sample notification is parsed and buffered in the view model's
 * page list. queryStandardSample counts every reply down against both the remaining total and the
 * page size. When either reaches zero, it moves the page into the visible list and settles the
 * refresh and load-more flags, while pull-to-refresh and load-more go to the view model.
 */
package com.selvelix.erp.bottomsheet.ble.colorpanel.threenh

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.selvelix.erp.getViewModels
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.bean.CmdType
import com.selvelix.erp.ble.bean.CommandCode
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListBottomSheetFragment
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListViewModel
import com.selvelix.erp.parseMasterStandard
import com.selvelix.erp.readInt32LE
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThreeNHColorPanelListBottomSheerFragment :
    ColorPanelListBottomSheetFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ThreeNHColorPanelListBottomSheerFragment()
    }

    override fun initViews() {
        super.initViews()
        var receiveData = BluetoothLEService.getInstance().receiveData
        // Observing with the fragment as owner ties delivery to its lifecycle; null values are
        // skipped.
        receiveData.observe(this){ res->
            if (res == null) {
                return@observe
            }
            var data = res.dataArray.toByteArray()

            if(res.cmd_type == CmdType.RETURN.type) {
                val type = res.cmdCode
                if (type == CommandCode.STANDARD_SAMPLE_TOTAL_COUNT.code) {
                    // The count is read from the payload starting at byte offset 4.
                    val count =
                        data.readInt32LE(4)
                    threenColorPanelViewModel.spectroStandardSampleTotalCount.set(count)
                    // With no samples no page is requested, so no notification will arrive to
                    // clear the spinner; it is cleared here instead.
                    if(count > 0) {
                        threenColorPanelViewModel.loadData()
                    } else {
                        threenColorPanelViewModel.refreshing.postValue(false)
                    }
                }
            } else if(res.cmd_type == CmdType.NOTIFICATION.type) {
                // 2: notification carrying one standard sample
                if(res.cmdCode == 2){
                    var standardSample = data.parseMasterStandard()
                    if (standardSample != null) {
                        // The sample is tagged with the serial number and model of the device it
                        // came from.
                        standardSample?.deviceSerialNo = viewModel.device?.serialNo
                        standardSample?.deviceModel = viewModel.device?.model
                    }
                    // A sample that fails to parse waits 2 seconds, then still counts as one reply
                    // of the page and lowers the remaining total, since its index was consumed.
                    lifecycleScope.launch {
                        if(standardSample == null) {
                            delay(2000)
                        } else {
                            threenColorPanelViewModel.pageColorPanelList.add(standardSample)
                        }
                        queryStandardSample(true)
                    }
                }
            }

        }

    }
    override fun onRefresh() {
        super.onRefresh()
        viewModel.refreshData()
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadData()
    }

    override fun initViewModel(): ColorPanelListViewModel =
        getViewModels(ThreeNHColorPanelListViewModel::class)


    /**
     * initViewModel creates a ThreeNHColorPanelListViewModel, so this cast matches the instance it
     * holds.
     */
    private val threenColorPanelViewModel
        get() = viewModel as ThreeNHColorPanelListViewModel

    /**
     * Example: with a total of 3 the page size is 3, so after three replies both reach 0, the page
     * is flushed and isLoadMore posts false; with a total of 20, eight replies leave a total of 12
     * and a page size of 0, so the page is flushed and isLoadMore posts true.
     */
    private fun queryStandardSample(isSuccess: Boolean = false) {
        Log.d(TAG, "queryStandardSample: count = ${threenColorPanelViewModel.spectroStandardSampleTotalCount.get()}")
        if(isSuccess) {
            threenColorPanelViewModel.spectroStandardSampleTotalCount.decrementAndGet()
        }
        threenColorPanelViewModel.forPageSize.decrementAndGet()
        if (threenColorPanelViewModel.spectroStandardSampleTotalCount.get() > 0 && threenColorPanelViewModel.forPageSize.get() > 0) {
            return
        } else {
            threenColorPanelViewModel.standardSampleList.addAll(threenColorPanelViewModel.pageColorPanelList)
            threenColorPanelViewModel.pageColorPanelList.clear()
            // Zeroing the page size lets the forPageSize guard in loadData and refreshData accept
            // the next call.
            threenColorPanelViewModel.forPageSize.set(0)
            stopRefreshing()
            stopLoading()
        }
    }
    private fun stopLoading() {
        if (threenColorPanelViewModel.spectroStandardSampleTotalCount.get() > 0) {
            threenColorPanelViewModel.isLoadMore.postValue(true)
        } else {
            threenColorPanelViewModel.isLoadMore.postValue(false)
        }
    }

    private fun stopRefreshing() {
        if (threenColorPanelViewModel.refreshing.value == true) {
            threenColorPanelViewModel.refreshing.postValue(false)
        }
    }
    override val TAG: String
        get() = "ThreeNHColorPanelListBottomSheerFragment"
}
