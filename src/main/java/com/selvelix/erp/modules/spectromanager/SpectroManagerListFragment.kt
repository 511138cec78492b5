/*
 * Shows a list of FormulaCollectDeviceDto devices on top of BaseListFragment, which drives loading
 * through the hooks below. getObservable supplies the request, getAdapter builds the rows, and the
 * two no-content methods set the empty state. A tap on a row's white board check button opens a
 * bottom sheet for that row's device.
 */
package com.selvelix.erp.modules.spectromanager

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.SpectroManagerListAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.ble.FormulaCollectDeviceDto
import com.selvelix.erp.bottomsheet.ble.SpectroDetectBottomSheetFragment
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable

class SpectroManagerListFragment :
    BaseListFragment<FormulaCollectDeviceDto, SpectroManagerListPresenter>() {

    companion object {
        @JvmStatic
        fun newInstance(): SpectroManagerListFragment {
            return SpectroManagerListFragment()
        }
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        // Registers the button with the adapter so taps on it are routed to onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.btnWhiteBoardCheck)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)

        // Returns quietly if the position no longer maps to an item, for example when the list
        // changed between the tap and this callback.
        val item = mAdapter.getItemOrNull(position) ?: return

        // childFragmentManager ties the bottom sheet to this fragment's lifecycle rather than the
        // activity's.
        SpectroDetectBottomSheetFragment.navWhiteDetectPage(childFragmentManager, item)
    }

    override fun getObservable(): Observable<BaseReponse<FormulaCollectDeviceDto>> {
        // The base class builds the request parameters through getParams, and its loading code
        // consumes the response.
        return NetworkManager.create(ApiService::class.java).listDeviceManager(getParams())
    }

    override fun getAdapter(): BaseQuickAdapter<FormulaCollectDeviceDto, BaseViewHolder> {
        return SpectroManagerListAdapter()
    }

    override fun initPresenter(): SpectroManagerListPresenter {
        return SpectroManagerListPresenter()
    }

    override fun getNoContentString(): String {
        return "暂无设备"
    }

    override fun getNoContentType(): String {
        return "common_empty"
    }
}
