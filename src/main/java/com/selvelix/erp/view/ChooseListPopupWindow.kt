/*
 * Shows a bottom-sheet dialog that lists items of one type and reports the tapped item back to the
 * caller. The nested Builder collects a title, a list and a click listener. Its create() then
 * inflates the sheet, wires a MyAdapter into the sheet's RecyclerView and hands the list to it.
 * The dialog's own setTitle and setList can only find the views and adapter they update after
 * create() has run. MyAdapter picks each row's text by testing the item's runtime type against a
 * fixed series of bean, DTO and enum types. Tapping a row dismisses the sheet first and then
 * passes that row's item to the listener.
 */
package com.selvelix.erp.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.IType
import com.selvelix.erp.bean.dto.AdvisorTeamMemberDto
import com.selvelix.erp.bean.dto.ClerkDto
import com.selvelix.erp.bean.dto.CustomerCategoryDto
import com.selvelix.erp.bean.dto.CustomerDto
import com.selvelix.erp.bean.dto.DocumentAuditorDto
import com.selvelix.erp.bean.dto.EnosprayCustomerAgencyDto
import com.selvelix.erp.bean.dto.FinalInspectorDto
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.MaintenanceDto
import com.selvelix.erp.bean.dto.RoleDto
import com.selvelix.erp.bean.dto.ServiceCategoryDto
import com.selvelix.erp.bean.dto.ServiceOtherCostType
import com.selvelix.erp.bean.dto.SprayTenantThirdChannelConfigDto
import com.selvelix.erp.bean.dto.UserDto
import com.selvelix.erp.bean.dto.VehicleTypeDto
import com.selvelix.erp.bean.dto.WarehouseDto
import com.selvelix.erp.bean.dto.WholeCarSurface
import com.selvelix.erp.bean.dto.WorkingTeamDto
import com.selvelix.erp.bean.dto.WorkingTeamMemberDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigMessageContentDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigStationDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigStationTimeDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigTeamTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.FlowWorkOrderLateType
import com.selvelix.erp.bean.dto.sprayflow.ProcessDto
import com.selvelix.erp.bean.enum_.ServiceMaterialStatus
import com.selvelix.erp.bean.reponse.ChargeMethod
import com.selvelix.erp.bean.reponse.ChargingStandard
import com.selvelix.erp.bean.reponse.CustomTypeBean
import com.selvelix.erp.bean.reponse.FaultDescriptionBean
import com.selvelix.erp.bean.reponse.GoodsCategoryBean
import com.selvelix.erp.bean.reponse.MaintenanceCategoryBean
import com.selvelix.erp.bean.reponse.Member
import com.selvelix.erp.bean.reponse.Salesman
import com.selvelix.erp.bean.reponse.VehicleTypeBean
import com.selvelix.erp.bean.reponse.WorkingTeam
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.utils.StringUtils
import com.selvelix.lib_base.dto.CommonHintDto
import com.selvelix.lib_base.dto.CommonTypeBean
import com.selvelix.lib_base.dto.CommonTypeWithValueBean
import com.selvelix.lib_base.utils.NumberUtils
import com.selvelix.lib_base.view.MaxHeightLinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Uses the CustomBottomSheetDialogTheme style, and it overrides show() so that a second call on a
 * visible sheet returns early.
 */
class ChooseListPopupWindow(context: Context) : BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {
  override fun show() {
    // 如果当前Dialog已经显示，则不再尝试显示它
    if (isShowing) {
      return
    }

    super.show()
  }


  /**
   * Generic over the item type T, so the list, the adapter and the listener all share one element
   * type; every setter returns the builder so calls can be chained before create().
   */
  class Builder<T>(var mContext: Context) {
    /**
     * Empty by default, so the title view shows no text when setTitle is never called.
     */
    private var mTitle = ""
    private var mLists: ArrayList<T>? = null
    /**
     * Optional; when it is null, a tap still dismisses the sheet but reports nothing.
     */
    private var mLisenter: ChooseItemClickLisenter<T>? = null

    fun setTitle(text: String): Builder<T> {
      mTitle = text
      return this
    }

    /**
     * The list is only stored here and is handed to the adapter inside create(), so calling this
     * after create() does not change an existing window.
     */
    fun setList(list: ArrayList<T>?): Builder<T> {
      mLists = list
      return this
    }

    fun setItemClickLisenter(lisenter: ChooseItemClickLisenter<T>): Builder<T> {
      mLisenter = lisenter
      return this
    }

    fun create(): ChooseListPopupWindow {
      val window = ChooseListPopupWindow(mContext)

      // The content view must be set before the findViewById calls below; otherwise the title,
      // list and root lookups return null and the safe calls skip them.
      window.setContentView(R.layout.bottom_sheet_dialog_layout)
      window.setCanceledOnTouchOutside(true)
      window.findViewById<TextView>(R.id.tvTitle)?.let {
        it.text = mTitle
      }
      val recyclerView: RecyclerView? = window.findViewById(R.id.recyclerView)
      recyclerView?.let {
        it.layoutManager = LinearLayoutManager(mContext)
      }
      val adapter = MyAdapter<T>()
      // The sheet is dismissed before the listener runs, so the callback fires after the dialog is
      // closed; getItem returns the element at the tapped position in the adapter's current data.
      adapter.setOnItemClickListener { _, _, position ->
        window.dismiss()
        mLisenter?.clickItem(adapter.getItem(position))
      }
      recyclerView?.let {
        it.adapter = adapter
      }
      adapter.setNewInstance(mLists)

      // Opens the sheet fully expanded instead of at peek height, then bounds the root layout's
      // height with the value NumberUtils.getPeekHeight derives from 600f.
      window.behavior.state = BottomSheetBehavior.STATE_EXPANDED
      val root = window.findViewById<MaxHeightLinearLayout>(R.id.rootView)
      root?.resetMaxHeight(NumberUtils.getPeekHeight(600f))
      return window
    }

  }

  fun setTitle(title: String?) {
    findViewById<TextView>(R.id.tvTitle)?.let {
      it.text = title
    }
  }

  /**
   * Replaces the rows of an already created sheet with a copy of the given list, so later changes
   * to the caller's list do not reach the adapter; it does nothing when there is no RecyclerView
   * or adapter yet, or when the adapter is not a MyAdapter.
   */
  fun <T> setList(list: ArrayList<T>) {
    findViewById<RecyclerView>(R.id.recyclerView)?.let {
      val adapter = it.adapter
      if (adapter != null) {
        (adapter as? MyAdapter<T>)?.setNewInstance(list.toMutableList())
      }
    }
  }

  private class MyAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_dialog_layout) {

    /**
     * Branches are tested top to bottom and the first matching type decides the text, so a class
     * that fits several branches uses the earliest one; an item that matches no branch gets no
     * text set on its row.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
      when (item) {
        is VehicleTypeBean -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is CustomTypeBean -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is ServiceCategoryDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is CommonTypeBean -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is CommonTypeWithValueBean -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is FaultDescriptionBean -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is MaintenanceCategoryBean -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is GoodsCategoryBean -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is ChargeMethod -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is WorkingTeam -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is WorkingTeamDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is Member -> {
          // Member, WorkingTeamMemberDto, AdvisorTeamMemberDto and DocumentAuditorDto all show the
          // nested user's name, which sets null text when user is null.
          holder.setText(R.id.tvItem, item.user?.name)
        }

        is WorkingTeamMemberDto -> {
          holder.setText(R.id.tvItem, item.user?.name)
        }

        is VehicleTypeDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is AdvisorTeamMemberDto -> {
          holder.setText(R.id.tvItem, item.user?.name)
        }

        is CommonHintDto -> {
          // Only the manager-rate and tax-rate entries are passed through
          // StringUtils.handleDecimalToPercent before display; every other hint shows its name
          // unchanged.
          if (item.type?.code == ServiceOtherCostType.MANAGER_RATE.code || item.type?.code == ServiceOtherCostType.TAX_RATE.code) {
            holder.setText(R.id.tvItem, StringUtils.handleDecimalToPercent(item.name))
          } else {
            holder.setText(R.id.tvItem, item.name)
          }
        }

        is CustomerDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is Salesman -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is CustomerCategoryDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is String -> {
          holder.setText(R.id.tvItem, item)
        }

        is FinalInspectorDto -> {
          holder.setText(R.id.tvItem, item.inspector?.name)
        }

        is ServiceMaterialStatus -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is DocumentAuditorDto -> {
          holder.setText(R.id.tvItem, item.user?.name)
        }

        is IType -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is RoleDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is UserDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is EnosprayCustomerAgencyDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is WarehouseDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is ClerkDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is ChargingStandard -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is PaintSampleHistoryDto -> {
          holder.setText(R.id.tvItem, item.getName())
          // Enabled state is set on every bind, so a recycled row does not keep the previous
          // item's state; samples with disable true get a disabled text view.
          holder.setEnabled(R.id.tvItem, !item.disable)
        }

        is LookupDto -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is MaintenanceDto -> {
          holder.setText(R.id.tvItem, item.name)
        }

        is WholeCarSurface -> {
          holder.setText(R.id.tvItem, item.message)
        }

        is ProcessDto -> {
          // Finds the late type whose code equals item.lateType; the result is null when no entry
          // matches.
          val flowWorkOrderLateType =
            FlowWorkOrderLateType.entries.find { it.code == item.lateType }
          // For processName "Paint" and jobCount 4, the row reads "Paint(4)".
          holder.setText(R.id.tvItem, item.processName + "(" + item.jobCount + ")")
          if (flowWorkOrderLateType != null) {
            val iconRes = flowWorkOrderLateType.iconRes
            holder.setImageResource(R.id.ivIcon, iconRes)
          }
          // Visibility is set on every bind because holders are reused: a row with a matched late
          // type shows its icon, and a row without one hides the icon instead of keeping a
          // previous row's image.
          holder.setGone(R.id.ivIcon, flowWorkOrderLateType == null)
        }

        is ConfigProcessDto -> {
          holder.setText(R.id.tvItem, item.processName)
        }

        is ConfigStationDto -> {
          holder.setText(R.id.tvItem, item.station)
        }

        is ConfigTeamTechnicianDto -> {
          holder.setText(R.id.tvItem, item.teamName)
        }

        is ConfigTechnicianDto -> {
          holder.setText(R.id.tvItem, item.technicianName)
        }

        is ConfigMessageContentDto -> {
          holder.setText(R.id.tvItem, item.messageContent)
        }

        is ConfigStationTimeDto -> {
          holder.setText(R.id.tvItem, item.workTime.toString())
        }

        is SprayTenantThirdChannelConfigDto -> {
          // Shows the message of the nested third channel, or null text when that channel is null.
          holder.setText(R.id.tvItem, item.thirdChannel?.message)
        }
      }
    }
  }


  /**
   * Declared as a fun interface so callers can pass a lambda to setItemClickLisenter; the item
   * parameter is nullable.
   */
  fun interface ChooseItemClickLisenter<T> {
    fun clickItem(t: T?)
  }
}
