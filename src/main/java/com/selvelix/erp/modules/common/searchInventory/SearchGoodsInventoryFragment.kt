/*
 * An inventory search list whose type comes from its arguments. It hands each page load to
 * SearchInventoryPresenter instead of the base observable, and the presenter reports back through
 * queryInventorySuccess. That method uses the page index and page count to decide whether to show
 * the empty view, whether to replace or append rows, and whether load-more continues or ends.
 * Tapping a row opens CommonDialogActivity with that row as a Parcelable.
 */
package com.selvelix.erp.modules.common.searchInventory

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.selvelix.erp.adapter.SearchInventoryAdapter
import com.selvelix.erp.base.BaseSearchListAdapter
import com.selvelix.erp.base.BaseSearchListFragment
import com.selvelix.erp.bean.dto.IInventoryQueryDto
import com.selvelix.erp.bean.enum_.InventoryQueryType
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.lib_base.base.BaseReponse
import io.reactivex.rxjava3.core.Observable

class SearchGoodsInventoryFragment : BaseSearchListFragment<IInventoryQueryDto,SearchInventoryPresenter>() {
    companion object {
        const val TAG = "SearchInventoryFragment"

        @JvmStatic
        fun newInstance(type: InventoryQueryType) : SearchGoodsInventoryFragment {
            return SearchGoodsInventoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type",type)
                }
            }
        }
    }

    /**
     * This default holds until initData runs. It is also the fallback when the "type" argument is
     * missing or is not an InventoryQueryType.
     */
    private var mType = InventoryQueryType.TYPE_BATCH

    override fun initData() {
        // This is set before super.initData() so that anything that call starts already sees the
        // chosen type.
        mType = arguments?.getSerializable("type") as? InventoryQueryType?:InventoryQueryType.TYPE_BATCH
        super.initData()
    }

    override fun onItemClick(view: View, position: Int) {
        super.onItemClick(view, position)
        (mAdapter.getItemOrNull(position) as? IInventoryQueryDto)?.let {
            jumpToActivity(CommonDialogActivity::class.java, Bundle().apply {
                putString("type", "basicInformation")
                // The cast requires every item to be Parcelable. An item that is not Parcelable
                // throws ClassCastException here.
                putParcelable("inventoryDto", it as Parcelable)
            })
        }
    }

    /**
     * This screen loads through the presenter, not through getSearchObservable(), which returns
     * null here. The inMaterialOnly flag is added to the params built for each page.
     */
    override fun searchList() {
        mPresenter.queryInventory(mType,
            getParams().apply {
                put("inMaterialOnly","Y")
            })
    }

    /**
     * For example, pageIndex 2 with pageCount 5 appends rows, increments mPage and completes
     * load-more, while pageIndex 5 with pageCount 5 appends and ends load-more. An index of 0,
     * which the presenter sends when paging is missing, counts as a later page that is also the
     * last.
     */
    fun queryInventorySuccess(pageIndex: Int, pageCount: Int, list: ArrayList<out IInventoryQueryDto>?) {
        if(pageIndex == 1){
            if (list.isNullOrEmpty()){
                showNoContentView(getNoContentString(),getNoContentType())
            }else{
                hideNoContentView()
            }
        }else{
            hideNoContentView()
        }
        // A null list leaves the shown rows unchanged, but the load-more state below is still
        // updated.
        list?.let {
            if(pageIndex == 1){
                mAdapter.setNewInstance(it.toMutableList())
            }else{
                mAdapter.addData(it)
            }
        }
        if (pageIndex < pageCount) {
            // mPage moves forward only when the server reports more pages.
            mPage++
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            // Passing false keeps the load-more footer visible in its end state instead of hiding
            // it.
            mAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    override fun getNoContentString(): String {
        return "\u672a\u627e\u5230\u76f8\u5173\u914d\u4ef6"
    }

    override fun getAdapter(): BaseSearchListAdapter<IInventoryQueryDto> {
        return SearchInventoryAdapter()
    }

    override fun initPresenter(): SearchInventoryPresenter {
        return SearchInventoryPresenter()
    }

    override fun getSearchObservable(): Observable<BaseReponse<IInventoryQueryDto>>? {
        return null
    }

    override fun getSearchHintString(): String {
        return "\u540d\u79f0/\u7f16\u7801/OE\u53f7/\u4ed3\u5e93/\u9002\u7528\u8f66\u578b"
    }

}
