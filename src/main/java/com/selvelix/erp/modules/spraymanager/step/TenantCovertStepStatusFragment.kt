/*
 * Shows one step of a tenant conversion as a list of step details, each pairing a construction
 * reference image with an actual field photo, and lets the user preview, upload, delete or audit
 * those photos. The step comes from the arguments, and setUI puts a reference image at the front
 * of each detail's images before handing a copy of the list to the adapter. A row tap records its
 * index in clickToPosition, and the picker result, the audit popup and the delete callback later
 * act on that row through the presenter. Because the adapter list and step.convertStepDetails
 * share the same order, an adapter index also selects the matching step detail.
 */
package com.selvelix.erp.modules.spraymanager.step

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.selvelix.erp.R
import com.selvelix.erp.adapter.TenantCovertStepDetailAdapter
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.TenantConvertImgDto
import com.selvelix.erp.bean.dto.TenantConvertStepDetailDto
import com.selvelix.erp.bean.dto.TenantConvertStepStatusDto
import com.selvelix.erp.bean.enum_.TenantConvertImgType
import com.selvelix.erp.bean.enum_.TenantConvertStepStatus
import com.selvelix.erp.bean.eventbus.UpdateTenantConvertEvent
import com.selvelix.erp.databinding.FragmentTenantCovertStepStatusBinding
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.pictures.groupCode
import com.selvelix.erp.utils.ChooseWindowUtils
import com.selvelix.erp.utils.OssUploadUtils
import com.selvelix.erp.utils.PictureSelectorUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.view.ChooseListPopupWindow
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.erp.bottomsheet.RejectReasonBottomSheetFragment
import com.selvelix.erp.showAllowingStateLoss
import com.selvelix.erp.stringFilter
import com.selvelix.erp.toSBC
import com.selvelix.lib_base.dto.CommonTypeBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import org.greenrobot.eventbus.EventBus

class TenantCovertStepStatusFragment :
    VBaseMVPFragment<FragmentTenantCovertStepStatusBinding, TenantCovertStepPresenter>() {

    /**
     * Source of every row. It is replaced by resetTenantConvertStepDetailDto and read again by the
     * upload and delete paths.
     */
    private var step: TenantConvertStepStatusDto? = null

    /**
     * Passed to the presenter on upload and update. It is 0 when no id was stored, because
     * Bundle.getLong defaults to 0.
     */
    private var tenantId: Long?=null

    companion object {
        @JvmStatic
        fun newInstance(step: TenantConvertStepStatusDto?,tenantId :Long?=0): TenantCovertStepStatusFragment {
            val args = Bundle().apply {
                // A null tenantId stores no "id" key, so initData reads it back as 0.
                tenantId?.let { putLong("id", it) }
                // The step travels in the arguments too, so initData reads it back when the
                // system recreates the fragment.
                putParcelable("step", step)
            }
            val fragment = TenantCovertStepStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mAdapter by lazy { TenantCovertStepDetailAdapter() }

    /**
     * Index of the row tapped last, or -1 before any tap. The picker result and the audit popup
     * read it after the tap, and getOrNull turns -1 into no action.
     */
    var clickToPosition = -1

    override fun initData() {
        super.initData()
        // The ?: 0 only applies when there are no arguments at all. A missing "id" key already
        // yields 0.
        tenantId = arguments?.getLong("id") ?: 0
        step = arguments?.getParcelable("step")
    }
    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)

        binding?.tvTenantCovertStepType?.text = step?.tenantConvertStepType?.message
        // Two full-width spaces at the start act as a first-line indent. An unknown step type
        // gives an empty description, so only the indent shows.
        binding?.tvInfo?.text = "\u3000\u3000" + getDescription().toSBC().stringFilter()
        binding?.recyclerView?.adapter = mAdapter

        setUI()

        mAdapter.addChildClickViewIds(
            R.id.ivConstructionReference,
            R.id.ivActual,
            R.id.llAuditStatus,
            R.id.btnDescription
        )
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val tenantConvertStepDetailDto = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.llAuditStatus -> {
                    if (tenantConvertStepDetailDto.status?.code == TenantConvertStepStatus.REJECT.code) {
                        //拒绝理由
                        showRefusedReasonDialog(
                            tenantConvertStepDetailDto.comment,
                            "该图片审核未通过"
                        )
                    } else if (tenantConvertStepDetailDto.status?.code == TenantConvertStepStatus.COMMIT.code) {

                        // Only users of the Selvelix tenant can audit a committed image. For other
                        // users the tap does nothing.
                        if (UserManager.getInstance().userBean?.isSelvelixTenant() == true) {
                            //审核操作
                            auditOperationDialog?.show()
                        }

                    }
                }

                R.id.ivConstructionReference -> {
                    //施工参照
                    onPreview(tenantConvertStepDetailDto, true)
                }

                R.id.ivActual -> {
                    //实际
                    val hasActual = tenantConvertStepDetailDto.convertImages.firstOrNull {
                        it.type?.code == TenantConvertImgType.FIELD_PLAN.code
                    }?.imgUrl.isNullOrEmpty().not()

                    if (hasActual) {
                        onPreview(tenantConvertStepDetailDto, false)
                    } else {
                        // Rows whose status code is AUDIT get no picker when they lack a photo, so
                        // the tap does nothing.
                        if (tenantConvertStepDetailDto.status?.code != TenantConvertStepStatus.AUDIT.code) {
                            // The selection is delivered to addPictureLauncher, which uploads it
                            // for the row at clickToPosition.
                            val pictureSelectorUtils = ChooseWindowUtils.createPictureSelector(
                                context,
                                SelectMimeType.ofImage(),
                                1,
                                true,
                                false,
                                0,
                                addPictureLauncher
                            )
                            pictureSelectorUtils?.show()
                        }
                    }
                }

                R.id.btnDescription -> {
                    //介绍
                    showRefusedReasonDialog(
                        tenantConvertStepDetailDto.stepDetailType?.description?.replace(
                            "<br>",
                            "\n"
                        )
                    )
                }
            }

            // This is set after the when block, yet the popup and the picker read it only once the
            // user acts, so they see this row.
            clickToPosition = position
        }

        binding?.llTopContainer?.setOnClickListener {
            // isSelected is the state before the toggle. A selected arrow becomes unselected and
            // hides the info block, and an unselected one shows it.
            val isSelected = binding?.ivExpand?.isSelected ?: false
            binding?.ivExpand?.isSelected = !isSelected
            binding?.llInfoContainer?.visibility = if (isSelected) View.GONE else View.VISIBLE
        }

        binding?.viewMark?.setOnClickListener{
            binding?.llTopContainer?.performClick()
        }
    }

    /**
     * This also rewrites the "step" argument, so a recreated fragment restores the latest step
     * rather than the first one.
     */
    fun resetTenantConvertStepDetailDto(step: TenantConvertStepStatusDto?) {
        this.step = step
        arguments?.putParcelable("step", step)
        setUI()
    }

    private fun setUI() {
        // The list is copied so the adapter owns its own list, but its elements are the same
        // objects as in step.
        val list = step?.convertStepDetails?.toMutableList() ?: mutableListOf()

        list.forEach { tenantConvertStepDetailDto ->
            val path = TenantConvertImgDto()
            path.imgUrl = tenantConvertStepDetailDto.stepDetailType?.imageUrl
            path.type = CommonTypeBean(
                code = TenantConvertImgType.CONSTRUCTION_REFERENCE.code,
                message = "施工参照图"
            )
            // This mutates the shared detail objects. toMutableList copies only the list, not its
            // elements. A detail that already starts with a reference image is left as it is.
            if (tenantConvertStepDetailDto.convertImages.firstOrNull()?.type?.code == TenantConvertImgType.CONSTRUCTION_REFERENCE.code) return@forEach
            // The reference image goes in at index 0 because the guard above only checks the first
            // image, so repeated setUI calls add it only once.
            tenantConvertStepDetailDto.convertImages.add(0, path)
        }

        //任务进度 (3/6)
        val auditNum = list.count {
            it.status?.code == TenantConvertStepStatus.AUDIT.code && it.convertImages.firstOrNull { img -> img.type?.code == TenantConvertImgType.FIELD_PLAN.code && img.imgUrl.isNullOrEmpty().not() } != null
        }

        val stepDetailNum = list.size

        mAdapter.setNewInstance(list)

        val builder = SpanUtils()
            .append(auditNum.toString())
        // An unfinished count is drawn in the colour resource color_52c41a. For 3 of 6 the text is
        // a coloured "3" followed by "/6", and 6 of 6 stays in the default colour.
        if (auditNum != stepDetailNum) {
            builder.setForegroundColor(ResUtils.getColor(R.color.color_52c41a))
        }
        builder.append("/$stepDetailNum")

        binding?.tvStepProgress?.text = builder.create()
    }

    /**
     * 拍照上传
     */
    private val addPictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val selectList = PictureSelector.obtainSelectorList(it.data)
                if (selectList.isNullOrEmpty().not()) {
                    // Indexes step.convertStepDetails with an adapter position, which is valid
                    // because setUI keeps both lists in the same order.
                    val detail = step?.convertStepDetails?.getOrNull(clickToPosition)
                    mPresenter.uploadImage(selectList, detail,tenantId)
                }
            }
        }

    private fun onPreview(
        tenantConvertStepDetailDto: TenantConvertStepDetailDto,
        isReference: Boolean
    ) {
        // Previews all rows' images as one flat list, starting at either the reference or the
        // actual image of the tapped row.
        val list = mAdapter.transformLocalMedias()
        val position = mAdapter.getLocalMediaPositionByStepDetail(
            tenantConvertStepDetailDto,
            isReference
        )

        PictureSelectorUtils.openPreview(
            context, true, false, false, false, false,
            list, position, null,
            object : OnExternalPreviewEventListener {
                // Deletion by position is ignored. Only the media-based callback below syncs a
                // delete.
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }

                override fun onPreviewDelete(media: LocalMedia?) {
                    //删除回调，同步删除
                    val item = getStepByLocalMedia(media) ?: return
                    // The FIELD_PLAN URL is cleared in place on the shared detail before the
                    // presenter is asked to save it. A media with no matching step returns without
                    // any change.
                    item.convertImages.firstOrNull {
                        it.type?.code == TenantConvertImgType.FIELD_PLAN.code
                    }?.imgUrl = ""
                    mPresenter.updateTenantImages(item, true,tenantId)
                }

            }
        )
    }

    /**
     * 接口回调
     */
    fun updateTenantConvertSuccess() {
        hideProgressLoading()
        EventBus.getDefault().post(UpdateTenantConvertEvent(true))
    }

    fun updateTenantConvertFail() {
        hideProgressLoading()
    }

    /**
     * 拒绝理由
     */
    private fun showRefusedReasonDialog(reason: String?, title: String = "") {
        // Null or empty text shows nothing. This covers a rejected row with no comment and a
        // detail with no description.
        if (reason.isNullOrEmpty()) return

        val mCommonDialog = CommonAlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(reason)
            .setLeftButtonTextAndLisenter(getString(R.string.know)) {

            }
            .create()

        mCommonDialog?.show()

    }

    /**
     * 通过预览 获取 TenantConvertStepDetailDto
     */
    private fun getStepByLocalMedia(media: LocalMedia?): TenantConvertStepDetailDto? {
        // Matches the preview media's groupCode against each detail's stepDetailType code and
        // takes the first match.
        return step?.convertStepDetails?.firstOrNull {
            it.stepDetailType?.code == media?.groupCode
        }
    }

    /**
     * 审核操作
     */
    private val auditOperationDialog: ChooseListPopupWindow? by lazy {
        ChooseWindowUtils.create(
            context, null, arrayListOf(
                getString(R.string.audit_pass),
                getString(R.string.audit_refuse),
            ),
            object : ChooseListPopupWindow.ChooseItemClickLisenter<String> {
                override fun clickItem(t: String?) {
                    // Reads the row at selection time, which is the row whose status tap opened
                    // the popup.
                    val tenantConvertStepDetailDto = mAdapter.data.getOrNull(clickToPosition) ?: return

                    if (t == getString(R.string.audit_pass)) {
                        // A pass sends only the detail id. A refusal opens a bottom sheet that
                        // returns the detail and the typed comment for rejectTenantConvert.
                        mPresenter.auditTenantConvert(tenantConvertStepDetailDto.id)
                    } else if (t == getString(R.string.audit_refuse)) {
                        //审核不通过
                        val rejectReasonBottomSheetFragment =
                            RejectReasonBottomSheetFragment.newInstance(
                                tenantConvertStepDetailDto,
                                object : RejectReasonBottomSheetFragment.OnRejectReasonLisenter {
                                    override fun onReject(
                                        convertStepDetailDto: TenantConvertStepDetailDto?,
                                        comment: String?
                                    ) {
                                        mPresenter.rejectTenantConvert(convertStepDetailDto, comment)
                                    }
                                }
                            )
                        rejectReasonBottomSheetFragment.showAllowingStateLoss(
                            childFragmentManager,
                            "RejectReasonBottomSheet"
                        )
                    }
                }
            }
        )
    }

    /**
     * 工程描述
     */
    private fun getDescription(): String {
        // Known step type codes map to their description resources. Any other code, including a
        // null step, maps to -1.
        val resId = when (step?.tenantConvertStepType?.code) {
            "IMGED" -> R.string.IMGED_description
            "WKPRF" -> R.string.WKPRF_description
            "DYGDWPRD" -> R.string.DYGDWPRD_description
            else -> -1
        }

        // The check against -1 keeps getString from being called with an invalid id, so an unknown
        // type yields an empty string.
        return if (resId > 0) getString(resId) else ""
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTenantCovertStepStatusBinding {
        return FragmentTenantCovertStepStatusBinding.inflate(inflater, container, false)
    }

    override fun initPresenter(): TenantCovertStepPresenter {
        return TenantCovertStepPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared upload helper when the fragment is destroyed.
        OssUploadUtils.getInstance().clear()
    }
}
