/*
 * Binds each ServiceMaintenanceDto to one row, choosing which views show and which can be edited
 * from the service status code, mType, and the item's charging method, inflated flag, goods link
 * and spray fields. The full convert fills every view and then calls addEditTextWatch, which wires
 * the name, price and work-hour EditTexts so typing writes straight into the item, refreshes the
 * total and posts a ServiceChangedEvent on the default EventBus. The payload convert redraws only
 * the views tied to one of the three payload constants. Each watcher is stored in its view's tag
 * so that a recycled row drops the previous item's watcher before the new one is added.
 */
package com.selvelix.erp.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceMaintenanceDto
import com.selvelix.erp.bean.enum_.CHARGEMTD
import com.selvelix.erp.bean.eventbus.ServiceChangedEvent
import com.selvelix.erp.bean.reponse.Status
import com.selvelix.erp.modules.spray.SurfaceNewType
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.StringUtils
import org.greenrobot.eventbus.EventBus

class ServiceMaintencesAdapter(
    val mType: String,
    var serviceStatus: Status?,
    private val isThirdChannel: Boolean = false
)
    : BaseQuickAdapter<ServiceMaintenanceDto, BaseViewHolder>(
    layoutResId = R.layout.item_projects_and_parts_layout,
    data = null
) {

    /**
     * Payload values matched by the payload convert overload, so a partial refresh redraws only
     * the views tied to the charging method, the working team or the member list.
     */
    companion object {
        const val CHANGE_CHARGE_METHOD_PAYLOAD = 1
        const val CHANGE_WORKING_TEAM_PAYLOAD = 2
        const val CHANGE_MEMBER_PAYLOAD = 3

    }

    override fun convert(helper: BaseViewHolder, item: ServiceMaintenanceDto) {
        // A status code of "PD" or "DC" locks the row; most of the enabled and gone checks below
        // test this flag.
        val ifEdit = serviceStatus?.code == "PD" || serviceStatus?.code == "DC"
        val isInflatedFlag = item.inflatedFlag?.code == "Y"
        val isHXFY = item.chargingMethod?.code == CHARGEMTD.RWK.code
        val isGoods = item.isAssociatedGoods
        // The chooser shows only when every condition is false. For example, mType "normal" with a
        // null status, inflatedFlag not "Y", a charging method other than RWK and no linked goods
        // shows it, while any one of them hides it.
        helper.setGone(R.id.tvChooseProjects, mType != "normal" || isInflatedFlag || ifEdit || isHXFY || isGoods)
        helper.setGone(R.id.ivDeleteProjects, ifEdit || isGoods)
        helper.setGone(R.id.tvInflatedFlag, !isInflatedFlag)

        // True only for mType "normal" with the row not locked and the charging method not RWK.
        // Unlike the chooser, inflatedFlag and goods do not affect it, so the editable name field
        // and the read-only name label are swapped on these three conditions alone.
        val isProjectsFlag = !(mType != "normal" || ifEdit || isHXFY)
        helper.setGone(R.id.etProjectsName, !isProjectsFlag)
        helper.setGone(R.id.tvProjectsName, isProjectsFlag)
        helper.setEnabled(R.id.etProjectsName, isProjectsFlag)
        helper.setText(R.id.tvProjectsName, item.name)

        helper.setEnabled(R.id.tvChooseType, !ifEdit && !isHXFY)
        helper.setText(R.id.tvChooseType, item.chargingMethod?.message)
        helper.setEnabled(R.id.tvChooseTeam, !ifEdit)
        helper.setText(R.id.tvChooseTeam, StringUtils.handleEmptyString(item.workingTeam?.name))
        helper.setEnabled(R.id.tvChooseTeacher, !ifEdit)
        helper.setText(R.id.tvChooseTeacher, item.assignees.mapNotNull { it.name }.joinToString())
        // The text watchers are attached after the other views are filled.
        addEditTextWatch(helper, item)

        helper.setText(R.id.tvTotalMoney, AmountUtils.amountSmallFormatWithMark(item.totalAmount, 14,false))

        // 钣喷项目：第三方渠道或点修补时显示图片区域
        helper.setGone(
            R.id.llPointRepairContainer,
            !item.isSprayMaintence || (!isThirdChannel && !item.isPointRepair)
        )
        // The title is the label for the item's surface type followed by a fixed suffix; any
        // surface type not listed, including null, falls to the else label.
        helper.setText(
            R.id.tvPointRepairTitle,
            buildString {
                append(
                    when (item.surfaceType?.code) {
                        SurfaceNewType.COVER_PAINT.code -> "车衣"
                        SurfaceNewType.SELVELIX_SPOT_REPAIR.code, SurfaceNewType.SPOT_REPAIR.code -> "点修补"
                        else -> "整喷漆"
                    }
                )
                append("图片")
            }
        )
        // With no imgUrl the button shows the upload icon and text; with an imgUrl it shows the
        // preview icon and text.
        helper.getViewOrNull<TextView>(R.id.btnPointRepair)?.let { view ->
            view.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable(
                    if (item.imgUrl.isNullOrEmpty()) R.drawable.icon_upload_image else R.drawable.icon_preview_image
                ),
                null,
                null,
                null
            )
            view.text = if (item.imgUrl.isNullOrEmpty()) "上传" else "查看"
        }
    }

    /**
     * This re-derives the same flags as convert, so any change to those rules must be made in both
     * places.
     */
    private fun addEditTextWatch(helper: BaseViewHolder, item: ServiceMaintenanceDto){
        val ifEdit = serviceStatus?.code == "PD" || serviceStatus?.code == "DC"
        val isInflatedFlag = item.inflatedFlag?.code == "Y"
        val isHXFY = item.chargingMethod?.code ==CHARGEMTD.RWK.code

        val tvProjects = helper.getView<EditText>(R.id.etProjectsName)
        // Removing the watcher held in the tag keeps one watcher per field. Without this, a
        // recycled view would also write edits into the item it showed before.
        if (tvProjects.tag is TextWatcher) {
            tvProjects.removeTextChangedListener(tvProjects.tag as TextWatcher)
        }
        val tvProjectsTW = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Comparing the trimmed text skips edits that only add or remove outer spaces. A
                // real name change also clears item.maintenance and posts an event.
                if (item.name != s.toString().trim()) {
                    item.name = s.toString().trim()
                    item.maintenance = null
                    postServiceChanged(true)
                }
            }
        }
        // The text is set before the new watcher is added, so filling the field during binding
        // does not count as a user edit.
        tvProjects.setText(item.name)
        tvProjects.addTextChangedListener(tvProjectsTW)
        tvProjects.tag = tvProjectsTW
        // While a finger is down, the parent is asked not to intercept touches, so the field gets
        // the gesture; this is released on ACTION_UP. Returning false leaves normal EditText
        // handling in place.
        tvProjects.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        val tvPrice = helper.getView<EditText>(R.id.etPrice)
        if (tvPrice.tag is TextWatcher) {
            tvPrice.removeTextChangedListener(tvPrice.tag as TextWatcher)
        }
        val tvPriceTW = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each price edit, even one that leaves the trimmed text unchanged, stores it, redraws
            // the total from item.totalAmount and posts an event.
            override fun afterTextChanged(s: Editable?) {
                item.price = s.toString().trim()
                helper.setText(R.id.tvTotalMoney, AmountUtils.amountSmallFormatWithMark(item.totalAmount, 14,false))
                postServiceChanged(true)
            }
        }
        tvPrice.setText(StringUtils.handleEmptyString(item.price))
        tvPrice.addTextChangedListener(tvPriceTW)
        tvPrice.tag = tvPriceTW


        val tvWorkHours = helper.getView<EditText>(R.id.etWorkHours)
        if (tvWorkHours.tag is TextWatcher) {
            tvWorkHours.removeTextChangedListener(tvWorkHours.tag as TextWatcher)
        }
        val tvWorkHoursTW = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                item.laborHour = s.toString().trim()
                helper.setText(R.id.tvTotalMoney, AmountUtils.amountSmallFormatWithMark(item.totalAmount, 14,false))
                postServiceChanged(true)
            }
        }
        tvWorkHours.setText(StringUtils.handleEmptyString(item.laborHour))
        tvWorkHours.addTextChangedListener(tvWorkHoursTW)
        tvWorkHours.tag = tvWorkHoursTW
        // Work hours can be edited only when valuationMethod code is "H", inflatedFlag is not "Y",
        // the row is not locked and the charging method is not RWK.
        tvWorkHours.isEnabled = item?.valuationMethod?.code == "H" && !isInflatedFlag && !ifEdit && !isHXFY
        tvProjects.isEnabled = mType == "normal" && !ifEdit && !isHXFY
        tvPrice.isEnabled = !ifEdit && !isHXFY
    }

    override fun convert(helper: BaseViewHolder, item: ServiceMaintenanceDto, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        for (payload in payloads) {
            when (payload) {
                CHANGE_CHARGE_METHOD_PAYLOAD -> {
                    val ifEdit = serviceStatus?.code == "PD" || serviceStatus?.code == "DC"
                    val isHXFY = item.chargingMethod?.code == CHARGEMTD.RWK.code
                    helper.setText(R.id.tvChooseType, StringUtils.handleEmptyString(item.chargingMethod?.message))
                    helper.setEnabled(R.id.tvChooseType, !ifEdit && !isHXFY)
                    // The price watcher is already attached, so this setText also runs it:
                    // item.price is stored again, the total is redrawn and an event is posted.
                    helper.setText(R.id.etPrice, item.price)
                }
                CHANGE_WORKING_TEAM_PAYLOAD -> {
                    // When workingTeam is null the team and member labels keep their old text.
                    if (item.workingTeam != null) {
                        helper.setText(R.id.tvChooseTeam, StringUtils.handleEmptyString(item?.workingTeam?.name))
                        helper.setText(R.id.tvChooseTeacher, item.assignees.mapNotNull { it.name }.joinToString())
                    }
                }
                CHANGE_MEMBER_PAYLOAD -> {
                    helper.setText(R.id.tvChooseTeacher, item.assignees.mapNotNull { it.name }.joinToString())
                }
            }
        }
    }

    private fun postServiceChanged(isChanged: Boolean = true) {
        // Every call posts an event carrying true.
        EventBus.getDefault().post(ServiceChangedEvent(true))
    }
}
