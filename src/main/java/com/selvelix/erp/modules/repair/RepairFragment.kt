/*
 * Shows a paged, pull-to-refresh list of repair services for one of two list types, filtered by a
 * sort choice, a service advisor and a service category. Every filter change, and every resume,
 * goes through onRefresh, which resets the page to 1 and calls the presenter's queryServiceList.
 * The presenter answers through queryServicesSuccess or queryServiceFail, which either replace or
 * append the adapter data and move mPage forward. Category options are fetched from the presenter
 * on first use and delivered to getServiceCategoryList. For the repairing type, a
 * ServiceMarkChangeEvent is posted on EventBus on lifecycle changes and after each successful
 * load.
 */
package com.selvelix.erp.modules.repair

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.selvelix.erp.R
import com.selvelix.erp.WebViewActivity
import com.selvelix.erp.adapter.ServiceListAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.bean.dto.ServiceCategoryDto
import com.selvelix.erp.bean.dto.ServiceExportDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.eventbus.ServiceMarkChangeEvent
import com.selvelix.erp.databinding.FragmentRepairBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.widget.CustomLoadMoreView
import com.selvelix.lib_base.base.MetaBean
import com.selvelix.lib_base.utils.EConfigs
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus

/**
 * 描述：车辆维修清单
 */
class RepairFragment : VBaseMVPFragment<FragmentRepairBinding, RepairPresenter>(),
    View.OnClickListener {

    companion object {

        private const val TAG = "RepairFragment"
        const val TYPE_REPAIRING = "repairing"
        const val TYPE_SETTLEMENT = "settlement"

        @JvmStatic
        fun newInstance(type: String, param: String?): RepairFragment {
            val fragment = RepairFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Current filter values passed to queryServiceList. Choosing the "全部" entry stores a
     * placeholder object built from a name only, not null.
     */
    var mSelectedAdvisor: AdvisorTeamMemberDto? = null
    var mSelectedServiceCategoryDto: ServiceCategoryDto? = null
    /**
     * preLoadNumber 2 starts the next page when the list is two items from its end. Disabling
     * load-more on a page that is not full stops a short first page from immediately asking for
     * page 2.
     */
    private val mAdapter: ServiceListAdapter by lazy {
        val adapter = ServiceListAdapter()
        val loadMoreModule = adapter.loadMoreModule
        loadMoreModule.loadMoreView = CustomLoadMoreView()
        loadMoreModule.preLoadNumber = 2
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter
    }

    private var mSelectedIndex = -1
    private var type = TYPE_REPAIRING
    private val serviceCategoryList: ArrayList<ServiceCategoryDto> by lazy { ArrayList() }

    /**
     * Built on first access. If the fragment has no activity at that moment, the lazy value stays
     * null and the dialog never shows.
     */
    private val mTellphoneDialog: ChooseListPopupWindow? by lazy {
        activity?.let { ChooseWindowUtils.create(context = it, title = "拨打电话", callback = object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
            override fun clickItem(item: String?) {
                if (!item.isNullOrEmpty()) {
                    tellPhone(item)
                }
            }
        }) }
    }

    override fun initData() {
        super.initData()
        type = arguments?.getString("type", TYPE_REPAIRING) ?: TYPE_REPAIRING
        // Only repairing lists report visibility. The observer runs on every lifecycle event and
        // sends true once the target state is RESUMED or above, with -1 in place of a count.
        if (type == TYPE_REPAIRING) {
            //添加生命周期事件监听器
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                sendMarkEvent(event.targetState.isAtLeast(Lifecycle.State.RESUMED), -1)
            })
        }
    }

    private var mPage = 1

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = mAdapter
        // Preselects the advisor whose user id matches the logged-in user. If none matches, the
        // field is null and the label falls back to the "all" string.
        mSelectedAdvisor = UserManager.getInstance().advisorList?.find{(it.user?.id == UserManager.getInstance().getUserBean()?.id)}
        val name  = mSelectedAdvisor?.user?.name?: ResUtils.getString(R.string.all)
        binding?.tvStatus?.text = name
        initLisenters()
    }
    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener set in initLisenters, so the list reloads from
        // page 1 each time the fragment resumes.
        binding?.refreshLayout?.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clickRefresh() {
        super.clickRefresh()
        onRefresh()
    }

    private fun initLisenters() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The detail screen gets an id list plus the tapped item's position within it. If the
            // item's id is absent from that list, indexOf puts -1 in currentIndex.
            val ids: List<Long> = mAdapter.getSevenServiceIds(position)
            bundle.putLongArray("ids", ids.toLongArray())
            bundle.putInt("currentIndex", ids.indexOf(mAdapter.getItem(position).id))
            jumpToActivity(OrderDetailActivity::class.java, bundle)
        }
        // Child views must be registered here, or the child click listener below is not called for
        // them.
        mAdapter.addChildClickViewIds(R.id.ivTellPhone, R.id.ivTeacherCheck)
        mAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@OnItemChildClickListener
            mSelectedIndex = position
            when(view.id){
                R.id.ivTellPhone -> {
                    // 点击拨打电话
                    mTellphoneDialog?.setList(arrayListOf(item.cellphone))
                    mTellphoneDialog?.show()
                }
                // 跳转老师检查
                R.id.ivTeacherCheck -> {
                    val bundle = Bundle()
                    bundle.putString("url", EConfigs.BASE_URL+"static/svc.html?serviceId=" + item.id)
                    jumpToActivity(WebViewActivity::class.java, bundle)
                }
            }
        })

        binding?.refreshLayout?.setOnRefreshListener {
            onRefresh()
        }

        // Requests the page held in mPage, which the previous successful load has already
        // advanced.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        binding?.tvTimer?.setOnClickListener(this)
        binding?.tvStatus?.setOnClickListener(this)
        binding?.tvServiceCategory?.setOnClickListener(this)
    }

    fun tellPhone(phone: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    fun onRefresh() {
        // Scrolling to the top before reloading keeps the view from sitting past the end of the
        // shorter first page.
        binding?.recyclerView?.scrollToPosition(0)
        mPage = 1
        loadData()
    }

    private fun loadData() {
        mPresenter.queryServiceList(
            binding?.tvTimer?.text.toString().trim(),
            mPage,
            mSelectedAdvisor,
            mSelectedServiceCategoryDto,
            type)
    }

    /**
     * Stops both refresh and load-more in their failed state. The error view replaces the list
     * only when no rows are shown, so rows already loaded stay visible.
     */
    fun queryServiceFail(message: String?) {
        binding?.refreshLayout?.finishRefresh(false)
        mAdapter.loadMoreModule.loadMoreFail()
        val data = mAdapter.data
        if (data.isNullOrEmpty()) {
            showErrorView(message)
        }
    }

    /**
     * Page 1 replaces the data, and later pages append. For example, with pageCount 3, page 1 sets
     * mPage to 2 and page 2 sets it to 3. When page 3 arrives, loadMoreEnd stops further loading.
     * A null metaBean counts as page 1 of 0, so the data replaces the list and loading ends.
     */
    fun queryServicesSuccess(data: ArrayList<ServiceExportDto>?, metaBean: MetaBean?) {
        val pageIndex = metaBean?.paging?.pageIndex ?: 1
        val pageCount = metaBean?.paging?.pageCount ?: 0
        if (pageIndex == 1) {
            binding?.refreshLayout?.finishRefresh(0)
            mAdapter.setNewInstance(data)
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
            data?.let { mAdapter.addData(it) }
        }

        if (pageIndex < pageCount) {
            mPage++
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }

        // After a load, repairing lists report the server's total itemCount, or 0 when paging is
        // missing.
        if (type == TYPE_REPAIRING) {
            sendMarkEvent(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED),
                metaBean?.paging?.itemCount ?: 0)
        }

    }

    /**
     * Rebuilds the options with an "all" entry first and then opens the dialog. Because the list
     * is no longer empty, later taps on tvServiceCategory reuse it without asking the presenter
     * again.
     */
    fun getServiceCategoryList(data: ArrayList<ServiceCategoryDto>?) {
        serviceCategoryList.clear()
        serviceCategoryList.add(ServiceCategoryDto(name = getString(R.string.all)))
        data?.let { serviceCategoryList.addAll(it) }
        serviceCategoryDialog?.setList(serviceCategoryList)
        serviceCategoryDialog?.show() }

    private val serviceCategoryDialog: ChooseListPopupWindow? by lazy {
        activity?.let {
            ChooseWindowUtils.create(context = it, title = "维修类别", callback = object : ChooseListPopupWindow.ChooseItemClickLisenter<ServiceCategoryDto> {
                override fun clickItem(item: ServiceCategoryDto?) {
                    // Any selection, including the current one, refreshes the list. A null item
                    // clears the filter and empties the label.
                    binding?.tvServiceCategory?.text = item?.name
                    mSelectedServiceCategoryDto = item
                    onRefresh()
                }
            })
        }
    }

    private val timerAlertDialog: ChooseListPopupWindow? by lazy {
        activity?.let {
            ChooseWindowUtils.create(it, "", arrayListOf(ResUtils.getString(R.string.most_new),
                ResUtils.getString(R.string.most_old)), object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                override fun clickItem(item: String?) {
                    // Picking the option already shown does nothing, which avoids a needless
                    // reload.
                    if (item == binding?.tvTimer?.text?.toString()?.trim()) {
                        return
                    }
                    binding?.tvTimer?.text = item
                    onRefresh()
                }
            })
        }
    }
    private fun getAdvisorList(): ArrayList<AdvisorTeamMemberDto> {
        val advisorList = arrayListOf(AdvisorTeamMemberDto(user = UserDto(name = "全部")))
        UserManager.getInstance().advisorList?.let { advisorList.addAll(it) }
        return advisorList
    }

    private val advisorAlertDialog: ChooseListPopupWindow? by lazy {
        activity?.let {
            ChooseWindowUtils.create(context = it, title = "服务顾问", callback = object : ChooseListPopupWindow.ChooseItemClickLisenter<AdvisorTeamMemberDto> {
                override fun clickItem(item: AdvisorTeamMemberDto?) {
                    // Selections are compared by user id, so re-picking the current advisor, or a
                    // null item, triggers no reload.
                    if(item?.user?.id != mSelectedAdvisor?.user?.id && item != null){
                        mSelectedAdvisor = item
                        binding?.tvStatus?.text = mSelectedAdvisor?.user?.name
                        onRefresh()
                    }
                }
            })
        }
    }


    override fun onClick(v: View?) {
        // Drops taps that follow too quickly, so one gesture cannot open a dialog twice or start
        // two fetches.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.tvTimer -> {
                if (timerAlertDialog?.isShowing == true) return
                timerAlertDialog?.show()
            }

            R.id.tvStatus -> {
                if (advisorAlertDialog?.isShowing == true) return
                // The list is rebuilt on every open, so it follows the current contents of
                // UserManager's advisorList.
                advisorAlertDialog?.setList(getAdvisorList())
                advisorAlertDialog?.show()
            }

            R.id.tvServiceCategory -> {
                if (serviceCategoryList.isNotEmpty()) {
                    if (serviceCategoryDialog?.isShowing == true) return
                    serviceCategoryDialog?.show()
                } else {
                    // The first tap only fetches categories. The dialog opens later, when the
                    // presenter delivers them to getServiceCategoryList.
                    mPresenter.getServiceCategoryList()
                }

            }
        }
    }



    /**
     * Posts on the default EventBus. The receiver gets the visibility flag and the count exactly
     * as given here.
     */
    private fun sendMarkEvent(visibility: Boolean, num: Int) {
        EventBus.getDefault().post(ServiceMarkChangeEvent(visibility, num))
    }

    override fun initPresenter(): RepairPresenter {
        return RepairPresenter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentRepairBinding {
        return FragmentRepairBinding.inflate(inflater, container, false)
    }
}
