/*
 * Binds a part row, view type 2, for one job: its name via handleProjectNameByJob, a check icon
 * driven by the job's disable and isChecked flags, an operate button labelled from processStatus,
 * and a late-type icon beside the name. The payload overload redraws only the check icon when the
 * adapter sends PAYLOADS_CHECKED, leaving the text, button and icon as last bound.
 */
package com.selvelix.erp.adapter.sprayflow.part

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderLateType
import com.selvelix.erp.bean.dto.sprayflow.ProcessStatus
import com.selvelix.erp.bean.dto.sprayflow.handleProjectNameByJob
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartItemEntity
import com.selvelix.erp.utils.ResUtils
import com.selvelix.lib_base.utils.ScreenUtils
import android.widget.ImageView
import android.widget.TextView

class SprayShopChoosePartItemProvider : BaseItemProvider<SprayFlowChoosePartEntity>() {
    override val layoutId: Int
        get() = R.layout.item_spray_shop_part_layout

    override val itemViewType: Int
        //施工项目类型
        get() = 2

    override fun convert(helper: BaseViewHolder, item: SprayFlowChoosePartEntity) {
        val entity = item as? SprayFlowChoosePartItemEntity ?: return
        val job = entity.job
        helper.setText(
            R.id.tvJobName,
            job.projectName.handleProjectNameByJob(job)
        )
        val checkView = helper.getViewOrNull<ImageView>(R.id.ivCheck)
        checkView?.run {
            isEnabled = job.disable.not()
            isSelected = job.isChecked
        }
        //按钮外观
        val btnStatus = entity.job.processStatus
        // Waiting and Pause both show the start label and Doing shows the in-progress label; any
        // other or null status gives an empty string.
        val operateBtnText: String = when (btnStatus?.code) {
            ProcessStatus.Waiting.code -> ResUtils.getString(R.string.spray_shop_start_operate)
            ProcessStatus.Pause.code -> ResUtils.getString(R.string.spray_shop_start_operate)
            ProcessStatus.Doing.code -> ResUtils.getString(R.string.spray_shop_job_doing)
            else -> ""
        }
        // An empty label hides the button, so only those three statuses show it.
        helper.setGone(R.id.btnOperate, operateBtnText.isEmpty())
        helper.setText(R.id.btnOperate, operateBtnText)
        //任务的延迟标识
        val lateItem =
            FlowWorkOrderLateType.entries.find { it.code == job.lateType } ?: run {
                helper.getViewOrNull<TextView>(R.id.tvJobName)
                    ?.setCompoundDrawables(null, null, null, null)
                return
            }
        //左侧图标
        lateItem.iconRes.let {
            helper.getViewOrNull<TextView>(R.id.tvJobName)?.let { tv ->
                ResUtils.getDrawable(it)?.apply {
                    // setCompoundDrawables draws with the bounds as given, so they are set to 24dp
                    // square first; a null drawable leaves the name's drawables untouched.
                    setBounds(0, 0, ScreenUtils.dp2px(24f).toInt(), ScreenUtils.dp2px(24f).toInt())
                    tv.setCompoundDrawables(this, null, null, null)
                }
            }
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: SprayFlowChoosePartEntity,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        val entity = item as? SprayFlowChoosePartItemEntity ?: return
        val job = entity.job
        payloads.forEach { payload ->
            when (payload) {
                SprayShopChoosePartAdapter.PAYLOADS_CHECKED -> {
                    //选中状态 以及可选状态
                    helper.getViewOrNull<ImageView>(R.id.ivCheck)?.run {
                        isEnabled = job.disable.not()
                        isSelected = job.isChecked
                    }
                }

                else -> {}
            }
        }
    }
}
