/*
 * Shows a list of user messages in the TYPE_BUS notification category. getObservable adds that
 * category to the shared request parameters before calling queryUserMessages. getAdapter hands the
 * same category to NewsAdapter, so the request and the rows both take their value from
 * buildNewsCategory. initPresenter attaches NewsPresenter, and an empty list shows the empty_news
 * text.
 */
package com.selvelix.erp.modules.cooperation.news

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.adapter.NewsAdapter
import com.selvelix.erp.base.BaseListFragment
import com.selvelix.erp.bean.dto.UserMessageDto
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.enums.NotificationCategory
import com.selvelix.lib_base.http.NetworkManager
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

class NewsFragment : BaseListFragment<UserMessageDto, NewsPresenter>() {
    companion object {
        @JvmStatic
        fun newInstance(): NewsFragment {
            return NewsFragment()
        }

    }

    override fun getObservable(): Observable<BaseReponse<UserMessageDto>>? {
        val param = getParams()
        param["category"] = buildNewsCategory()
        return NetworkManager.create(ApiService::class.java).queryUserMessages(param)
    }

    override fun getNoContentString(): String {
        return getString(R.string.empty_news)
    }

    override fun getAdapter(): BaseQuickAdapter<UserMessageDto, BaseViewHolder> {
        return NewsAdapter(buildNewsCategory())
    }

    override fun initPresenter(): NewsPresenter {
        return NewsPresenter()
    }

    /**
     * Single source for the category code, so changing it here changes both the query and the
     * adapter together.
     */
    private fun buildNewsCategory(): String {
        return NotificationCategory.TYPE_BUS.code
    }
}
