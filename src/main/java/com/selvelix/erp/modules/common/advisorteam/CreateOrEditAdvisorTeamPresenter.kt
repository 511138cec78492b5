/*
 * Presenter behind the create-or-edit advisor team fragment: it sends the lookup, create, update,
 * fetch and user-list requests and passes each result to the view, which may be null when a
 * callback arrives. Creating a team takes two calls. The create request returns the new id, and
 * getAdvisorTeam then reloads the saved team under the same loading indicator. Updating closes the
 * page straight after the request succeeds. Every observer is registered with mRxManager, and each
 * failure path hides the loading indicator.
 */
package com.selvelix.erp.modules.common.advisorteam

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.AdvisorTeamDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager

class CreateOrEditAdvisorTeamPresenter : BasePresenter<CreateOrEditAdvisorTeamFragment>() {

    /**
     * Fills the bonus-type picker from the common lookup for code "ADVBSTYPE" and hands the view
     * the raw list, which may be null; on success it does not touch the loading indicator.
     */
    fun getAdvisorBonusType(){
        NetworkManager.create(ApiService::class.java)
            .commonLookup("ADVBSTYPE")
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<CommonTypeBean>(mRxManager){
                override fun onSuccess(data: ArrayList<CommonTypeBean>?) {
                    super.onSuccess(data)
                    mIView?.getBonusTypeList(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * isNew() on the dto picks the path: create ends by refetching the saved team, while update
     * ends by closing the page.
     */
    fun createOrUpdate(advisorTeamDto: AdvisorTeamDto){
        if (advisorTeamDto.isNew()){
            createAdvisorTeam(advisorTeamDto)
        }else{
            putAdvisorTeam(advisorTeamDto)
        }
    }

    /**
     * Loading is shown here and left on after a successful post, because getAdvisorTeam is then
     * called with isCreateOrUpdateSuccess = true, skips showing it again, and hides it itself.
     */
    private fun createAdvisorTeam(advisorTeamDto:AdvisorTeamDto){
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .createAdvisorTeam(BaseRequest(advisorTeamDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Long>(mRxManager){
                override fun onSuccess(data: ArrayList<Long>?) {
                    super.onSuccess(data)
                    // The new team's id is read from the first element; a null or empty list goes
                    // to onFailure with empty code and message, so the indicator is still hidden.
                    data?.getOrNull(0)?.let {
                        getAdvisorTeam(it,true)
                    }?:onFailure("","")
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    private fun putAdvisorTeam(advisorTeamDto:AdvisorTeamDto){
        NetworkManager.create(ApiService::class.java)
            .putAdvisorTeam(BaseRequest(advisorTeamDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any>(mRxManager){
                // The response body is ignored; success only means hide loading, toast modify
                // success and close the page.
                override fun onSuccess(data: ArrayList<Any>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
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
     * Pass true only from the create path: loading is already visible then, and the create-success
     * toast is shown. The default false serves a plain load of an existing team.
     */
    fun getAdvisorTeam(advisorTeamId:Long,isCreateOrUpdateSuccess:Boolean = false){
        if (!isCreateOrUpdateSuccess){
            mIView?.showProgressLoading()
        }
        NetworkManager.create(ApiService::class.java)
            .getAdvisorTeam(advisorTeamId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<AdvisorTeamDto>(mRxManager){
                override fun onSuccess(data: ArrayList<AdvisorTeamDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    // Loading is already hidden by this point, so a missing first element reaches
                    // onFailure, which hides it a second time.
                    data?.getOrNull(0)?.let {
                        // The create-success toast waits until the refetch returns data, not just
                        // until the create post succeeds.
                        if (isCreateOrUpdateSuccess){
                            ToastUtils.showToast(ResUtils.getString(R.string.create_success))
                        }
                        mIView?.getAdvisorTeamSuccess(it)
                    }?:onFailure("","")
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }

    /**
     * Loads up to 200 users with status "A" in the current user's branch, with every parameter
     * sent as a string, and passes the possibly-null list to the view.
     */
    fun listDetails(){
        var params: HashMap<String, String> = HashMap<String, String>()
        params.put("statusCode", "A")
        // With no logged-in user or branch, branchId is sent as "0".
        params.put("branchId", (UserManager.getInstance().userBean?.branch?.id ?: 0L).toString())
        params.put("pageSize", "200")
        mIView?.showProgressLoading()
        NetworkManager.create(ApiService::class.java)
            .listUsers(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<UserDto>(mRxManager){
                override fun onSuccess(data: ArrayList<UserDto>?) {
                    super.onSuccess(data)
                    mIView?.hideProgressLoading()
                    mIView?.getListUsers(data)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.hideProgressLoading()
                }
            })
    }



}
