/*
 * Holds the state shared by color panel list screens: the chosen device and panel, the samples
 * shown so far, flags for measuring, refreshing and load-more, and a page number, while subclasses
 * decide how loadData and refreshData fetch samples.
 */
package com.selvelix.erp.bottomsheet.ble.colorpanel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.selvelix.erp.base.BaseViewModel
import com.selvelix.erp.base.SingleLiveEvent
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.data.ErpRepository

abstract class ColorPanelListViewModel : BaseViewModel<ErpRepository>() {

    var device: FormulaCollectDeviceDto? = null

    var selectedColorPanel: ColorPanelDto? = null

    val standardSampleList = ObservableArrayList<ColorPanelDto>()

    val isMeasuring = MutableLiveData(false) // 测量中

    val refreshing = MutableLiveData(false) // 刷新中

    val isLoadMore = SingleLiveEvent<Boolean>() // 是否需要加载更多

    var page = 1 // 当前页码

    abstract fun loadData()

    abstract fun refreshData()

}
