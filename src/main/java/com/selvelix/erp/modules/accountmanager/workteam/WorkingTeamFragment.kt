/*
 * Shows the working-team list, loaded from listWorkingTeams through the base list fragment, and
 * opens a two-option menu when a row is tapped. The add/edit option opens CommonDialogActivity
 * with a type tag and the row's id. The delete option opens a confirmation dialog whose confirm
 * button asks WorkingTeamPresenter to delete the team. Both dialogs are built lazily once and
 * reused. Each reads clickPositionIndex only when a choice is made, so it acts on the index held
 * at that moment rather than one captured when the dialog was built.
 */
package com.selvelix.erp.modules.accountmanager.workteam

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.WorkingTeamListAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.DividerItemDecoration
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.ScreenUtils
import io.reactivex.rxjava3.core.Observable

class WorkingTeamFragment :  BaseListFragment<WorkingTeamDto,WorkingTeamPresenter>() {
    companion object {
        @JvmStatic
        fun newInstance(): WorkingTeamFragment = WorkingTeamFragment()
    }

    /**
     * The menu matches the picked option by comparing it with the localized label strings. The
     * labels passed in here and the ones checked in clickItem must therefore come from the same
     * resources, or no branch runs.
     */
    private val operationDialog by lazy {
        ChooseWindowUtils.create(
            activity,
            "操作",
            arrayListOf(getString(R.string.add_edit_workteam),getString(R.string.delete_workteam_group)),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                override fun clickItem(t: String?) {
                    if(t == getString(R.string.add_edit_workteam)){
                        val b = Bundle()
                        b.putString("type", "createOrEditWorkingTeam")
                        // If there is no row at the index, or the row has no id, the "id" key is
                        // left out and the bundle carries only the type.
                        mAdapter?.getItemOrNull(clickPositionIndex)?.id?.let {
                            b.putLong("id", it)
                        }
                        jumpToActivity(CommonDialogActivity::class.java, b)
                    }else if(t == getString(R.string.delete_workteam_group)){
                        mAdapter?.getItemOrNull(clickPositionIndex)?.let {
                            // The title is set on the builder each time, before create(), so the
                            // confirmation always names the current row, for example a team called
                            // A gets A inside the quotes.
                            deleteDialog?.setTitle("确认删除“${it.name}”吗？")
                            deleteDialog?.create()?.show()
                        }
                    }
                }
            }
        )
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The same lazily built menu instance is shown on every tap.
        operationDialog?.show()
    }

    override fun loadDatas() {
        super.loadDatas()
    }

    override fun getAdapter(): BaseQuickAdapter<WorkingTeamDto, BaseViewHolder> {
        return WorkingTeamListAdapter()
    }

    override fun getObservable(): Observable<BaseReponse<WorkingTeamDto>> {
        return NetworkManager.create(ApiService::class.java).listWorkingTeams(getParams())
    }

    override fun getNoContentType(): String {
        return "common_empty"
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return DividerItemDecoration(ScreenUtils.dp2px(16F).toInt())
    }

    override fun initPresenter(): WorkingTeamPresenter {
        return WorkingTeamPresenter()
    }

    /**
     * The confirm action reads clickPositionIndex again when it is pressed. If that row has no id,
     * pressing confirm does nothing and no request is sent.
     */
    internal val deleteDialog by lazy {
        CommonAlertDialog.Builder(activity)
            .setLeftButtonTextAndLisenter(getString(R.string.cancel), null)
            .setRightButtonTextAndLisenter(getString(R.string.confirm)) {
                mAdapter?.getItemOrNull(clickPositionIndex)?.id?.let {
                    mPresenter.deleteWorkingTeam(it)
                }
            }
    }


}
