/*
 * Shows a paged list of service materials filtered by status, with MaterialPresenter doing the
 * requests and calling back getMaterialListSuccess or getMaterialListFail. A pull to refresh or a
 * filter change calls refresh(), which requests page 1, and load-more requests mPage; each success
 * either replaces or appends rows and moves mPage on. Tapping a row stores it in
 * mselectedServiceMaterialExportDto and opens an action popup whose choices depend on the row's
 * status. The popup then either opens MaterialDetailActivity with the row's id or sends a status
 * change through the presenter. Listing needs the SERVICE_MATERIAL_QUERY access right.
 */
package com.selvelix.erp.modules.materials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.adapter.MaterialListAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.ServiceMaterialExportDto
import com.selvelix.erp.bean.enum_.ServiceMaterialStatus
import com.selvelix.erp.databinding.FragmentMaterialBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.materials.detail.MaterialDetailActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.widget.CustomLoadMoreView
import com.selvelix.lib_base.base.PageBean
import com.selvelix.lib_base.dto.CommonTypeBean

/**
 * A simple [Fragment] subclass.
 * Use the [MaterialFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MaterialFragment : VBaseMVPFragment<FragmentMaterialBinding, MaterialPresenter>() {
    companion object {
        @JvmStatic
        fun newInstance() =
            MaterialFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Row last tapped in the list, which the action popup's handler reads. It stays null until the
     * first tap, and then the detail screen opens without a serviceId.
     */
    var mselectedServiceMaterialExportDto:ServiceMaterialExportDto?=null
    private val mAdapter: MaterialListAdapter by lazy {
        MaterialListAdapter().apply {
            loadMoreModule.apply {
                this.loadMoreView = CustomLoadMoreView()
                // Load-more fires when the list gets within two rows of its end, and it does not
                // fire while the first page doesn't fill the screen.
                this.preLoadNumber = 2
                this.isEnableLoadMoreIfNotFullPage = false
            }
        }
    }
    /**
     * Next page to request, not the page on screen: refresh() resets it to 1, and each success
     * that is short of pageCount adds one.
     */
    private var mPage = 1

    /**
     * Status filter sent with every list request and shown in tvType.
     */
    var mSelectdType: ServiceMaterialStatus? = ServiceMaterialStatus.ALL

    /**
     * Filter popup offering every ServiceMaterialStatus value. Picking the status already active
     * (compared by code) does nothing; otherwise it updates the label and reloads from page 1.
     */
    private val typeDialog: ChooseListPopupWindow? by lazy {
        val list =
            ArrayList<ServiceMaterialStatus>().apply {
                addAll(ServiceMaterialStatus.values())
            }
        ChooseWindowUtils.create(activity, "筛选", list, object :
            ChooseListPopupWindow.ChooseItemClickLisenter<ServiceMaterialStatus> {
            override fun clickItem(t: ServiceMaterialStatus?) {
                if (mSelectdType?.code == t?.code) { return }
                mSelectdType = t
                resetTypeText()
                refresh()
            }
        })
    }

    /**
     * Built with an empty list that setList refills on each row tap. Choices are matched by their
     * string-resource text, so these resources must match the ones the item click handler offers.
     */
    private val materialDialog: ChooseListPopupWindow? by lazy {
        ChooseWindowUtils.create(activity, "操作", ArrayList<String>(), object:ChooseListPopupWindow.ChooseItemClickLisenter<String>{
            override fun clickItem(t: String?) {
                if (t == getString(R.string.pick_material)) {
                    var bundle = Bundle()
                    mselectedServiceMaterialExportDto?.id?.let {
                        // serviceId is put only when the selected row has an id.
                        bundle.putLong("serviceId" ,it)
                    }
                    jumpToActivity(MaterialDetailActivity::class.java, bundle)
                } else if (t == getString(R.string.pick_material_complete)) {
                    // Sends a copy() of the selected row with its status set to COMPLETE; the row
                    // in the adapter is not changed here.
                    mPresenter.putMaterialStatus(mselectedServiceMaterialExportDto?.copy()?.apply {
                        this.serviceMaterialStatus = CommonTypeBean(ServiceMaterialStatus.COMPLETE.code)
                    })
                } else if (t == getString(R.string.cancel_pick_material_complete)) {
                    // Undoing completion sets the status back to UNCLAIMED.
                    mPresenter.putMaterialStatus(mselectedServiceMaterialExportDto?.copy()?.apply {
                        this.serviceMaterialStatus = CommonTypeBean(ServiceMaterialStatus.UNCLAIMED.code)
                    })
                }
            }
        })
    }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.adapter = mAdapter
        binding?.tvType?.apply {
            // The filter label is shown only if the user's accessRights contain
            // SERVICE_MATERIAL_QUERY.
            visibility = if (UserManager.getInstance().getUserBean()?.accessRights?.find { it == "SERVICE_MATERIAL_QUERY" } != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        resetTypeText()
        setLisenters()
    }

    private fun setLisenters() {
        binding?.refreshLayout?.setOnRefreshListener {
            // Same right as in initUI: without it no request is sent, a no-content view is shown,
            // and the pull is finished as failed.
            if(UserManager.getInstance().getUserBean()?.accessRights?.find { it ==
                            "SERVICE_MATERIAL_QUERY" } == null){
                showNoContentView("没有权限")
                binding?.refreshLayout?.finishRefresh(false)
                return@setOnRefreshListener
            }
            refresh()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.getMaterialList(mSelectdType, mPage)
        }

        binding?.tvType?.setOnClickListener {
            typeDialog?.apply {
                if (this.isShowing) { return@apply }
                typeDialog?.show()
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            var item = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            materialDialog?.apply {
                if (this.isShowing) { return@apply }
                // Rows already COMPLETE offer only the cancel action, and every other status
                // offers picking and marking complete.
                this.setList(if (item.serviceMaterialStatus?.code == ServiceMaterialStatus.COMPLETE.code) {
                    arrayListOf(getString(R.string.cancel_pick_material_complete))
                } else {
                    arrayListOf(getString(R.string.pick_material), getString(R.string.pick_material_complete))
                })
                materialDialog?.show()
                mselectedServiceMaterialExportDto = item
            }
        }
    }

    fun resetTypeText() {
        binding?.tvType?.text = mSelectdType?.message ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Starts the refresh layout's refresh on every resume, including a return from the detail
        // screen.
        binding?.refreshLayout?.autoRefresh()
    }

    override fun clickRefresh() {
        super.clickRefresh()
        binding?.refreshLayout?.autoRefresh()
    }

    fun refresh() {
        // Jumps to the top and requests page 1, so the success callback replaces the rows instead
        // of appending.
        binding?.recyclerView?.scrollToPosition(0)
        mPage = 1
        mPresenter.getMaterialList(mSelectdType, mPage)
    }

    /**
     * With pageCount 3, page 1 replaces the rows and sets mPage to 2, and page 2 appends and sets
     * it to 3. Page 3 appends and ends load-more, because 3 is not below 3. A missing paging
     * counts as page 1 of 0, so the data replaces the rows and load-more ends at once.
     */
    fun getMaterialListSuccess(paging: PageBean?, data: ArrayList<ServiceMaterialExportDto>?) {
        val pageIndex = paging?.pageIndex ?: 1
        val pageCount = paging?.pageCount ?: 0
        if (pageIndex == 1) {
            binding?.refreshLayout?.finishRefresh(0)
            mAdapter.setNewInstance(data)
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
            data?.let {
                mAdapter.addData(it)
            }
        }
        if (pageIndex < pageCount) {
            mPage++
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    fun getMaterialListFail(message: String?) {
        binding?.refreshLayout?.finishRefresh(false)
        mAdapter.loadMoreModule.loadMoreFail()
        // An error view appears only when no rows are loaded, so a failed later page keeps the
        // rows already shown.
        if (mAdapter.data.isNullOrEmpty()) {
            showErrorView(message)
        }
    }

    override fun initPresenter(): MaterialPresenter {
        return MaterialPresenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMaterialBinding {
        return FragmentMaterialBinding.inflate(inflater, container, false)
    }
}
