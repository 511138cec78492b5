/*
 * Drives paging against the device. refreshData clears every list and counter and sends a CALL
 * asking for the stored sample count; once the fragment stores it, loadData writes one batch of
 * per-index requests for the next page. forPageSize and pageColorPanelList hold the page in
 * flight, and while replies are still awaited both methods return at once.
 */
package com.selvelix.erp.bottomsheet.ble.colorpanel.threenh

import android.util.Log
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.bean.CmdType
import com.selvelix.erp.ble.bean.Command
import com.selvelix.erp.ble.bean.CommandCode
import com.selvelix.erp.bottomsheet.ble.colorpanel.ColorPanelListViewModel
import com.selvelix.erp.utils.CommandFactory
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

class ThreeNHColorPanelListViewModel : ColorPanelListViewModel(){

    companion object {
        private const val TAG = "ThreeNHColorPanelListVi"
    }

    /**
     * Samples not yet answered; set from the device's count reply and lowered by the fragment on
     * each sample reply.
     */
    val spectroStandardSampleTotalCount = AtomicInteger()

    /**
     * Replies still awaited for the current page; above 0 it blocks new loads and refreshes.
     */
    val forPageSize = AtomicInteger(0)

    /**
     * Samples parsed for the current page, held until the fragment moves them into
     * standardSampleList.
     */
    val pageColorPanelList = CopyOnWriteArrayList<ColorPanelDto>()

    override fun loadData() {
        if (forPageSize.get() > 0) {
            return
        }

        // at most 8 samples per page, read from the highest index down
        val remainder = min(spectroStandardSampleTotalCount.get(), 8)
        if (remainder <= 0) {
            return
        }
        // Example: a total of 20 gives remainder 8, index 19 and endIndex 12, so indexes 19 down
        // to 12 are requested. Each reply, parsed or not, lowers the total, so the next page
        // starts lower.
        var  index = max(spectroStandardSampleTotalCount.get()-1 ,0)
        var endIndex = max(spectroStandardSampleTotalCount.get() - remainder,0)
        if(index < endIndex) {
            return
        }
        forPageSize.set(remainder)
        pageColorPanelList.clear()
        var commands = ArrayList<Command>()

        while (index >= endIndex) {
            Log.d(TAG, "loadData: index = $index")
            var command = CommandFactory.createCommandIntData(CmdType.NOTIFICATION.type, CommandCode.NOTIFYCATION_STANDARD_SAMPLE_BY_INDEX.code, index)
            command.return_code = CommandCode.NOTIFYCATION_STANDARD_SAMPLE_BY_INDEX.returnCode
            commands.add(command)
            index--
        }
        // All requests of the page are handed over in one list write.
        BluetoothLEService.getInstance().writeListCharacteristic(commands)

    }

    override fun refreshData() {
        if (forPageSize.get() > 0) {
            return
        }
        // The spinner is raised before the count request; the fragment clears it when the count is
        // 0 or the first page completes.
        refreshing.postValue(true)
        spectroStandardSampleTotalCount.set(0)
        standardSampleList.clear()
        pageColorPanelList.clear()
        forPageSize.set(0)
        var command = CommandFactory.createCommandNoData(CmdType.CALL.type, CommandCode.STANDARD_SAMPLE_TOTAL_COUNT.code)
        BluetoothLEService.getInstance().writeCharacteristic(command, true)


    }
}
