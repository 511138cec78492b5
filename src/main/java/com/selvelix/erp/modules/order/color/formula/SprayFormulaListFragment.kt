/*
 * Shows a paged list of colour formulas loaded through ApiService.listFormulas. The search map
 * arrives through setMaps, which stores it and starts a refresh. getObservable then merges the map
 * into each request. Tapping a row opens ColorBookPreviewDialog; its right button returns the
 * merged formula to the host activity and finishes it.
 */
package com.selvelix.erp.modules.order.color.formula

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.SprayFormulaDto
import com.selvelix.erp.widget.ColorBookPreviewDialog
import com.selvelix.erp.widget.CoverColorMergeDto
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

class SprayFormulaListFragment : BaseListFragment<SprayFormulaDto, SprayFormulaPresenter>() {
    /**
     * Starts empty, so the first load sends no quickSearch.
     */
    private var predicatesMap: Map<String, String> = emptyMap()

    companion object {
        @JvmStatic
        fun newInstance() = SprayFormulaListFragment()
    }

    fun setMaps(map: Map<String, String>) {
        this.predicatesMap = map
        // If the view binding is null, no refresh starts, but the stored map is still used on the
        // next load.
        binding?.smartRefreshLayout?.autoRefresh()
    }

    //单击
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        // Returns silently when the position has no item.
        val bean = mAdapter.getItemOrNull(position) as? SprayFormulaDto ?: return
        // Returns when the fragment has no context, so no dialog is shown.
        ColorBookPreviewDialog.Builder(context ?: return)
            .setDataSource(null, listOf(bean))
            .setRightLisenter { merge: CoverColorMergeDto ->
                // 回传
                val intent = Intent()
                val bundle = Bundle()
                // The result carries merge.formula from the dialog, not the tapped bean.
                bundle.putParcelable("extra_formula", merge.formula)

                intent.putExtras(bundle)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }.build().show()
    }

    override fun getObservable(): Observable<BaseReponse<SprayFormulaDto>> {
        val api = NetworkManager.create(ApiService::class.java)
        val params = getParams()
        params["typeCode"] = "C"
        params["audited"] = "true"
        // Added last, so any key in predicatesMap overrides the same key from getParams, typeCode
        // or audited.
        params.putAll(this.predicatesMap)
        return api.listFormulas(params,)
    }

    override fun getAdapter(): BaseQuickAdapter<SprayFormulaDto, BaseViewHolder> {
        return SprayFormulaAdapter()
    }

    override fun initPresenter(): SprayFormulaPresenter {
        return SprayFormulaPresenter()
    }
}
