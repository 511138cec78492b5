/*
 * Binds the rows of a home screen list, where each row's itemType picks its layout and its binder:
 * 0 avatar and names, 1 car counts and amounts, 2 business statistic cards, 3 paint production
 * blocks, 4 spray module entries. The init block maps each type to a layout. convert sends each
 * item to one bind method, which reads only the matching nested entity and returns early when that
 * entity is null. Counts and money are shown as "--" unless UserManager reports isSelfAdvisor. The
 * paint and spray rows show or hide blocks based on the current user's flags and accessRights,
 * which are read again on every bind.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.MyHomeAvatarEntity
import com.selvelix.erp.bean.MyHomeBusinessStatisticsEntity
import com.selvelix.erp.bean.MyHomeCarStatictisEntity
import com.selvelix.erp.bean.MyHomeMultiEntity
import com.selvelix.erp.bean.MyHomePaintingStatisticsEntity
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.view.SprayStatictisView
import com.selvelix.erp.view.StatisticsCardView
import com.selvelix.lib_base.utils.ScreenUtils
import java.util.Calendar

class MyHomeAdapter : BaseMultiItemQuickAdapter<MyHomeMultiEntity, BaseViewHolder>(null) {
    init {
        // The type numbers registered here must agree with the when branches in convert, because
        // item.itemType picks both the layout inflated for a row and the bind method run for it.
        addItemType(0, R.layout.item_my_home_avatar_layout)
        addItemType(1, R.layout.item_my_home_car_statistics_layout)
        addItemType(2, R.layout.item_my_home_bussiness_statictis_layout)
        addItemType(3, R.layout.item_my_home_spray_statictis_layout)
        addItemType(4, R.layout.item_my_home_spary_oa_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MyHomeMultiEntity) {
        // Any other itemType matches no branch, so nothing is bound for it.
        when (item.itemType) {
            0 -> {
                bindAvatar(holder, item.avatarEntity)
            }
            1 -> {
                bindCarStatictis(holder, item.carStatisticsEntity)
            }
            2 -> {
                bindBusinessStatistics(holder, item.businessStatisticsEntity)
            }
            3 -> {
                bindPaintingStatistics(holder, item.paintingStatisticsEntity)
            }
            4 -> {
                bindSprayOA(holder)
            }
        }
    }

    private fun bindAvatar(holder: BaseViewHolder, item: MyHomeAvatarEntity?) {
        if (item == null) return
        // getViewOrNull lets a layout without civAvater skip the image. Glide center-crops the
        // image, then rounds its corners by 20dp converted to pixels, and shows the default person
        // icon while loading and when the load fails.
        holder.getViewOrNull<ImageView>(R.id.civAvater)?.apply {
            Glide.with(context)
                .load(item.avatarImgUrl)
                .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(20f).toInt()))
                .placeholder(R.drawable.icon_person_default)
                .error(R.drawable.icon_person_default)
                .into(this)
        }
        holder.setText(R.id.tvCompanyName, item.branchName)
        holder.setText(R.id.tvName, item.userName)
    }

    private fun bindCarStatictis(holder: BaseViewHolder, item: MyHomeCarStatictisEntity?) {
        if (item == null) return

        // This flag is read once and used for both amount lines, while getCarCount reads the same
        // flag again for each count.
        val isSelfAdvisor = UserManager.getInstance().isSelfAdvisor()
        holder.setText(R.id.tvFixCount, getCarCount(item.inMaintenanceCount))
        holder.setText(R.id.tvWaitingSettlementCount, getCarCount(item.waitingSettledCount))
        holder.setText(R.id.tvSettledCount, getCarCount(item.settledCount))
        // The total is the sum of the three raw counts, e.g. 3 in maintenance + 2 waiting + 5
        // settled gives "10". It is masked the same way as each part.
        holder.setText(R.id.tvAllCount, getCarCount(item.inMaintenanceCount + item.waitingSettledCount + item.settledCount))

        // 更新金额信息
        holder.setText(R.id.tvWaitingSettlementAmount,
            if (isSelfAdvisor) getMoenySpanStringBuilder("已结算",item.waittingSettledAmount) else "--"
        )
        holder.setText(R.id.tvSettledTotalMoney,
            if (isSelfAdvisor) getMoenySpanStringBuilder("已结清",item.settledAmount) else "--"
        )
    }

    /**
     * 经营统计：
     */
    private fun bindBusinessStatistics(holder: BaseViewHolder, item: MyHomeBusinessStatisticsEntity?) {
        if (item == null) return
        // When the selection equals the current_month string resource, the label shows the current
        // year and month in yyyy-MM form. Any other selection is shown as given.
        holder.setText(
            R.id.tvStatisticsTime,
            if (item.selectedTimeString==ResUtils.getString(R.string.current_month))
                DatesUtils.formatDate(Calendar.getInstance().time,"yyyy-MM")
            else item.selectedTimeString)
        val mBean = item.appBusinessReportDto
        // Without the report DTO the time label is still set, but the four cards are not touched,
        // so a recycled row keeps what it showed before.
        if (mBean == null) return
        holder.getViewOrNull<StatisticsCardView>(R.id.scv_income)
            ?.setAmounts(mBean.incomes.reversed())
        holder.getViewOrNull<StatisticsCardView>(R.id.scv_gross)
            ?.setAmounts(mBean.grossProfits.reversed())
        holder.getViewOrNull<StatisticsCardView>(R.id.scv_cost)
            ?.setAmounts(mBean.costs.reversed())
        holder.getViewOrNull<StatisticsCardView>(R.id.scv_performance)
            ?.setAmounts(mBean.serviceAmounts.reversed())
    }

    private fun bindPaintingStatistics(holder: BaseViewHolder, item: MyHomePaintingStatisticsEntity?) {
        if (item == null) return
        holder.setText(R.id.tvSparyTime, item.selectedTimeString)
        // The time label is set before this return, so a row with no summary DTO still shows the
        // selected time, while its paint blocks keep their previous visibility.
        val mBean = item.paintingProductionSummaryDto ?: return
        // showPaintBlock is reused for three blocks. Each block is hidden when its user flag is
        // false or the user is null. A visible block is filled only when its key is present in
        // totalSummaryMap, and the same key is passed on to the view.
        var showPaintBlock = UserManager.getInstance().userBean?.isHasSelvelixWaterPaintType()?:false
        holder.setGone(R.id.view_selvelix,!showPaintBlock)
        if (showPaintBlock) {
            mBean.totalSummaryMap["SELVELIX"]?.let { paintingSummaryDto ->
                holder.getViewOrNull<SprayStatictisView>(R.id.view_selvelix)
                    ?.setPaintSummaryDto("SELVELIX",paintingSummaryDto)
            }
        }

        showPaintBlock = UserManager.getInstance().userBean?.isHasBasfWaterPaintType()?:false
        holder.setGone(R.id.view_basf,!showPaintBlock)
        if (showPaintBlock) {
            mBean.totalSummaryMap["G1"]?.let { paintingSummaryDto ->
                holder.getViewOrNull<SprayStatictisView>(R.id.view_basf)
                    ?.setPaintSummaryDto("G1",paintingSummaryDto)
            }
        }

        showPaintBlock = UserManager.getInstance().userBean?.isHasPepsiWaterPaintType()?:false
        holder.setGone(R.id.view_pepsi,!showPaintBlock)
        if (showPaintBlock) {
            mBean.totalSummaryMap["BASLAC"]?.let { paintingSummaryDto ->
                holder.getViewOrNull<SprayStatictisView>(R.id.view_pepsi)
                    ?.setPaintSummaryDto("BASLAC",paintingSummaryDto)
            }
        }
    }

    private fun bindSprayOA(holder: BaseViewHolder) {
        // Purchase needs both an Selvelix tenant and SPRAY_PURCHASE_QUERY. A null user or a null
        // rights list gives false, and firstOrNull != null acts as "any match".
        val isSelvelixTenant = UserManager.getInstance().userBean?.isSelvelixTenant()?:false
        val isHasPurchase =  if (isSelvelixTenant) {
            UserManager.getInstance().userBean?.accessRights?.firstOrNull { it == "SPRAY_PURCHASE_QUERY" } != null
        } else false
        holder.setGone(R.id.tvPurchase,!isHasPurchase)

        // Inventory needs any one of three rights and, unlike purchase, no tenant check.
        val isHasInventory = UserManager.getInstance().userBean?.accessRights?.firstOrNull { it == "SPRAY_STOCK_IN_QUERY" || it == "SPRAY_STOCK_TRANSFER_OUT_QUERY" || it == "INVENTORY_TENANT" } != null
        holder.setGone(R.id.tvInventory,!isHasInventory)

        val isHasTenant = UserManager.getInstance().userBean?.accessRights?.firstOrNull { it == "SPRAY_TENANT_QUERY" } != null
        holder.setGone(R.id.tvTenant,!isHasTenant)

        // The container and the no-permission text are complementary, so exactly one of them is
        // visible.
        val isHasPermission = isHasPurchase || isHasInventory || isHasTenant
        holder.setGone(R.id.container,!isHasPermission)
        holder.setGone(R.id.tvNoPermission,isHasPermission)
    }

    /**
     * Masks a count for users who are not isSelfAdvisor, e.g. 7 becomes "7" for a self advisor and
     * "--" otherwise.
     */
    private fun getCarCount(count: Long): String {
        return if (UserManager.getInstance().isSelfAdvisor()) {
            count.toString()
        } else "--"
    }

    /**
     * Builds the title in color_595959 followed by the formatted amount. A null amount is
     * formatted as "0".
     */
    private fun getMoenySpanStringBuilder(title: String,amount: String?): SpannableStringBuilder {
        val spanStringBuilder = SpanUtils().append(title).setForegroundColor(ResUtils.getColor(R.color.color_595959)).create()
        spanStringBuilder.append(AmountUtils.amountSmallFormatWithMark(amount?:"0",16,true))
        return spanStringBuilder
    }
}
