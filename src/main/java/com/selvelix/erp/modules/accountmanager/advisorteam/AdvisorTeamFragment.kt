/*
 * Lists advisor teams loaded through listAdvisorTeams with the request parameters from getParams.
 * Tapping an item opens a popup with edit and delete actions. The popup and the confirm dialog are
 * each built lazily once and then reused. At click time they look up the item in mAdapter at
 * clickPositionIndex, so they act on the latest tapped row. Edit opens CommonDialogActivity with a
 * type and an optional id. Delete asks for confirmation, then calls
 * AdvisorTeamPresenter.deleteAdvisorTeam, which refreshes the list on success.
 */
package com.selvelix.erp.modules.accountmanager.advisorteam

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.AdvisorTeamListAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.AdvisorTeamDto
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DividerItemDecoration
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.ScreenUtils
import io.reactivex.rxjava3.core.Observable

/**
 * 顾问组合
 */
class AdvisorTeamFragment : BaseListFragment<AdvisorTeamDto, AdvisorTeamPresenter>() {

    companion object {
        @JvmStatic
        fun newInstance(): AdvisorTeamFragment {
            return AdvisorTeamFragment()
        }
    }

    /**
     * The chosen action is found by comparing the clicked text with the same resource strings used
     * as labels. Two equal labels would send both taps to the first branch.
     */
    private val operationDialog by lazy {
        ChooseWindowUtils.create(
            activity,
            "操作",
            arrayListOf(getString(R.string.add_edit_advisor), getString(R.string.delete_group)),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                override fun clickItem(t: String?) {
                    if (t == getString(R.string.add_edit_advisor)) {
                        val bundle = Bundle()
                        bundle.putString("type", "createOrEditAdvisorTeam")
                        // The id is added only when the row exists and its id is non-null.
                        // Otherwise the screen opens with the type alone, like the create button
                        // in AccountManagerActivity.
                        mAdapter?.getItemOrNull(clickPositionIndex)?.id?.let {
                            bundle.putLong("id", it)
                        }
                        jumpToActivity(CommonDialogActivity::class.java, bundle)
                    } else if (t == getString(R.string.delete_group)) {
                        mAdapter?.getItemOrNull(clickPositionIndex)?.let {
                            // The shared builder gets a new title before each create, so the
                            // prompt names the team tapped most recently.
                            deleteDialog?.setTitle("确认删除“${it.name}”吗？")?.create()?.show()
                        }
                    }
                }
            })
    }

    /**
     * The right button looks up the item when it is pressed, not when the builder is made. A stale
     * index that matches no row does nothing.
     */
    internal val deleteDialog: CommonAlertDialog.Builder by lazy {
        CommonAlertDialog.Builder(activity as Context)
            .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
            .setRightButtonTextAndLisenter(getString(R.string.confirm)) { v: View? ->
                mAdapter?.getItemOrNull(clickPositionIndex)?.let {
                    // A null id skips the call. A zero id is dropped by the presenter.
                    it.id?.let { it1 -> mPresenter?.deleteAdvisorTeam(it1) }
                }
            }
    }

    /**
     * super runs before the popup opens. The popup's actions then read clickPositionIndex.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        operationDialog?.show()
    }

    override fun loadDatas() {
        super.loadDatas()
    }

    override fun getObservable(): Observable<BaseReponse<AdvisorTeamDto>> =
        NetworkManager.create(ApiService::class.java)
            .listAdvisorTeams(getParams())

    override fun getAdapter(): BaseQuickAdapter<AdvisorTeamDto, BaseViewHolder> =
        AdvisorTeamListAdapter()

    override fun getNoContentType(): String = "common_empty"

    override fun initPresenter(): AdvisorTeamPresenter = AdvisorTeamPresenter()

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // 16dp is converted to pixels for the divider spacing.
        return DividerItemDecoration(ScreenUtils.dp2px(16f).toInt())
    }


}
