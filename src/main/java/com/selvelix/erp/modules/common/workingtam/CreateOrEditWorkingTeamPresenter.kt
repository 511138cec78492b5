/*
 * Loads the data for the create-or-edit working team screen and saves it, passing every result
 * back to CreateOrEditWorkingTeamFragment. It loads two lookup lists (team status and bonus type),
 * the active users of the current branch and a single team, and it can create or update a team.
 * Each request shows the progress loader, subscribes through a BaseObserver bound to mRxManager,
 * and hides the loader on both success and failure. A create is chained to a follow-up
 * getWorkingTeam call that reloads the saved team. An update instead shows a toast and closes the
 * page.
 */
package com.selvelix.erp.modules.common.workingtam

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

import java.util.ArrayList

class CreateOrEditWorkingTeamPresenter : BasePresenter<CreateOrEditWorkingTeamFragment>() {
    /**
     * Fetches the lookup list for code "WKGTMSTAT" and passes it to the view unchanged, which may
     * be null or empty.
     */
    fun getWorkingTeamType() {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .commonLookup("WKGTMSTAT")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    // The view gets the list before the loader is hidden. getWorkerBonusType hides
                    // the loader first, but both hide it on success.
                    mIView?.getWorkingTeamTypeSuccess(data)
                    mIView?.hideProgressLoading()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * 奖金类型
     */
    fun getWorkerBonusType() {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .commonLookup("WKTMBSTYPE")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager) {
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.getBonusTypeListSuccess(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * isNew() alone decides between a create and an update. A create ends by reloading the saved
     * team into the view, while an update ends by closing the page.
     */
    fun createOrUpdate(workingTeamDto: WorkingTeamDto) {
        if (workingTeamDto.isNew()) {
            createWorkingTeam(workingTeamDto)
        } else {
            putWorkingTeam(workingTeamDto)
        }
    }


    private fun createWorkingTeam(workingTeamDto: WorkingTeamDto) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .createWorkingTeam(BaseRequest(workingTeamDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Long>(mRxManager) {
                override fun onSuccess(data: ArrayList<Long>?) {
                    super.onSuccess(data)
                    // The first element of the response is taken as the new team's id and reloaded
                    // with the flag set. A null or empty list goes to onFailure with an empty code
                    // and message, so the loader is still hidden.
                    data?.getOrNull(0)?.let {
                        getWorkingTeam(advisorTeamId = it, isCreateOrUpdateSuccess = true)
                    } ?: run {
                        // The loader shown at the start of the create stays up until
                        // getWorkingTeam hides it, because that call skips showing it again when
                        // the flag is true.
                        onFailure("", "")
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * This method is public, so a caller can send a PUT without the isNew() check that
     * createOrUpdate does.
     */
    fun putWorkingTeam(workingTeamDto: WorkingTeamDto) {
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .putWorkingTeam(BaseRequest(workingTeamDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()

                    // Success here only means the request did not fail. The response body is not
                    // read before the toast is shown and the page is closed.
                    ToastUtils.showToast(ResUtils.getString(R.string.modify_success))
                    mIView?.closePage()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * The flag is true only when this is called from createWorkingTeam. In that case the loader is
     * already visible, so it is not shown a second time here.
     */
    fun getWorkingTeam(advisorTeamId: Long, isCreateOrUpdateSuccess: Boolean = false) {
        if (!isCreateOrUpdateSuccess) {
            mIView?.showProgressLoading()
        }

        NetworkManager.create(ApiService::class.java)
            .getWorkingTeam(advisorTeamId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<WorkingTeamDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<WorkingTeamDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // The "create success" toast is shown before the response is checked, so it
                    // still appears when the returned list is empty.
                    if (isCreateOrUpdateSuccess) {
                        ToastUtils.showToast(ResUtils.getString(R.string.create_success))
                    }

                    data?.getOrNull(0)?.let { response ->
                        mIView?.getWorkingTeamSuccess(response)
                    } ?: run {
                        // An empty result goes to onFailure, which hides the loader a second time.
                        // The view is never given a team in that case.
                        onFailure("", "")
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * Requests users with status "A" in the logged-in user's branch, at most 200 of them. With no
     * user or no branch, the branch id sent is "0".
     */
    fun listDetails() {
        val map = hashMapOf<String, String>().apply {
            put("statusCode", "A")
            put("branchId", (UserManager.getInstance().getUserBean()?.branch?.id ?: 0L).toString())
            put("pageSize", "200")
        }
        mIView?.showProgressLoading()
        val observable = NetworkManager.create(ApiService::class.java).listUsers(map).compose(RxHelper.applySchedulers())
        observable.subscribe(object : BaseObserver<UserDto>(mRxManager) {
            override fun onSuccess(data: ArrayList<UserDto>?) {
                super.onSuccess(data)
                mIView?.hideProgressLoading()
                // The list goes to the view as is, so it may be null.
                mIView?.getListUsers(data)
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                mIView?.hideProgressLoading()
            }
        })
    }
}
