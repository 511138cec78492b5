/*
 * Binds each service material row and writes the row's edits back into its ServiceGoodsDto. The
 * count, price and picker fields each get a TextWatcher that updates the item and posts a
 * MaterialChangedEvent on the default EventBus. Because rows are recycled, each watcher is kept in
 * its view's tag. On every bind the old watcher is removed, the item's value is set, and only then
 * is the new watcher attached. Whether the delete and return actions show, and whether the fields
 * are enabled, depends on mType, the shared mStatus and item.isNotReturnedServiceGoods().
 */
package com.selvelix.erp.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ServiceGoodsDto
import com.selvelix.erp.bean.enum_.ServiceMaterialStatus
import com.selvelix.erp.bean.eventbus.MaterialChangedEvent
import com.selvelix.erp.isNotZero
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.erp.utils.AmountUtils
import com.selvelix.erp.view.NumberEditText
import com.selvelix.lib_base.dto.CommonTypeBean
import org.greenrobot.eventbus.EventBus
import java.math.RoundingMode

/**
 * mType 2 hides the delete icon and mType 1 hides the return action. mStatus is read on every
 * bind, so a reassigned status only shows on rows bound afterwards.
 */
class ServiceMaterialAdapter(val mType: Int, var mStatus: CommonTypeBean?) :
    BaseQuickAdapter<ServiceGoodsDto, BaseViewHolder>(R.layout.item_service_material_layout) {
    override fun convert(holder: BaseViewHolder, item: ServiceGoodsDto) {
        var name: String? = null
        // An empty item serial counts as absent and falls back to the goods serial.
        name = item.serialNo.takeUnless { it.isNullOrEmpty() } ?: item.goods?.serialNo

        // For example, name "Bolt" with serial "A1" shows "Bolt(A1)", and with no serial it shows
        // just "Bolt".
        holder.setText(R.id.tvName, "${item.name}${name.takeUnless { it.isNullOrEmpty() }?.let { "($name)" } ?: ""}")
        val arrivalComplete = mStatus?.code == ServiceMaterialStatus.COMPLETE.code
        val materialGone = item.isNotReturnedServiceGoods()
        // Delete shows only when mType is not 2, the status is not COMPLETE and
        // isNotReturnedServiceGoods() is true. Return uses the same rule with mType 1.
        holder.setGone(R.id.ivDelete, mType == 2 || arrivalComplete || !materialGone)
        holder.setGone(R.id.tvReturnMaterial, mType == 1 || arrivalComplete || !materialGone)
        var inventoryCount: String? = null
        // The inventory record is used only when it exists and has a non-zero id. Otherwise the
        // count comes from the first batch of the goods, or stays null when there are no batches.
        if (!((item.inventory == null) || item.inventory?.id == null || item.inventory?.id == 0L)) {
            inventoryCount = item.inventory?.count
        } else {
            inventoryCount = item.goodsSpecification?.goods?.batches?.getOrNull(0)?.count
        }
        // Without a weight the stock is shown unscaled. The quotient keeps 2 places without
        // trailing zeros, e.g. "10" / "2.5" shows 4, "10.00" / "3" shows 3.33 and "3" / "4" 0.75.
        val weight = item.goodsSpecification?.weight ?: "1"
        holder.setText(
            R.id.tvInventoryCount,
            string2Bigdecimal(inventoryCount).divide(string2Bigdecimal(weight), 2, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString()
        )
        holder.setText(R.id.tvBroughtCount, item.count.toString()) //携带数量
        holder.setText(
            R.id.tvAmount,
            AmountUtils.amountSmallFormatWithMark(item.getPickedAmount(), 14, false)
        )

        addTextWatchs(holder, item)
    }

    private fun addTextWatchs(holder: BaseViewHolder, item: ServiceGoodsDto) {
        // Without removing the watcher stored by an earlier bind, setText below would fire it and
        // overwrite the previous item's count.
        var etCount = holder.getView<NumberEditText>(R.id.etCount)
        (etCount.getTag() as? TextWatcher)?.also {
            etCount.removeTextChangedListener(it)
        }
        val countTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                // The cap is worked out again when the text changes, using the same stock and
                // weight rule as the displayed count.
                val inventoryCount = if (!(item.inventory == null || item.inventory?.id == null || item.inventory?.id == 0L)) {
                    item.inventory?.count
                } else {
                    item.goodsSpecification?.goods?.batches?.getOrNull(0)?.count
                }
                val weight = item.goodsSpecification?.weight ?: "1"
                val divideAmount = string2Bigdecimal(inventoryCount).divide(string2Bigdecimal(weight), 2, RoundingMode.HALF_EVEN)
                val stockLimit = toDecimal2(divideAmount)
                // 输入数量超过库存时回填为库存数量
                if (isNotZero(content) && string2Bigdecimal(content).compareTo(stockLimit) > 0) {
                    // This setText runs while this watcher is still attached, so it re-enters
                    // afterTextChanged with text that passes the check.
                    etCount.setText(stockLimit.toPlainString())
                    etCount.setSelection(stockLimit.toPlainString().length)
                    // That run has stored the capped count; the text typed is not kept.
                    return
                }
                // The raw text is stored, so an empty field stores an empty string.
                item.materialCount = content
                handleChangedEvent()
            }

        }
        // The value is set before the watcher is added, so binding neither writes back to the item
        // nor posts an event.
        etCount.setText(item.materialCount)
        etCount.addTextChangedListener(countTextWatcher)
        etCount.setTag(countTextWatcher)

        var etPrice = holder.getView<NumberEditText>(R.id.etPrice)
        (etPrice.getTag() as? TextWatcher)?.also {
            etPrice.removeTextChangedListener(it)
        }
        val priceTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                // Price has no cap and is stored as typed.
                item.price = content
                handleChangedEvent()
            }

        }
        etPrice.setText(item.price)
        etPrice.addTextChangedListener(priceTextWatcher)
        etPrice.setTag(priceTextWatcher)

        val etPickBy = holder.getView<EditText>(R.id.etPickedBy)
        (etPickBy.getTag() as? TextWatcher)?.also {
            etPickBy.removeTextChangedListener(it)
        }
        val pickByTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so the stored picker can differ from what the field shows.
                val content = s.toString().trim()
                item.pickedBy = content
                handleChangedEvent()
            }

        }
        etPickBy.setText(item.pickedBy ?: "")
        etPickBy.addTextChangedListener(pickByTextWatcher)
        etPickBy.setTag(pickByTextWatcher)

        val arrivalComplete = mStatus?.code == ServiceMaterialStatus.COMPLETE.code
        val materialGone = item.isNotReturnedServiceGoods()
        // This comes to "not returned and not COMPLETE". Unlike the delete and return actions,
        // mType plays no part.
        val isEnabled = !(arrivalComplete || !materialGone)

        etCount.isEnabled = isEnabled
        etPrice.isEnabled = isEnabled
        etPickBy.isEnabled = isEnabled
        holder.setEnabled(R.id.ivChoose, isEnabled)
        holder.setEnabled(R.id.llPickBy, isEnabled)

    }

    /**
     * Every accepted edit posts an event carrying true, so listeners hear about each keystroke.
     */
    private fun handleChangedEvent() {
        EventBus.getDefault().post(MaterialChangedEvent(true))
    }
}
