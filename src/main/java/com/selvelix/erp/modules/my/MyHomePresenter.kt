/*
 * Builds the card list for the "my home" screen from the logged-in user's data and permissions,
 * and fetches dashboard, advisor, business and spray statistics from ApiService. Each result goes
 * to the attached MyHomeFragment through mIView. getList decides which cards exist. The fetch
 * methods are independent, so they can be called in any order; each one runs on schedulers from
 * RxHelper and passes only the first element of the returned list to the view. The advisor queries
 * use today's date formatted as yyyy-MM-dd for both the start and the end, so they cover a single
 * day.
 */
package com.selvelix.erp.modules.my

import com.selvelix.erp.ApiService
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.MyHomeAvatarEntity
import com.selvelix.erp.bean.MyHomeBusinessStatisticsEntity
import com.selvelix.erp.bean.MyHomeCarStatictisEntity
import com.selvelix.erp.bean.MyHomeMultiEntity
import com.selvelix.erp.bean.MyHomePaintOAEntity
import com.selvelix.erp.bean.MyHomePaintingStatisticsEntity
import com.selvelix.erp.bean.dto.AdvisorStatisticsDto
import com.selvelix.erp.bean.dto.AppBusinessReportDto
import com.selvelix.erp.bean.dto.DashboardDto
import com.selvelix.erp.bean.dto.PaintingProductionSummaryDto
import com.selvelix.erp.bean.enum_.SettlementProgress
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.Tools
import com.selvelix.lib_base.http.NetworkManager
import java.util.Calendar

class MyHomePresenter : BasePresenter<MyHomeFragment>() {
    /**
     * The card order is fixed: avatar, then car statistics, then the optional paint OA, business
     * statistics and painting statistics cards. An optional card is added only when its flag is
     * exactly true, so a null user bean yields just the first two cards, and the avatar card gets
     * null fields.
     */
    fun getList(): ArrayList<MyHomeMultiEntity> {
        val cList: ArrayList<MyHomeMultiEntity> = ArrayList()
        val avaterEntity = MyHomeAvatarEntity(
            UserManager.getInstance().userBean?.ssoUser?.wechatUser?.headUrl,
            UserManager.getInstance().userBean?.branch?.name,
            UserManager.getInstance().userBean?.name
        )
        cList.add(MyHomeMultiEntity(avaterEntity))
        val statictisEntity = MyHomeCarStatictisEntity()
        cList.add(MyHomeMultiEntity(statictisEntity))
        // The paint OA card appears for a Selvelix tenant, or for a spray tenant that is also
        // valid; a spray tenant that is not valid gets no card.
        if (UserManager.getInstance().userBean?.isSelvelixTenant() == true || (UserManager.getInstance().userBean?.isSparyTenant() == true
                    && UserManager.getInstance().userBean?.isValideSprayTenant() == true)
        ) {
            val paintOAEntity = MyHomePaintOAEntity()
            cList.add(MyHomeMultiEntity(paintOAEntity))
        }
        if (UserManager.getInstance().userBean?.isHasLookStatementManagerPermission() == true) {
            val businessStatisticsEntity = MyHomeBusinessStatisticsEntity()
            cList.add(MyHomeMultiEntity(businessStatisticsEntity))
        }
        if (UserManager.getInstance().userBean?.isSparyTenant() == true && UserManager.getInstance().userBean?.isHasLookSprayStatisticsPermission() == true) {
            val monthEntity = MyHomePaintingStatisticsEntity(Tools.getSprayStatisticeMonth())
            cList.add(MyHomeMultiEntity(monthEntity))
        }
        return cList
    }

    fun getRepairingAdvisorStatement() {
        NetworkManager.create(ApiService::class.java)
            .dashboard()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<DashboardDto>() {
                override fun onSuccess(data: ArrayList<DashboardDto>?) {
                    super.onSuccess(data)
                    // Only the first DashboardDto is passed on, so a null or empty list hands null
                    // to the view.
                    mIView?.getRepairAdvisorStatement(data?.getOrNull(0))
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // Unlike the two advisor queries, this failure handler calls super.onFailure
                    // before telling the view.
                    mIView?.queryFail()
                }

            })
    }

    /**
     * Requests advisor statistics for today's orders awaiting settlement. The user id is sent
     * twice: as a string in the map and as a one-element list.
     */
    fun getWaitingAdvisorStatement() {
        val reqMap: MutableMap<String, String> = HashMap()
        reqMap["settlementProgressCode"] = SettlementProgress.AWAITING_SETTLEMENT.code
        val formatDate: String =
            DatesUtils.formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
        reqMap["startDate"] = formatDate
        reqMap["endDate"] = formatDate
        // With no user or no id, the method returns before any request, so the view gets neither a
        // success nor queryFail.
        val userId = UserManager.getInstance().userBean?.id?.toLong() ?: return
        reqMap["userId"] = userId.toString()
        NetworkManager.create(ApiService::class.java)
            .statistcsAdvisor(reqMap, listOf(userId))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AdvisorStatisticsDto>() {
                override fun onSuccess(data: ArrayList<AdvisorStatisticsDto>?) {
                    super.onSuccess(data)
                    mIView?.getWaitingSettlementSuccess(data?.getOrNull(0))
                }

                override fun onFailure(code: String?, message: String?) {
                    // super.onFailure is not called here, so the base observer's own failure
                    // handling is skipped.
                    mIView?.queryFail()
                }
            })
    }


    /**
     * Same query as getWaitingAdvisorStatement, but with the settled progress code; the result
     * goes to getSettledSuccess.
     */
    fun getSettledAdvisorStatement() {
        val reqMap: MutableMap<String, String> = HashMap()
        reqMap["settlementProgressCode"] = SettlementProgress.SETTLED.code
        val formatDate: String =
            DatesUtils.formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
        reqMap["startDate"] = formatDate
        reqMap["endDate"] = formatDate
        val userId = UserManager.getInstance().userBean?.id?.toLong() ?: return
        reqMap["userId"] = userId.toString()
        NetworkManager.create(ApiService::class.java)
            .statistcsAdvisor(reqMap, listOf(userId))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AdvisorStatisticsDto>() {
                override fun onSuccess(data: ArrayList<AdvisorStatisticsDto>?) {
                    super.onSuccess(data)
                    mIView?.getSettledSuccess(data?.getOrNull(0))
                }

                override fun onFailure(code: String?, message: String?) {
                    mIView?.queryFail()
                }
            })
    }

    /**
     * The branch compares the passed label with the localized current-month string. Any other
     * value, including null or the default today label, sends only today's date.
     */
    fun businessReport(selectedTimeString: String? = ResUtils.getString(com.selvelix.erp.R.string.today)) {
        val reqMap: MutableMap<String, String> = HashMap()
        val instance = Calendar.getInstance()
        if (selectedTimeString == ResUtils.getString(com.selvelix.erp.R.string.current_month)) {
            reqMap["year"] = instance.get(Calendar.YEAR).toString() + ""
            // Calendar.MONTH counts from 0, so 1 is added; for March, get returns 2 and "3" is
            // sent.
            reqMap["month"] = (instance.get(Calendar.MONTH) + 1).toString() + ""
        } else {
            reqMap["date"] = DatesUtils.formatDate(instance.time, "yyyy-MM-dd").toString()
        }
        NetworkManager.create(
            ApiService::class.java
        )
            .businessReport(reqMap)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AppBusinessReportDto>() {
                override fun onSuccess(data: ArrayList<AppBusinessReportDto>?) {
                    super.onSuccess(data)
                    data?.let {
                        // A null list, an empty list or a null first item leaves the view
                        // uncalled.
                        it.getOrNull(0)?.let {
                            mIView?.businessReportSuccess(it)
                        }
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    // A failure reaches only the base observer; the view is not told.
                    super.onFailure(code, message)
                }
            })
    }

    /**
     * The date range comes from Tools.getSprayStatisticsTime as a start and end pair. This
     * observer is the only one given mRxManager, and it has no failure override.
     */
    fun getSparyBusinessReport() {
        val data: MutableMap<String, String> = HashMap()
        val timeData = Tools.getSprayStatisticsTime()
        data["startDate"] = timeData.first
        data["endDate"] = timeData.second
        NetworkManager.create(ApiService::class.java)
            .enosprayProductionSummary(data)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<PaintingProductionSummaryDto>(mRxManager) {

                override fun onSuccess(data: ArrayList<PaintingProductionSummaryDto>?) {
                    super.onSuccess(data)
                    data?.let {
                        it.getOrNull(0)?.let {
                            mIView?.getSprayBusinessReportSuccess(it)
                        }
                    }
                }
            })
    }

}
