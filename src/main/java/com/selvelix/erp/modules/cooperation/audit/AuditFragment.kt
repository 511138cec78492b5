/*
 * Lists application documents and opens a dialog screen for the two application kinds it handles.
 * getObservable builds the list request from the shared parameters in getParams plus the APPLY
 * task category. DocumentApplicationAdapter draws the rows, and initPresenter attaches
 * AuditPresenter. A tap goes through onItemClick, which ignores other task types, shows a toast
 * for discarded applications and otherwise fills a Bundle for CommonDialogActivity.
 */
package com.selvelix.erp.modules.cooperation.audit

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.DocumentApplicationAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.DocumentDto
import com.selvelix.erp.bean.enum_.BusinessTaskType
import com.selvelix.erp.bean.enum_.DocumentBusinessProgress
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

class AuditFragment: BaseListFragment<DocumentDto, AuditPresenter>() {


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // If the adapter is null, the handler stops here without doing anything.
        val item = mAdapter?.getItem(position) ?: return
        // Only service discount applications and spray work order surface modify applications
        // react to a tap; every other task type falls through with nothing done.
        if (item.taskType?.code == BusinessTaskType.SERVICE_DISCOUNT_APPLY.code
            || item.taskType?.code == BusinessTaskType.SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLY.code
        ) {
            // A discarded application of either kind only shows a toast and opens nothing.
            if (item.progress?.code == DocumentBusinessProgress.SERVICE_DISCOUNT_RATE_APPLICATION_DISCARD.code
                || item.progress?.code == DocumentBusinessProgress.SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLICATION_DISCARD.code
            ) {
                ToastUtils.showToast(getString(R.string.audit_discard_toast))
                return
            }
            if (item.taskType == null) {
                return
            }
            val type = item.taskType?.code ?: return
            val bundle = Bundle()
            bundle.putString("type", type)
            // Example: a discount application yields type, targetType forAudit and id from
            // sourceId, while a surface modify application yields type and the whole item as a
            // parcel, with no id.
            if (item.taskType?.code == BusinessTaskType.SERVICE_DISCOUNT_APPLY.code) {
                bundle.putString("targetType", "forAudit")
            }
            if (item.taskType?.code == BusinessTaskType.SPRAY_WORK_ORDER_SURFACE_MODIFY_APPLY.code) {
                bundle.putParcelable("item", item)
            } else {
                // A null sourceId leaves id out of the bundle rather than putting in a
                // placeholder.
                item.sourceId?.let {
                    bundle.putLong("id", it)
                }
            }
            jumpToActivity(CommonDialogActivity::class.java, bundle)
        }
    }


    override fun getObservable(): Observable<BaseReponse<DocumentDto>>? {
        val param = getParams()
        // Adds the APPLY category on top of the shared parameters, so the request is narrowed to
        // that task category.
        param["taskCategoryCode"] = "APPLY"
        return NetworkManager.create(ApiService::class.java).listDocuments(param)
    }

    companion object {


        @JvmStatic
        fun newInstance(): AuditFragment {
            return AuditFragment()
        }

    }

    override fun initPresenter(): AuditPresenter {
        return AuditPresenter()
    }

    override fun getAdapter(): BaseQuickAdapter<DocumentDto, BaseViewHolder> {
        return DocumentApplicationAdapter()
    }

    override fun getNoContentString(): String {
        return getString(R.string.empty_search)
    }
}
