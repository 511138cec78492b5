/*
 * Polls the account detail endpoint while the bind window's view exists and hands the first
 * non-empty WeChat union id to the base window's onBound. onViewCreated posts the first poll after
 * one interval. Each reply either ends polling, when a union id is found, or posts the next poll
 * through schedule, and a failed call posts one as well. onDestroyView drops the pending poll and
 * the running request. newInstance stores the user id, url and name in the arguments that
 * queryBindState and the base class read.
 */
package com.selvelix.erp.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.selvelix.erp.ApiService
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.manager.RxManager

/**
 * The WeChat bind window of an account (argument "userId"). While it is shown it asks the server
 * every few seconds for the account, and once the account has a WeChat union id the binding is
 * done.
 */
class UserWXBindPopupWindow : WXBindPopupWindow() {

    /**
     * Collects the request subscriptions through BaseObserver so that onDestroyView can cancel one
     * still in flight.
     */
    private val rxManager = RxManager()
    private val handler = Handler(Looper.getMainLooper())
    private val pollRunnable = Runnable { queryBindState() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first query starts after 3000 ms, not at once. Later polls are posted only after the
        // previous reply, so requests follow one another.
        handler.postDelayed(pollRunnable, POLL_INTERVAL)
    }

    private fun queryBindState() {
        // A missing argument and a null id from newInstance both come out as 0L, which stops
        // polling here.
        val userId = arguments?.getLong(ARG_USER_ID, 0L) ?: 0L
        // Once onBound has set wxchatUnionId, a poll returns without a request, and nothing
        // schedules a further poll.
        if (userId == 0L || wxchatUnionId != null) return
        NetworkManager.create(ApiService::class.java)
            .userDetail(userId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<UserDto>(rxManager) {
                override fun onSuccess(data: ArrayList<UserDto>?) {
                    super.onSuccess(data)
                    // An empty list, or a null at any step of the chain, gives null, so another
                    // poll is scheduled.
                    val unionId = data?.getOrNull(0)?.ssoUser?.wechatUser?.unionId
                    if (!unionId.isNullOrEmpty()) {
                        onBound(unionId)
                    } else {
                        schedule()
                    }
                }

                // Errors don't end the polling: the next try follows after the same 3000 ms.
                override fun onFailure(code: String?, message: String?) {
                    schedule()
                }
            })
    }

    private fun schedule() {
        // binding is null once the base onDestroyView has run, so a reply that comes later posts
        // nothing.
        if (binding != null) handler.postDelayed(pollRunnable, POLL_INTERVAL)
    }

    override fun onDestroyView() {
        // Drops the pending poll and cancels the request before super clears binding.
        handler.removeCallbacks(pollRunnable)
        rxManager.unsubscribe()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_USER_ID = "userId"
        private const val POLL_INTERVAL = 3000L

        @JvmStatic
        fun newInstance(
            userId: Long?,
            url: String,
            name: String?,
            lisenter: WXBindDismissLisenter?
        ): UserWXBindPopupWindow {
            return UserWXBindPopupWindow().apply {
                arguments = Bundle().apply {
                    // A null userId is stored as 0L, and queryBindState then never queries.
                    putLong(ARG_USER_ID, userId ?: 0L)
                    putString(ARG_URL, url)
                    putString(ARG_NAME, name)
                }
                this.lisenter = lisenter
            }
        }
    }
}
