/*
 * Shows a bottom sheet that searches coupons with status code A, one page at a time, and hands the
 * tapped coupon to a SearchCouponLisenter. onViewCreated connects a text watcher, the list adapter
 * and its load-more hook to one request method, getAvaliableCoupons, then sends a first request
 * with an empty name. That method cancels any pending request before it sends a new one. The page
 * field is shared by all three paths: a text change resets it to 1, and each successful response
 * that still has pages left moves it forward, so the next load-more asks for the following page.
 */
package com.selvelix.erp.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.ApiService
import com.selvelix.erp.adapter.SearchCouponAdapter
import com.selvelix.erp.bean.dto.MallCouponDto
import com.selvelix.erp.databinding.FragmentChooseCouponBinding
import com.selvelix.erp.databinding.LayoutEmptyBinding
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.view.BottomSheetModel
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap

class ChooseCouponFragment : CommonBottomSheetFragment<FragmentChooseCouponBinding>() {
    private val mAdapter: SearchCouponAdapter by lazy { SearchCouponAdapter() }
    /**
     * Holds the subscription of the request in flight, so a newer search or the destruction of the
     * view can cancel it.
     */
    private var disposable: Disposable? = null
    /**
     * Page number sent with the next request. It starts at 1, and only a successful response that
     * reports more pages advances it.
     */
    private var page = 1

    companion object {
        @JvmStatic
        fun newInstance(searchLisenter: SearchCouponLisenter): ChooseCouponFragment {
            val fragment = ChooseCouponFragment()

            // The listener is set straight on the instance and is not put into the arguments
            // bundle.
            fragment.lisenter = searchLisenter

            return fragment
        }
    }

    var lisenter: SearchCouponLisenter? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChooseCouponBinding {
        return FragmentChooseCouponBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.searchContainer?.addTextChangedLisenter(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit restarts from page 1 with the trimmed text, so the results for a new
            // keyword replace the list instead of being added to it.
            override fun afterTextChanged(s: Editable?) {
                val key = s.toString().trim().toString()
                page = 1
                getAvaliableCoupons(key)
            }
        })

        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = mAdapter
        // The sheet is dismissed before the chosen coupon is handed to the listener.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()

            lisenter?.onItemClick(mAdapter.getItem(position))
        }

        // Reuses the current trimmed search text with the page already advanced by the last
        // success, so the query stays the same while the page moves on.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            val key = binding?.searchContainer?.getInputString()?.trim()?.toString()
            getAvaliableCoupons(key)
        }

        val header = LayoutEmptyBinding.inflate(LayoutInflater.from(context))
        header.tvNoContentView.setText(com.selvelix.erp.R.string.empty_search)
        header.ivEmpty.setImageResource(com.selvelix.erp.R.drawable.icon_search_empty)
        // This search-empty layout is the view the adapter shows when the list has no items.
        mAdapter.setEmptyView(header.root)

        getAvaliableCoupons("")
    }

    private fun getAvaliableCoupons(name: String?) {
        // Cancels an earlier request that has not finished, so a reply for an older keyword or
        // page cannot reach the adapter after a newer request has started.
        if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()

        val map = HashMap<String, String>()
        // A null name, which load-more passes when the binding or its text is unavailable, is sent
        // as an empty string.
        map["name"] = name ?: ""
        map["statusCode"] = "A"
        map["pageIndex"] = page.toString()
        map["pageSize"] = "20"

        NetworkManager.create(ApiService::class.java)
            .mallCouponse(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<MallCouponDto>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                    // Kept so that the next call or onDestroyView can dispose it.
                    disposable = d
                }

                override fun onSuccess(respone: BaseReponse<MallCouponDto>?) {
                    super.onSuccess(respone)

                    val meta = respone?.meta
                    val list = respone?.data
                    val paging = meta?.paging

                    // The page number is read from the response's paging, not from the page field.
                    // Page 1 replaces the adapter data and any other page appends to it. If paging
                    // is missing, the list is appended.
                    if (paging?.pageIndex == 1) {
                        mAdapter.setNewInstance(list)
                    } else if (list != null) {
                        mAdapter.addData(list)
                    }

                    // Example: pageIndex 2 of pageCount 3 moves page to 3 and allows another
                    // load-more. pageIndex 3 of 3 ends loading, and so does missing paging,
                    // because 0 < 0 is false.
                    if ((meta?.paging?.pageIndex ?: 0) < (meta?.paging?.pageCount ?: 0)) {
                        page++
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // A failed request leaves page unchanged, so a retried load-more asks for the
                    // same page again.
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            })

    }

    override fun onDestroyView() {
        // Cancels the pending request while the view is being torn down, so its callbacks are not
        // handled after this point.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }


}
