/*
 * Lists business documents and lets the user pay, put on credit or view the receivable behind one
 * of them. A child view click builds a menu whose entries depend on the document's progress. The
 * chosen entry goes to OperationPresenter.receivableDetail, which loads the receivable and calls
 * back receivableSuccess with the entry text. receivableSuccess matches that text against the same
 * string resources to open the payment dialog screen, the credit bottom sheet or the detail
 * screen. It shows an alert instead when the receivable is already paid or on credit, and both
 * alerts and a successful credit call clickRefresh to reload the list.
 */
package com.selvelix.erp.modules.cooperation.operation

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.OperationDocumentAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.DocumentDto
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bean.enum_.DocumentBusinessStatus
import com.selvelix.erp.bean.enum_.ReceivableStatus
import com.selvelix.erp.bottomsheet.CreditBottomSheetFragment
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.receivable.ReceivableDetailActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

class OperationFragment : BaseListFragment<DocumentDto, OperationPresenter>() {
    companion object {
        @JvmStatic
        fun newInstance(): OperationFragment {
            return OperationFragment()
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onItemChildClick(adapter, view, position)
        val item = mAdapter?.getItemOrNull(position) ?: return
        val receivableTypes = ArrayList<String>()
        // Example: a document in SERVICE_DEBT gets pay, credit and detail, and one in
        // SERVICE_CREDIT gets pay and detail; any other progress, including null, gets only
        // detail.
        when (item.progress?.code) {
            DocumentBusinessStatus.SERVICE_DEBT.code -> {
                receivableTypes.add(getString(R.string.receiveable_pay))
                receivableTypes.add(getString(R.string.receiveable_credit))
            }
            DocumentBusinessStatus.SERVICE_CREDIT.code -> {
                receivableTypes.add(getString(R.string.receiveable_pay))
            }
        }
        // Detail is appended last in every case, so the menu is never empty.
        receivableTypes.add(getString(R.string.receiveable_detail))
        ChooseWindowUtils.show(
            activity,
            "操作",
            receivableTypes,
            object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                override fun clickItem(t: String?) {
                    // Passes the menu text itself as the action, which receivableSuccess later
                    // matches against the same string resources. The row is read again through
                    // clickPositionIndex when the choice is made.
                    mPresenter.receivableDetail(mAdapter?.getItemOrNull(clickPositionIndex)?.sourceId, t)
                }
            })

    }

    /**
     * Called by the presenter with the loaded receivable and the chosen menu text; text that
     * matches none of the three entries does nothing.
     */
    fun receivableSuccess(receivableDto: ReceivableDto, type: String?) {
        if (type == getString(R.string.receiveable_pay)) {
            // A paid receivable is not sent to the payment screen; the alert is shown in its
            // place.
            if (receivableDto.status?.code == ReceivableStatus.PAID.code) {
                paiedDialog?.show()
                return
            }
            val bundle = Bundle()
            bundle.putString("type", "receivable")
            bundle.putParcelable("receivableDto", receivableDto)
            jumpToActivity(CommonDialogActivity::class.java, bundle)
        } else if (type == getString(R.string.receiveable_credit)) {
            // The credit path checks the credited state before the paid state, and either one
            // shows its alert and stops.
            if (receivableDto.status?.code == ReceivableStatus.CREDIT.code) {
                creditedDialog?.show()
                return
            }
            if (receivableDto.status?.code == ReceivableStatus.PAID.code) {
                paiedDialog?.show()
                return
            }
            CreditBottomSheetFragment.newInstance(receivableDto, object : CreditBottomSheetFragment.OnCreditResultLisenter {
                override fun onCreditSuccess() {
                    // Reloads the list after a successful credit so the document's new state is
                    // fetched.
                    clickRefresh()
                }

            }).show(childFragmentManager, "creditDialog")
        } else if (type == getString(R.string.receiveable_detail)) {
            val bundle = Bundle()
            bundle.putParcelable("receivableDto", receivableDto)
            jumpToActivity(ReceivableDetailActivity::class.java, bundle)
        }
    }

    override fun getObservable(): Observable<BaseReponse<DocumentDto>>? {
        val param = getParams()
        // Uses the same listDocuments call as the audit list, but with the BUSINESS category in
        // place of APPLY.
        param["taskCategoryCode"] = "BUSINESS"
        return NetworkManager.create(ApiService::class.java).listDocuments(param)
    }

    override fun initPresenter(): OperationPresenter {
        return OperationPresenter()
    }

    override fun getAdapter(): BaseQuickAdapter<DocumentDto, BaseViewHolder> {
        return OperationDocumentAdapter()
    }

    /**
     * Built from activity on first use and then reused; its button reloads the list.
     */
    private val creditedDialog by lazy {
        CommonAlertDialog.Builder(activity)
            .setTitle("单据已挂账")
            .setRightButtonTextAndLisenter(getString(R.string.know), { clickRefresh() })
            .create()
    }

    /**
     * Shared by the pay and credit paths for receivables already paid; its button also reloads the
     * list.
     */
    private val paiedDialog by lazy {
        CommonAlertDialog.Builder(activity)
            .setTitle("单据已结清")
            .setRightButtonTextAndLisenter(getString(R.string.know), { clickRefresh() })
            .create()
    }
}
