/*
 * Issues the network calls behind the notification list and hands the results back to the attached
 * NewsFragment through mIView. Each request goes through NetworkManager's ApiService,
 * RxHelper.applySchedulers and a BaseObserver. Each callback reaches the view through a null-safe
 * reference, so nothing is delivered while mIView is null.
 */
package com.selvelix.erp.modules.news

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.ReceivableDto
import com.selvelix.erp.bean.dto.UserMessageDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.enums.NotificationCategory
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.erp.bean.eventbus.NoticeEvent

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.HashMap

class NewsPresenter : BasePresenter<NewsFragment>() {
    fun queryAllMessages(page:Int){
        val params = HashMap<String, String>()
        params["pageIndex"] = "$page"
        // Page size is fixed at 20, and the category is always the business code, matching the
        // adapter's category in NewsFragment.
        params["pageSize"] = "20"
        params["category"] = NotificationCategory.TYPE_BUS.code //消息中心默认业务性消息
        NetworkManager.create(ApiService::class.java)
            .queryUserMessages(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<UserMessageDto>(){
                override fun onSuccess(baseResponse: BaseReponse<UserMessageDto>?) {
                    super.onSuccess(baseResponse)
                    mIView?.queryAllMessagesSuccess(baseResponse)
                }

                override fun onFailure(errorCode: String?, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mIView?.queryAllMessagesFail(msg)
                }

            })

    }

    fun markUserAudiatll(){
        // Without a logged-in user id the call is skipped.
        val userId :Long = UserManager.getUserBean()?.id ?: return
        NetworkManager.create(ApiService::class.java)
            .markUserAuditall(userId.toString())
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(){
                override fun onSuccess(list: ArrayList<Any>?) {
                    super.onSuccess(list)
                    // On success, a NoticeEvent(false) is posted on the default EventBus to its
                    // registered subscribers.
                    val noticeEvent = NoticeEvent(false)

                    EventBus.getDefault().post(noticeEvent)
                }

            })
    }
    /**
     * 回款单单据详情
     */
    fun receivableDetail(detailId:Long?){
        // Shows a progress indicator that both the success and the failure callbacks hide.
        mIView?.showProgressLoading()
        // A null detailId is sent as id "0".
        NetworkManager.create(ApiService::class.java)
            .receivableDetail(mapOf("id" to (detailId ?: 0).toString()))
            .compose(RxHelper.applySchedulers())
            .subscribe(object :BaseObserver<ReceivableDto>(mRxManager) {
                override fun onSuccess(data: java.util.ArrayList<ReceivableDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // Only the first element of the returned list is passed on. An empty or null
                    // list just hides the progress indicator.
                    data?.getOrNull(0)?.let {
                        mIView?.receivableSuccess(it)
                    }
                }
                override fun onFailure(errorCode: String?, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mIView?.hideProgressLoading()
                }
            })
    }
}
