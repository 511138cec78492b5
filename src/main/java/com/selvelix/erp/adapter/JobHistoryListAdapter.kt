/*
 * Builds a mixed job-history list in which each entity subtype has its own row layout, registered
 * by type number in init. `convert` checks the runtime class and calls one bind method per kind;
 * reference-formula and work-order entries share the formula binder. The work order passed to
 * `setWorkOrder` is held as adapter state and read only while sample rows bind, to hide their
 * colour-panel and adjust buttons once painting is finished. `setWorkOrder` does not rebind rows,
 * so rows already on screen keep their state until they are bound again.
 */
package com.selvelix.erp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ReferenceFormulaDto
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.bean.entity.JobHistoryEntity
import com.selvelix.erp.bean.entity.NoDataJobHistoryEntity
import com.selvelix.erp.bean.entity.RefercenceFormulaJobHistoryEntity
import com.selvelix.erp.bean.entity.SampleJobHistoryEntity
import com.selvelix.erp.bean.entity.TitleJobHistoryEntity
import com.selvelix.erp.bean.entity.WorkOrderJobHistoryEntity
import com.selvelix.erp.replaceTimeString
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.StringUtils

class JobHistoryListAdapter(list: ArrayList<JobHistoryEntity>):
    BaseMultiItemQuickAdapter<JobHistoryEntity, BaseViewHolder>(list){

    /**
     * The base adapter matches these numbers against each entity's item type to choose a layout;
     * types 2 and 5 both use the formula layout.
     */
    init {
        addItemType(1,R.layout.item_job_history_title_layout)
        addItemType(2,R.layout.item_job_history_formula_layout)
        addItemType(3,R.layout.item_job_history_plate_layout)
        addItemType(4,R.layout.item_job_history_nodata_layout)
        addItemType(5,R.layout.item_job_history_formula_layout)
    }

    /**
     * Stays null until `setWorkOrder` is called; while null, the finished-paint checks are false,
     * so sample-row buttons are shown.
     */
    private var workOrderDto: WorkOrderDto? = null

    fun setWorkOrder(workOrder: WorkOrderDto?){
        workOrderDto = workOrder
    }

    override fun convert(holder: BaseViewHolder, item: JobHistoryEntity) {
        when(item){
            is TitleJobHistoryEntity -> {
                bindTitle(holder,item)
            }
            is RefercenceFormulaJobHistoryEntity -> {
                bindFormula(holder,item.formula)
            }
            is SampleJobHistoryEntity -> {
                bindSampleHistory(holder,item)
            }
            is NoDataJobHistoryEntity -> {
                bindNoData(holder,item)
            }
            is WorkOrderJobHistoryEntity -> {
                bindFormula(holder,item.formula,true)
            }
        }
    }

    private fun bindTitle(holder: BaseViewHolder,item: TitleJobHistoryEntity){
        holder.setText(R.id.tvTitle,item.title)
    }

    private fun bindFormula(holder: BaseViewHolder, item: ReferenceFormulaDto?, historyFormula: Boolean = false){
        // A null formula shows "无引用配方" and hides the vehicle line, though the vehicle text is
        // still built from null values; the use button is hidden for every formula row.
        val isRefercenceEmpty = item ==null
        holder.setText(R.id.tvFormulaName,if(isRefercenceEmpty) "无引用配方" else
            StringUtils.handleColorCodeAndName(item?.colorName,item?.colorCode))
        holder.setGone(R.id.tvVehicle,isRefercenceEmpty)
        holder.setText(R.id.tvVehicle,
            StringUtils.handleVehicleSpecString(
                item?.vehicleSpec,
                item?.year,item?.colorCode,true))
        holder.setGone(R.id.tvVehicle,isRefercenceEmpty)
        holder.setGone(R.id.btnUse,true)
        holder.setText(R.id.tvFormulaTime,item?.datetime?.let { replaceTimeString(it) })
    }

    private fun bindSampleHistory(holder: BaseViewHolder, item: SampleJobHistoryEntity){
        // Rows whose plate is null get no binding here.
        val plate = item.plate?:return
        holder.setText(R.id.tvPlateName,plate.getName())
        holder.setText(R.id.tvPlateTime,replaceTimeString(plate.datetime))
        // With a colour panel, the button is outlined with coloured text and a done icon on its
        // left. Without one, it is filled with white text and the icon is cleared, so a recycled
        // view keeps no stale icon.
        val isHasColorPanel = plate.colorPanel!=null
        val backgroundRes = if(isHasColorPanel){
            R.drawable.app_bg_5968cd_stroke_radius_2
        }else{
            R.drawable.app_bg_5968cd_radius_2
        }
        holder.setBackgroundResource(R.id.btnBindColorPanel,backgroundRes)
        holder.setTextColorRes(R.id.btnBindColorPanel,if(isHasColorPanel) R.color.color_5968cd else R.color.white)
        val resDrawable = if(isHasColorPanel) ResUtils.getDrawable(R.drawable.icon_receivable_done) else null
        holder.getViewOrNull<TextView>(R.id.btnBindColorPanel)
            ?.setCompoundDrawablesWithIntrinsicBounds(resDrawable,null,null,null)
        // Once the work order's painting is finished, both buttons are hidden. Adjust also needs a
        // colour panel, and the flag shows only on the latest sample.
        holder.setGone(R.id.btnBindColorPanel,workOrderDto?.isFinishedPaint()==true)
        holder.setGone(R.id.tvFlag,item.isLastest.not())
        holder.setGone(R.id.btnAdjust,plate.colorPanel==null || workOrderDto?.isFinishedPaint()==true )
    }

    private fun bindNoData(holder: BaseViewHolder,item: NoDataJobHistoryEntity){
        holder.setText(R.id.tvNoDataTitle,item.alertString)

    }
}
