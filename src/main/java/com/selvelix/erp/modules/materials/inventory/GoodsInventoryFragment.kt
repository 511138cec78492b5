/*
 * A paged list of goods inventory, switchable between batch records and a warehouse-goods summary
 * by picking a query type from a popup in the list header. The header also opens a search screen,
 * and tapping a row opens a detail screen; both screens are CommonDialogActivity, told apart by a
 * "type" extra. loadDatas uses the current query type to choose the endpoint. Both endpoints
 * report through loadDatasSuccess, which manages the empty view, refresh and load-more state, and
 * the page counter.
 */
package com.selvelix.erp.modules.materials.inventory

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.GoodsInventoryListAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.IInventoryQueryDto
import com.selvelix.erp.bean.dto.InventoryConfigQueryDto
import com.selvelix.erp.bean.dto.InventoryQueryDto
import com.selvelix.erp.bean.enum_.InventoryQueryType
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * 物品存货总览
 */
class GoodsInventoryFragment : BaseListFragment<IInventoryQueryDto, BasePresenter<GoodsInventoryFragment>>() {

    /**
     * Starts in batch mode. Only the typeDialog callback changes it, and loadDatas compares its
     * code to choose the endpoint.
     */
    private var mCurrentQueryType = InventoryQueryType.TYPE_BATCH
    private var tvFilter: TextView? = null

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        // The header view comes from getHeaderLayoutResId. The fragment is the click listener for
        // both header views, so taps on them arrive in onClick.
        tvFilter = headerView?.findViewById(R.id.tvFilter)
        tvFilter?.text=mCurrentQueryType.message
        tvFilter?.setOnClickListener(this)
        headerView?.findViewById<TextView>(R.id.tvSearch)?.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            // typeDialog is built lazily on the first tap, when the fragment has a context.
            R.id.tvFilter->typeDialog?.show()

            R.id.tvSearch->{
                val bundle = Bundle()
                bundle.putString("type", "searchInventory")
                // Sends the current mode so the search screen targets the same kind of inventory
                // that the list shows.
                bundle.putSerializable("targetType", mCurrentQueryType)
                jumpToActivity(CommonDialogActivity::class.java, bundle)
            }
            else -> {}
        }
    }

    /**
     * Built once and then reused. It offers every InventoryQueryType value in declaration order.
     */
    private val typeDialog by lazy {
        ChooseWindowUtils.create(context, data = mutableListOf<InventoryQueryType>().apply {
            this.addAll(InventoryQueryType.values())
        }, callback = object : ChooseListPopupWindow.ChooseItemClickLisenter<InventoryQueryType> {
            override fun clickItem(t: InventoryQueryType?) {
                // A null choice is ignored. Any real choice, even the current one, updates the
                // label and reloads the list through onRefresh.
                t?.let {
                    mCurrentQueryType = it
                    tvFilter?.text = mCurrentQueryType.message
                    onRefresh()
                }
            }

        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // getItemOrNull returns null for a position outside the data, so no jump happens then. The
        // item must be Parcelable, or the cast throws.
        mAdapter?.getItemOrNull(position)?.let {
            val bundle = Bundle()
            bundle.putString("type", "basicInformation")
            bundle.putParcelable("inventoryDto", it as Parcelable)
            jumpToActivity(CommonDialogActivity::class.java, bundle)
        }
    }

    override fun getNoContentType(): String {
        return "search_empty"
    }

    override fun getHeaderLayoutResId(): Int {
        return R.layout.header_inventory_list_layout
    }

    companion object {
        @JvmStatic
        fun newInstance(): GoodsInventoryFragment {
            return GoodsInventoryFragment()
        }
    }

    override fun loadDatas() {
        val params = getParams()
        // Both endpoints get this flag on top of the base paging parameters.
        params["inMaterialOnly"] = "Y"
        // Types are compared by code. TYPE_BATCH calls queryGoodsInventories, and every other type
        // calls listInventorySummaryByWarehouseGoods.
        if(mCurrentQueryType.code == InventoryQueryType.TYPE_BATCH.code) {
            NetworkManager.create<ApiService>(ApiService::class.java).queryGoodsInventories(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<InventoryQueryDto>(mRxManger) {
                    override fun onSuccess(response: BaseReponse<InventoryQueryDto>?) {
                        super.onSuccess(response)
                        val datas=response?.data
                        val meta = response?.meta
                        // Missing paging metadata defaults to page 1 of 0 pages. The response is
                        // then handled as a first page and also as the last one, so load-more
                        // ends.
                        loadDatasSuccess(meta?.paging?.pageIndex ?: 1,
                            meta?.paging?.pageCount ?: 0,
                            datas) }

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        // Only the message reaches queryAllMessagesFail. The code goes no further
                        // than the base observer.
                        queryAllMessagesFail(message)
                    }
                })
        }else{

            NetworkManager.create<ApiService>(ApiService::class.java).listInventorySummaryByWarehouseGoods(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(object : BaseObserver<InventoryConfigQueryDto>(mRxManger) {
                    override fun onSuccess(response: BaseReponse<InventoryConfigQueryDto>?) {
                        super.onSuccess(response)
                        val datas=response?.data
                        val meta = response?.meta
                        loadDatasSuccess(meta?.paging?.pageIndex ?: 1,
                            meta?.paging?.pageCount ?: 0,
                            datas)}

                    override fun onFailure(code: String?, message: String?) {
                        super.onFailure(code, message)
                        queryAllMessagesFail(message)
                    }
                })
        }
    }

    /**
     * 加载数据成功
     */
    private fun loadDatasSuccess(pageIndex: Int, pageCount: Int, entities: ArrayList<out IInventoryQueryDto>?) {

        // The empty view depends on data only for page 1. Any later page hides it, even if that
        // page came back empty.
        if (pageIndex == 1) {
            if (entities == null || entities.isEmpty()) {
                showNoContentView(getNoContentString(), getNoContentType())
            } else {
                hideNoContentView()
            }
        } else {
            hideNoContentView()
        }

        if (pageIndex == 1) {
            // finishRefresh(0) ends the refresh without delay. A null first page leaves the old
            // rows in place, while an empty list clears them.
            binding?.smartRefreshLayout?.finishRefresh(0)
            entities?.let {
                mAdapter?.setNewInstance(entities.toMutableList())
            }
        } else {
            // Later pages close the load-more spinner and append their rows.
            mAdapter?.loadMoreModule?.loadMoreComplete()
            entities?.let {
                mAdapter?.addData(entities)
            }
        }


        // For example, pageIndex 2 of pageCount 5 advances page to 3, while pageIndex 5 of 5 calls
        // loadMoreEnd(false). page is incremented rather than set from pageIndex.
        if (pageIndex < pageCount) {
            page += 1
        } else {
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
        }
    }

    /**
     * Returns null. Requests here are made in loadDatas instead.
     */
    override fun getObservable(): Observable<BaseReponse<IInventoryQueryDto>>? {
        return null
    }

    /**
     * One adapter shows both DTO kinds through their shared IInventoryQueryDto type.
     */
    override fun getAdapter(): BaseQuickAdapter<IInventoryQueryDto, BaseViewHolder> {
        return GoodsInventoryListAdapter()
    }

    /**
     * A plain BasePresenter, because the network calls are made directly in this fragment.
     */
    override fun initPresenter(): BasePresenter<GoodsInventoryFragment> {
        return BasePresenter()
    }
}
