/*
 * Shows a paged list of service records for the current user, loaded through SettlementPresenter
 * with pull-to-refresh and load-more. From the list the user can filter by status, flip the time
 * order, open an order detail screen or dial a row's phone number. Each query sends the user id,
 * the labels currently shown in tvTimer and tvStatus, and mPage. The presenter answers through
 * queryServicesSuccess or queryServicesFail, which close the matching refresh indicator and decide
 * whether mPage advances. Reloads from onResume, clickRefresh, putServiceSuccess and a status
 * change all go through refreshLayout.autoRefresh, so each one reaches the listener's onRefresh,
 * which resets mPage to 1.
 */
package com.selvelix.erp.modules.settle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.selvelix.erp.R
import com.selvelix.erp.adapter.ServiceListAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.ServiceDto
import com.selvelix.erp.bean.dto.ServiceExportDto
import com.selvelix.erp.bean.nodes.ServiceNode
import com.selvelix.erp.databinding.FragmentSettleBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.modules.order.OrderDetailActivity
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.FilterPopupWindow
import com.selvelix.lib_base.base.MetaBean
import com.selvelix.lib_base.dto.CommonTypeBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import razerdp.basepopup.BasePopupWindow

/**
 * A simple [Fragment] subclass.
 * Use the [SettleFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SettleFragment : VBaseMVPFragment<FragmentSettleBinding, SettlementPresenter>() {

    private var mDialog: ChooseListPopupWindow? = null
    /**
     * Holds ServiceExportDto rows; a first-page response replaces its data and later pages are
     * appended.
     */
    private val mAdapter: ServiceListAdapter by lazy { ServiceListAdapter() }
    private val mServiceDtoMap: MutableMap<String, ServiceDto> by lazy { mutableMapOf() }

    /**
     * Stays -1 until a row's registered child view is clicked, then holds that row's adapter
     * position.
     */
    private var mSelectedIndex: Int = -1

    /**
     * Built on first access from the hosting activity. If the fragment has no activity at that
     * moment, lazy caches null for the fragment's lifetime and the phone icon shows nothing.
     */
    private val mTellphoneDialog: ChooseListPopupWindow? by lazy {

        activity?.let {
            ChooseListPopupWindow.Builder<String>(it)
                .setTitle("拨打电话")
                .setItemClickLisenter(object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                    override fun clickItem(t: String?) {
                        // A null or empty number is ignored, so the dialer is only opened with
                        // some text after "tel:".
                        if (t != null && t.isNotEmpty()) {
                            tellPhone(t)
                        }
                    }
                })
                .create()
        }
    }
    /**
     * The next page to request. onRefresh resets it to 1, and queryServicesSuccess increments it
     * only while more pages remain, so a failed load-more leaves it unchanged and the next
     * load-more asks for the same page again.
     */
    private var mPage = 1


    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        // The filters' @OnClick handler is wired by SettleFragment_ViewBinding, which only
        // ButterKnife.bind runs (the view-binding base fragment does not call it).
        ButterKnife.bind(this, view)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(getActivity())
        binding?.recyclerView?.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.getItem(position) == null) {
                return@setOnItemClickListener
            }

            val args = Bundle()


            // OrderDetailActivity receives this list as "ids" and the tapped row's place in it as
            // "currentIndex". indexOf yields -1 when the row's id is not in the list; 0 is used
            // only when ids is null.
            val ids = mAdapter.getSevenServiceIds(position)
            val index = ids?.indexOf(mAdapter.getItem(position).id) ?: 0

            args.putLongArray("ids", ids.toLongArray())
            args.putInt("currentIndex", index)
            jumpToActivity(OrderDetailActivity::class.java, args)
        }

        // Child clicks only reach the listener below for view ids registered here, so ivTellPhone
        // must be added before it can open the dialog.
        mAdapter.addChildClickViewIds(R.id.ivTellPhone)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: ServiceExportDto = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {


                R.id.ivTellPhone -> {
                    // The dialog list is replaced on every tap with this row's single number, so
                    // it never shows numbers from rows tapped earlier.
                    mTellphoneDialog?.setList(arrayListOf(item.cellphone))
                    mTellphoneDialog?.show()
                }


            }
            // Set after the when, so any registered child click marks the row, not only the phone
            // icon.
            mSelectedIndex = position
        }

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {


            // Requests whatever page mPage points to; after page 1 succeeds with more pages left,
            // that is page 2.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.queryServiceList(
                    UserManager.getUserBean()?.id.toString(),
                    binding?.tvTimer?.text.toString().trim(),
                    binding?.tvStatus?.text.toString().trim(),
                    mPage
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Starts again at page 1, so a status change or a return to the screen always
                // reloads from the top.
                mPage = 1
                mPresenter.queryServiceList(
                    UserManager.getUserBean()?.id.toString(),
                    binding?.tvTimer?.text.toString().trim(),
                    binding?.tvStatus?.text.toString().trim(),
                    mPage
                )
            }
        })
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    internal fun tellPhone(phone: String?) {
        val tellIntent = Intent()
        tellIntent.action = Intent.ACTION_DIAL
        tellIntent.data = Uri.parse("tel:$phone")
        startActivity(tellIntent)
    }


    private var statusFilterPopupWindow: FilterPopupWindow? = null
    private var timeFilterPopupWindow: FilterPopupWindow? = null
    /**
     * The two time labels. Since choosing the other label only reverses the loaded rows, any
     * change of selection flips the current order.
     */
    private val timerList: ArrayList<String> by lazy {
        arrayListOf(
            ResUtils.getString(R.string.most_new),
            ResUtils.getString(R.string.most_old)
        )
    }
    /**
     * The chosen label text itself, trimmed from tvStatus, is what each query sends as the status
     * filter.
     */
    private val statusList: ArrayList<String> by lazy {
        arrayListOf(
            ResUtils.getString(R.string.all),
            ResUtils.getString(R.string.waiting_settlement),
            ResUtils.getString(R.string.settlemented)
        )
    }

    private fun getOprationList(status: String?): ArrayList<String> {
        var list: ArrayList<String>? = ArrayList()
        if (status == "PR" || status == "IM") {
            list?.add(ResUtils.getString(R.string.projects_and_parts))
            list?.add(ResUtils.getString(R.string.finished))
        }
        if (status == "MC") {
            list?.add(ResUtils.getString(R.string.finished))
        }
        if (status == "AA") {
            list?.add(ResUtils.getString(R.string.settlement))
        }
        return list!!
    }

    private fun showOprationDailog(list: ArrayList<String>) {
        if (mDialog == null) {
            mDialog = activity?.let {
                ChooseListPopupWindow.Builder<String>(it)
                    .setTitle(ResUtils.getString(R.string.operation))
                    .setItemClickLisenter(object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                        override fun clickItem(t: String?) {
                            if (t == ResUtils.getString(R.string.settlement)) {

                                val dto = getServiceDtoByPosotion(mSelectedIndex)
                                dto?.nextStep = CommonTypeBean("PD")
                                mPresenter.putService(dto, true)
                            }

                        }
                    }).create()
            }
        }
        mDialog?.setList(list)
        if (mDialog != null && !mDialog!!.isShowing) {
            mDialog?.show()
        }
    }

    /**
     * autoRefresh starts the refresh animation and calls the listener's onRefresh, so every reload
     * shares one path.
     */
    private fun onRefresh() {
        binding?.refreshLayout?.autoRefresh()
    }


    /**
     * Retries the load through the same refresh path as a pull-down.
     */
    override fun clickRefresh() {
        super.clickRefresh()
        onRefresh()
    }

    /**
     * Reloads from page 1 only when the presenter passes true.
     */
    fun putServiceSuccess(isNeedRefresh: Boolean) {
        if (isNeedRefresh) {
            onRefresh()
        }
    }

    fun queryServicesFail() {
        // Both indicators are closed because the failed request may have come from either a
        // refresh or a load-more.
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        // The error view appears only when nothing is loaded, so a failed later page keeps the
        // rows already shown.
        if (mAdapter.data == null || mAdapter.data.isEmpty()) {
            showErrorView()
        }
    }

    fun queryServicesSuccess(data: ArrayList<ServiceExportDto>?, metaBean: MetaBean?) {
        var list: ArrayList<ServiceNode> = ArrayList()
        data?.forEach {
            list.add(ServiceNode(it))
        }


        // Whether the response is a first page comes from the response's pageIndex, not from
        // mPage. With a null metaBean this is false, so the data is appended rather than replacing
        // the list.
        val isFirstPage = metaBean?.paging?.pageIndex == 1

        if (isFirstPage) {
            binding?.refreshLayout?.finishRefresh()
            mServiceDtoMap.clear()
            mAdapter.setNewInstance(data)
        } else {
            binding?.refreshLayout?.finishLoadMore()
            data?.let { mAdapter.addData(it) }
        }

        // Example: pageIndex 1 with pageCount 3 raises mPage to 2, and pageIndex 2 raises it to 3.
        // At pageIndex 3 the condition fails and no more data is set. A null metaBean compares 1
        // with 0 and also stops paging.
        if ((metaBean?.paging?.pageIndex ?: 1) < (metaBean?.paging?.pageCount ?: 0)) {
            mPage++
        } else {
            binding?.refreshLayout?.setNoMoreData(true)
        }
    }

    private fun getServiceDtoByPosotion(position: Int): ServiceDto? {
        if (position != -1 && position >= mAdapter.itemCount) {

        }

        return null
    }


    fun queryMaintenanceSuccess(data: ArrayList<ServiceDto>?, isNotify: Boolean) {
        if (mSelectedIndex == -1) {
        }
    }

    /**
     * Bound only through the ButterKnife.bind call in initUI.
     */
    @OnClick(R.id.tvStatus, R.id.tvTimer)
    fun clickButtons(v: View?) {
        when (v?.id) {
            R.id.tvTimer -> {
                // Built on the first tap and reused afterwards, so its list and gravity are set
                // just once.
                if (timeFilterPopupWindow == null) {
                    timeFilterPopupWindow = FilterPopupWindow(getActivity(), object : FilterPopupWindow.FilterItemClickLisenter {
                        override fun clickItem(item: String?) {
                            timeFilterPopupWindow?.dismiss()
                            // Picking the label already shown does nothing, which keeps a second
                            // reversal from undoing the order.
                            if (item == binding?.tvTimer?.text.toString().trim()) {
                                return
                            }
                            binding?.tvTimer?.setText(item)
                            // Sorting by time only reverses the loaded list, no reload
                            mAdapter.data.reverse()
                            mAdapter.notifyDataSetChanged()
                        }
                    })
                    timeFilterPopupWindow?.setPopupGravity(
                        BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM
                    )
                    timeFilterPopupWindow?.setList(timerList)
                }

                timeFilterPopupWindow?.showPopupWindow(v)
            }
            R.id.tvStatus -> {

                if (statusFilterPopupWindow == null) {
                    statusFilterPopupWindow = FilterPopupWindow(
                        getActivity(),
                        object : FilterPopupWindow.FilterItemClickLisenter {
                            override fun clickItem(item: String?) {
                                statusFilterPopupWindow?.dismiss()
                                // Choosing the status already shown skips the reload.
                                if (item == binding?.tvStatus?.text.toString().trim()) {
                                    return
                                }
                                binding?.tvStatus?.setText(item)
                                // Reloads from page 1 with the new label that was just written
                                // into tvStatus.
                                binding?.refreshLayout?.autoRefresh()
                            }
                        })
                    statusFilterPopupWindow?.setPopupGravity(
                        BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM
                    )
                    statusFilterPopupWindow?.setList(statusList)
                }

                statusFilterPopupWindow?.showPopupWindow(v)

            }

        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettleBinding {
        return FragmentSettleBinding.inflate(inflater, container, false)
    }


    override fun initPresenter(): SettlementPresenter {
        return SettlementPresenter()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, for example back from OrderDetailActivity. The
        // list jumps to the top and reloads page 1.
        binding?.recyclerView?.scrollToPosition(0)
        onRefresh()
    }

    companion object {
        private val TAG: String? = "SettleFragment"
        /**
         * Factory method to create a new instance of this fragment.
         * The parameters are currently not used.
         *
         * @return A new instance of fragment SettleFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): SettleFragment {
            val fragment = SettleFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
