/*
 * Binds each ServiceExportDto of a paged service list to one row. The row holds the serial number,
 * advisor, a coloured status chip, a settlement flag, category, plate, customer, receivable
 * amount, a spray work order summary, an inspection icon and the business channel. The status code
 * PD drives both the chip colours and whether the settlement container is shown, and
 * setSettlementInfo fills that container. The spray summary is one styled span built from all work
 * orders in order. getSevenServiceIds returns ids from a window of the loaded data around a
 * position.
 */
package com.selvelix.erp.adapter

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceExportDto
import com.selvelix.erp.bean.enum_.SettlementProgress
import com.selvelix.erp.isZero
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.utils.StringUtils
import com.selvelix.erp.view.CornerTextView

class ServiceListAdapter : BaseQuickAdapter<ServiceExportDto, BaseViewHolder>(R.layout.item_repaire_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServiceExportDto) {
        holder.setText(R.id.tvSerialNo, item.serialNo)
        holder.setText(R.id.tvAdvisorName, item.advisorName.orEmpty())

        // The chip may be absent from the layout, so the colour calls are null-safe while its text
        // is still set through the holder.
        val tv : CornerTextView? = holder.getViewOrNull(R.id.tvServiceStatus)
        // PD rows get the green chip and a visible settlement container; every other status gets
        // the blue chip and a hidden container, so a recycled row's old flag is not seen.
        if (item.status?.code == "PD"){
            tv?.setMStrokeColor(ResUtils.getColor(R.color.color_52c41a))
            tv?.setMSolidColor(ResUtils.getColor(R.color.color_f6ffed))
            tv?.setTextColor(ResUtils.getColor(R.color.color_52c41a))
            holder.setGone(R.id.llSettlementContainer,false)
        }else{
            tv?.setMStrokeColor(ResUtils.getColor(R.color.color_0084f4))
            tv?.setMSolidColor(ResUtils.getColor(R.color.color_f0f4ff))
            tv?.setTextColor(ResUtils.getColor(R.color.color_0084f4))
            holder.setGone(R.id.llSettlementContainer,true)
        }

        holder.setText(R.id.tvServiceStatus,item.status?.message)
        // Unlike ServiceHistoryAdapter, a PD row here always gets a flag: settled first, then
        // credited Y as credit, and every other case falls to the proposal flag.
        if (item.status?.code == "PD"){
            //显示完工状，然后检查结算状态必要时候要显示一个标
            if (item.settlementProgress?.code == SettlementProgress.SETTLED.code){
                setSettlementInfo(holder,R.drawable.icon_flag_settlement,R.string.settled)
            }else{
                if (item.credited?.code == "Y") {
                    setSettlementInfo(holder,R.drawable.icon_flag_credit,R.string.credit)
                }else{
                    setSettlementInfo(holder,R.drawable.icon_flag_debt,R.string.proposal)
                }
            }
        }
        holder.setText(R.id.tvRepaireType, item.serviceCategoryName)
        holder.setText(R.id.tvPlateNo, StringUtils.handlePlateNumber(item.plateNo))
        holder.setText(R.id.tvNameAndPhone, item.customerName.toString())
        // The amount's plain string, with no exponent, goes to AmountUtils with 14 as its second
        // argument; a null amount passes null.
        holder.setText(
            R.id.tvTotalMoney,
            AmountUtils.amountSmallFormatWithMark(
                item.serviceReceivableAmount?.toPlainString(),
                14
            )
        )

        // Null workOrders leave the spannable null, which both clears and hides the text view;
        // otherwise each order adds its type message and then a bracketed status.
        val spannable: SpannableStringBuilder? =
            item.workOrderServiceDto?.workOrders?.let { workOrders ->
                val spanUtils = SpanUtils()
                workOrders.forEachIndexed { index, dto ->
                    if (index != 0) {//只有不是workorders的第一个才需要分割，保证第一个不分割，但是后面的都加分割
                        spanUtils.append("  ")
                    }
                    spanUtils.append("${dto.sprayWorkOrderType?.message}")
                    // The bracket holds the spray status text from StringUtils plus ,已激活 when the
                    // warranty code is Y, and the green colour is chained onto this append; two
                    // orders give e.g. A(x)  B(y,已激活).
                    spanUtils.append(
                        "(${StringUtils.handleSprayStatusTextString(dto.status?.code)}" + "${if (dto.warrantyStatus?.code == "Y") ",已激活" else ""}" + ")"
                    ).setForegroundColor(ResUtils.getColor(R.color.color_52c41a))
                }
                spanUtils.create()
            }
        holder.setText(R.id.tvSprayDescription, spannable)
        // A span with no characters also hides the view, as does a null one.
        holder.setGone(R.id.tvSprayDescription,spannable.isNullOrEmpty())


        //根据TechImgCount的个数判断显示图片隐藏图片
        val isGoneCheck = item.techImgCount.isZero()
        holder.setGone(R.id.ivTeacherCheck,isGoneCheck)

        holder.setText(R.id.tvBusinessType,item.businessChannel?.message)
    }

    /**
     * Writes to ivSettlement and tvSettlement inside the settlement container, not to the status
     * chip.
     */
    private fun setSettlementInfo(holder: BaseViewHolder,imageId: Int,strId: Int)= with(holder){
        setImageResource(R.id.ivSettlement,imageId)
        setText(R.id.tvSettlement,strId)
    }

    /*
   * 获取某个pos前三个和后三个的Id
   * */
    fun getSevenServiceIds(pos: Int): List<Long> {
        //假设当前为pos3，那么三个之前就是第0个，三个之后就是第六个,所以切割为[0,7)
        //因为subList特性是左闭右开，所以endIndex不需要-1
        var startIndex = pos - 3
        // pos 0 gives [0,7); near the end the window is clamped to data.size without moving its
        // start, so pos 5 of 6 items yields indices 2 to 5, and null ids are filtered out before
        // conversion.
        if (startIndex < 0) {
            startIndex = 0
        }
        var endIndex = startIndex + 7
        if (endIndex > data.size) {
            endIndex = data.size
        }
        return data
            .subList(startIndex, endIndex)
            .filter { it.id != null }
            .map { it.id!!.toLong() }
    }
}
