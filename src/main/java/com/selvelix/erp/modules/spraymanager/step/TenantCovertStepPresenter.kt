/*
 * Presenter for the tenant conversion step screen: it uploads a field plan image, writes the step
 * detail back to the server, and may then commit, audit or reject the conversion. An upload goes
 * through uploadImage, then updateTenantImages, then one of two update calls chosen by the current
 * user's tenant flag, then updateTenantConvertImageSuccess. That last method commits only for a
 * step in proposal status that is not an image deletion. Each network callback reports to the
 * fragment through updateTenantConvertSuccess or updateTenantConvertFail. The step detail is
 * changed in place, so the caller's object holds the new image list afterwards.
 */
package com.selvelix.erp.modules.spraymanager.step

import com.selvelix.erp.ApiService
import com.selvelix.erp.R
import com.selvelix.erp.base.BasePresenter
import com.selvelix.erp.bean.dto.CommitDto
import com.selvelix.erp.bean.dto.TenantConvertImgDto
import com.selvelix.erp.bean.dto.TenantConvertStepDetailDto
import com.selvelix.erp.bean.enum_.TenantConvertImgType
import com.selvelix.erp.bean.enum_.TenantConvertStepStatus
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.isNullOrZero
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.OssUploadCallback
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.http.NetworkManager
import com.luck.picture.lib.entity.LocalMedia

class TenantCovertStepPresenter : BasePresenter<TenantCovertStepStatusFragment>() {
    /**
     * 上传图片
     */
    fun uploadImage(files: ArrayList<LocalMedia>, stepDetailDto: TenantConvertStepDetailDto?, tenantId: Long?) {
        // A null step detail returns before the loading indicator is shown, so the view gets no
        // callback at all.
        if (stepDetailDto == null) {
            return
        }
        mIView?.showProgressLoading()
        OssUploadUtils.getInstance().uploadImages(
            files, object : OssUploadCallback() {
                override fun uploadSuccess(alreadyUploadImages: List<LocalMedia>) {
                    super.uploadSuccess(alreadyUploadImages)
                    // 更改租户图片
                    val firstOrNull = alreadyUploadImages.firstOrNull()
                    if (firstOrNull != null) {
                        // An existing FIELD_PLAN entry gets the new path in place. Because apply
                        // returns its non-null receiver, the elvis branch runs only when no such
                        // entry exists. For example, with a list of one image of another type, a
                        // new FIELD_PLAN entry is appended. With a list that already holds a
                        // FIELD_PLAN entry, only its imgUrl is replaced.
                        stepDetailDto.convertImages.firstOrNull { it.type?.code == TenantConvertImgType.FIELD_PLAN.code }
                            ?.apply {
                                imgUrl = firstOrNull.path
                            } ?: stepDetailDto.convertImages.add(TenantConvertImgDto().apply {
                            imgUrl = firstOrNull.path
                            type = CommonTypeBean(
                                TenantConvertImgType.FIELD_PLAN.code,
                                message = ResUtils.getString(R.string.actual_image)
                            )
                        })
                        // Passing false marks this as an upload rather than a deletion, so a step
                        // in proposal status is committed after the update succeeds.
                        updateTenantImages(stepDetailDto, false,tenantId)

                    } else {
                        mIView?.updateTenantConvertFail()
                    }
                }

                override fun uploadFail(message: String?) {
                    super.uploadFail(message)
                    mIView?.updateTenantConvertFail()
                }
            }, "tenantConvertImages"
        )

    }

    /**
     * 更新租户图片
     */
    fun updateTenantImages(
        stepDetailDto: TenantConvertStepDetailDto,
        isDeleteTenantConvertImage: Boolean = true,
        tenantId: Long? =0L
    ) {
        // 更新租户图片
        val user = UserManager.getInstance().userBean
        // Selvelix tenant users update another tenant's conversion by tenantId. Everyone else updates
        // their own without an id.
        if (user?.isSelvelixTenant == true) {
            // enoch管理员更改租户信息
            updateTenantConvertSelvelixImages(tenantId,stepDetailDto, isDeleteTenantConvertImage)
        } else {
            // With the default isDeleteTenantConvertImage of true, callers that pass only the step
            // detail never trigger the commit and get success straight after the update.
            updateTenantCovertImages(stepDetailDto, isDeleteTenantConvertImage)
        }
    }

    /**
     * 更新租户信息
     */
    private fun updateTenantCovertImages(
        stepDetailDto: TenantConvertStepDetailDto,
        isDeleteTenantConvertImage: Boolean = false
    ) {
        // Sends the whole step detail, image list included, as the request body, with no tenant
        // id.
        NetworkManager.create(ApiService::class.java)
            .updateTenantCovert(BaseRequest(stepDetailDto))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any?>(mRxManager) {
                override fun onSuccess(response: BaseReponse<Any?>?) {
                    super.onSuccess(response)
                    // Both update paths continue through this method, which chooses between
                    // committing and reporting success.
                    updateTenantConvertImageSuccess(stepDetailDto, isDeleteTenantConvertImage)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.updateTenantConvertFail()
                }
            })
    }

    /**
     * enoch管理员更新租户转换
     */
    private fun updateTenantConvertSelvelixImages(
        tenantId: Long?,
        stepDetailDto: TenantConvertStepDetailDto,
        isDeleteTenantConvertImage: Boolean = false
    ) {

        // A null or zero tenantId ends here with only the loading hidden. Neither the success nor
        // the fail callback reaches the view. The default tenantId of 0L in updateTenantImages
        // leads here for Selvelix users.
        if (tenantId.isNullOrZero()) {
            mIView?.hideProgressLoading()
            return
        }
        // The tenant id goes in as a separate argument, while the body is the same step detail as
        // in the other update.
        NetworkManager.create(ApiService::class.java)
            .updateTenantConvertSelvelix(
                tenantId!!, BaseRequest(stepDetailDto)
            ).compose(RxHelper.applySchedulers()).subscribe(object : BaseObserver<Any?>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any?>?) {
                    super.onSuccess(data)
                    updateTenantConvertImageSuccess(stepDetailDto, isDeleteTenantConvertImage)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.updateTenantConvertFail()
                }

            })
    }

    /**
     * 更新租户图片成功  状态是方案制定时，提交转换登记
     * @see commitTenantConvert
     */
    private fun updateTenantConvertImageSuccess(
        stepDetailDto: TenantConvertStepDetailDto?,
        isDeleteTenantConvertImage: Boolean = false
    ) {
        // For example, status PROPOSAL with false from uploadImage leads to commitTenantConvert.
        // PROPOSAL with true, or any other status or a null status, reports success directly.
        if (stepDetailDto?.status?.code == TenantConvertStepStatus.PROPOSAL.code && !isDeleteTenantConvertImage) {
            commitTenantConvert(stepDetailDto)
        } else {
            mIView?.updateTenantConvertSuccess()
        }
    }

    /**
     * 提交转换
     */
    private fun commitTenantConvert(
        stepDetailDto: TenantConvertStepDetailDto?
    ) {

        // Without a step id there is nothing to commit, so the image update alone is reported as
        // success.
        val id = stepDetailDto?.id
        if (id == null) {
            mIView?.updateTenantConvertSuccess()
            return
        }
        // A commit failure is reported as fail even though the image update before it has already
        // succeeded on the server.
        NetworkManager.create(ApiService::class.java)
            .commitTenantConvert(id)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any?>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any?>?) {
                    super.onSuccess(data)
                    mIView?.updateTenantConvertSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.updateTenantConvertFail()
                }

            })
    }

    /**
     * 审核转换
     */
    fun auditTenantConvert(convertStepDetailId: Long?) {
        // A null or zero id returns without any view callback and without touching the loading
        // state.
        if (convertStepDetailId.isNullOrZero()) {
            return
        }
        NetworkManager.create(ApiService::class.java)
            .auditTenantConvert(convertStepDetailId!!)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any?>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any?>?) {
                    super.onSuccess(data)
                    mIView?.updateTenantConvertSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.updateTenantConvertFail()
                }
            })
    }

    /**
     * 拒绝租户转换
     */
    fun rejectTenantConvert(stepDetailDto: TenantConvertStepDetailDto?, commit: String?) {
        // A null step detail also returns here, because its id then reads as null.
        if (stepDetailDto?.id.isNullOrZero()) {
            return
        }
        // The reject body carries the user's comment and the step detail type code as the
        // additional operation code. Either may be null.
        val bean = CommitDto()
        bean.comment = commit
        bean.additionalOperationCode = stepDetailDto?.stepDetailType?.code

        NetworkManager.create(ApiService::class.java)
            .rejectTenantConvert(stepDetailDto?.id!!, BaseRequest(bean))
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<Any?>(mRxManager) {
                override fun onSuccess(data: ArrayList<Any?>?) {
                    super.onSuccess(data)
                    mIView?.updateTenantConvertSuccess()
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    mIView?.updateTenantConvertFail()
                }

            })
    }
}
