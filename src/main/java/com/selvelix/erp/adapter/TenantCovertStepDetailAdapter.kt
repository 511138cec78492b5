/*
 * Binds one row per tenant conversion step detail (type, status text and colour, flag icon,
 * construction-reference and field-plan thumbnails) and flattens the rows' images into one preview
 * list of LocalMedia. transformLocalMedias and getLocalMediaPositionByStepDetail both walk the
 * adapter's data in order with the same filter: image type construction reference or field plan,
 * and a non-empty imgUrl. That shared filter and order let a tapped thumbnail be mapped to its
 * index in the preview list, so a change to one filter must be made in the other too.
 */
package com.selvelix.erp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.TenantConvertImgDto
import com.selvelix.erp.bean.dto.TenantConvertStepDetailDto
import com.selvelix.erp.bean.enum_.TenantConvertImgType
import com.selvelix.erp.bean.enum_.TenantConvertStepStatus
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.pictures.newLocalMedia
import com.selvelix.erp.pictures.groupName
import com.selvelix.erp.pictures.groupCode
import com.selvelix.erp.pictures.name
import com.selvelix.erp.pictures.canableDelete
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.view.ImageNameView
import com.luck.picture.lib.entity.LocalMedia

class TenantCovertStepDetailAdapter : BaseQuickAdapter<TenantConvertStepDetailDto, BaseViewHolder>(R.layout.item_tenant_covert_step_detail_layout) {

    override fun convert(holder: BaseViewHolder, item: TenantConvertStepDetailDto) {
        // False when there is no logged-in user bean, which keeps the flag hidden for COMMIT rows.
        val selvelixTenant = UserManager.getInstance().userBean?.isSelvelixTenant() == true
        holder.setText(R.id.tvStepDetailType, item.stepDetailType?.message)
        holder.setText(R.id.tvStepDetailStatus, item.status?.message ?: "")
        //设置描述按钮
        holder.setGone(R.id.btnDescription, item.stepDetailType?.description.isNullOrEmpty())
        // A null or unlisted status code matches no branch, so neither the status colour nor the
        // flag is set for it here.
        when (item.status?.code) {
            TenantConvertStepStatus.AUDIT.code -> {
                holder.setTextColor(R.id.tvStepDetailStatus, ResUtils.getColor(R.color.color_52c41a))
                holder.setGone(R.id.ivFlag, true)
            }
            TenantConvertStepStatus.REJECT.code -> {
                holder.setTextColor(R.id.tvStepDetailStatus, ResUtils.getColor(R.color.color_ff4d4f))
                holder.setGone(R.id.ivFlag, false)
                holder.setImageResource(R.id.ivFlag, R.drawable.icon_question)
            }
            TenantConvertStepStatus.COMMIT.code -> {
                holder.setTextColor(R.id.tvStepDetailStatus, ResUtils.getColor(R.color.color_BFBFBF))
                // A committed step shows the more icon only to a Selvelix tenant user.
                holder.setGone(R.id.ivFlag, !selvelixTenant)
                holder.setImageResource(R.id.ivFlag, R.drawable.icon_more_v)
            }
            TenantConvertStepStatus.PROPOSAL.code -> {
                holder.setTextColor(R.id.tvStepDetailStatus, ResUtils.getColor(R.color.color_BFBFBF))
                holder.setGone(R.id.ivFlag, true)
            }
        }
        // The first image of the wanted type is shown; with no such image the view gets a null
        // URL.
        holder.getViewOrNull<ImageNameView>(R.id.ivConstructionReference)?.let { ivImg ->
            val img = item.convertImages.find { it.type?.code == TenantConvertImgType.CONSTRUCTION_REFERENCE.code }
            ivImg.setImageUrl(img?.imgUrl)
        }
        holder.getViewOrNull<ImageNameView>(R.id.ivActual)?.let { ivImg ->
            val img = item.convertImages.find { it.type?.code == TenantConvertImgType.FIELD_PLAN.code }
            ivImg.setImageUrl(img?.imgUrl)
        }

    }

    /**
     * 转换预览图片
     */
    fun transformLocalMedias(): ArrayList<LocalMedia> {
        return data.flatMap { step ->
            //只显示 施工图纸和现场平面图
            step.convertImages.filter {
                (it.type?.code == TenantConvertImgType.FIELD_PLAN.code || it.type?.code == TenantConvertImgType.CONSTRUCTION_REFERENCE.code) && !it.imgUrl.isNullOrEmpty()
            }.map { convertImg ->
                newLocalMedia(convertImg.imgUrl).apply {
                    groupName = step.stepDetailType?.message
                    groupCode = step.stepDetailType?.code
                    name = convertImg.type?.message
                    // Only field-plan images of steps in REJECT, COMMIT or PROPOSAL may be
                    // deleted; reference images and images of any other status, such as AUDIT, may
                    // not.
                    canableDelete = if (convertImg.type?.code == TenantConvertImgType.FIELD_PLAN.code) {
                        when (step.status?.code) {
                            TenantConvertStepStatus.REJECT.code -> true
                            TenantConvertStepStatus.COMMIT.code -> true
                            TenantConvertStepStatus.PROPOSAL.code -> true
                            else -> false
                        }
                    } else {
                        false
                    }
                }
            }

        }.run {
            // Copies the flattened list into an ArrayList to match the declared return type.
            ArrayList(this)
        }
    }

    /**
     * Counts the matched images of every step before the first one whose type code equals the
     * given step's. A reference image gets that count and a field plan gets one more. Example:
     * earlier steps with 2 and 1 images, field plan tapped, gives 2 + 1 + 1 = 4.
     */
    fun getLocalMediaPositionByStepDetail(stepDetailDto: TenantConvertStepDetailDto, isReference: Boolean): Int {
        var mediaPosition = 0
        data.forEach { stepDetail ->
            val inCurrentStepDetail = (stepDetail.stepDetailType?.code == stepDetailDto.stepDetailType?.code)
            if (inCurrentStepDetail) {
                // 如果点击的是施工图纸，那么就是第一项
                if (!isReference) mediaPosition++
                return mediaPosition
            }
            // 不在当前 step detail 中,那么就跳过当前的 step detail
            val nextPosition = stepDetail.convertImages.filter {
                (it.type?.code == TenantConvertImgType.CONSTRUCTION_REFERENCE.code || it.type?.code == TenantConvertImgType.FIELD_PLAN.code) && !it.imgUrl.isNullOrEmpty()
            }.size

            mediaPosition += nextPosition

        }

        // With no matching step, the total image count is returned, plus one for a field plan.
        if (!isReference) mediaPosition++
        return mediaPosition
    }
}
