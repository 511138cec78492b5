/*
 * Renders a multi-type form list of labor-sending entries, with each SendLaborEntity subclass
 * bound to the row layout registered in init by its own bind method. Each weight and comment edit
 * goes out through the constructor's textChanged callback with a data index. Each EditText gets
 * one TextWatcher, stored in its tag. Job-history color panel rows come in pairs: a panel row
 * placed before the empty placeholder panel, and an attribute row placed before the comment area.
 * The public add, remove and notify methods keep each pair in step by matching sampleHistory ids,
 * and they convert data indices to adapter positions with headerLayoutCount.
 */
package com.selvelix.erp.adapter

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.SampleHistory
import com.selvelix.erp.bean.entity.CommentSendLaborEntity
import com.selvelix.erp.bean.entity.ImageSendLaborEntity
import com.selvelix.erp.bean.entity.JobHistoryColorPanelAttributeLaborEntity
import com.selvelix.erp.bean.entity.JobHistoryColorPanelSendLaborEntity
import com.selvelix.erp.bean.entity.SendLaborEntity
import com.selvelix.erp.bean.entity.TextSendLaborEntity
import com.selvelix.erp.bean.entity.TitleSendLaborEntity
import com.selvelix.erp.bean.entity.VehicleColorPanelSendLaborEntity
import com.selvelix.erp.bean.entity.WeightSendLaborEntity
import com.selvelix.erp.toColorDrawable
import com.selvelix.erp.utils.ResUtils
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.lib_base.utils.ScreenUtils

class SendLaborInformationAdapter(
    val textChanged: (content: String, position: Int) -> Unit
) : BaseMultiItemQuickAdapter<SendLaborEntity, BaseViewHolder>() {

    /**
     * Types 3, 5 and 6 share the image row layout, so the image and both color panel binders
     * toggle the same ivImage, ivAddImages and btnDeleteImage views.
     */
    init {
        addItemType(0, R.layout.item_title_labor_layout)
        addItemType(1, R.layout.item_text_labor_layout)
        addItemType(2, R.layout.item_weight_labor_layout)
        addItemType(3, R.layout.item_image_labor_layout)
        addItemType(5, R.layout.item_image_labor_layout)
        addItemType(6, R.layout.item_image_labor_layout)
        addItemType(7, R.layout.item_comment_labor_layout)
        addItemType(8, R.layout.item_sample_history_attribute_layout)
    }

    override fun convert(holder: BaseViewHolder, item: SendLaborEntity) {
        // Subclasses with no branch here are left unbound, and the recycled row keeps whatever it
        // showed before.
        when (item) {
            is TitleSendLaborEntity -> {
                bindTitle(holder, item)
            }

            is TextSendLaborEntity -> {
                bindText(holder, item)
            }

            is WeightSendLaborEntity -> {
                bindWeight(holder, item)
            }

            is ImageSendLaborEntity -> {
                bindImage(holder, item)
            }

            is VehicleColorPanelSendLaborEntity -> {
                bindVehicleColorPanel(holder, item)
            }

            is JobHistoryColorPanelSendLaborEntity -> {
                bindJobHistoryColorPanel(holder, item)
            }

            is CommentSendLaborEntity -> {
                bindComment(holder, item)
            }

            is JobHistoryColorPanelAttributeLaborEntity -> {
                bindJobHistoryColorPanelAttribute(holder, item)
            }
        }
    }

    private fun bindTitle(holder: BaseViewHolder, item: TitleSendLaborEntity) {
        // Required titles get a trailing asterisk; optional ones show the plain title, and a null
        // title then shows nothing.
        holder.setText(R.id.tvTitle, if (item.required) getSpannableString(item.title) else item.title)
    }

    private fun getSpannableString(title: String?): SpannableStringBuilder {
        // A null title still yields the asterisk alone, and the red color is set after the
        // asterisk is appended.
        return SpanUtils().append(title ?: "").append("*").setForegroundColor(
            ResUtils.getColor(R.color.color_e34d59)
        ).create()
    }

    private fun bindText(holder: BaseViewHolder, item: TextSendLaborEntity) {
        holder.setText(R.id.tvText, item.value)
        holder.getViewOrNull<TextView>(R.id.tvText)?.let {
            it.text = item.value
            // The hint only appears while the value is null or empty.
            it.hint = item.hint
        }
    }

    private fun bindWeight(holder: BaseViewHolder, item: WeightSendLaborEntity) {
        // The watcher reads the holder's position when the text changes and subtracts the headers,
        // so it indexes data even after rows are inserted or removed above it.
        holder.getViewOrNull<EditText>(R.id.etWeight)?.let {
            // The watcher is attached before setText, so binding a row fires textChanged with the
            // stored weight for that row.
            bindTextWatcher(it, holder)
            it.setText(item.weight)
        }
    }

    private fun bindImage(holder: BaseViewHolder, item: ImageSendLaborEntity) {
        val url = item.imgUrl
        val isEmpty = url.isNullOrEmpty()
        // An empty or null URL shows the add icon and hides the delete button; a set URL does the
        // opposite.
        holder.setGone(R.id.ivAddImages, isEmpty.not())
        if (url.isNullOrEmpty().not()) {
            holder.getViewOrNull<ImageView>(R.id.ivImage)?.let {
                // The picture is decoded at an 80dp square and center-cropped to the view.
                Glide.with(it.context).load(url)
                    .override(ScreenUtils.dp2px(80f).toInt(), (ScreenUtils.dp2px(80f)).toInt()).centerCrop().into(it)
            }
        } else {
            // A recycled row may still show, or be loading, the picture of an earlier entry.
            holder.getViewOrNull<ImageView>(R.id.ivImage)?.let { Glide.with(it.context).clear(it) }
        }
        holder.setGone(R.id.btnDeleteImage, isEmpty)
        holder.setText(R.id.tvImageTitle, if (url.isNullOrEmpty().not()) "图片" else "添加图片")
    }

    private fun bindVehicleColorPanel(holder: BaseViewHolder, item: VehicleColorPanelSendLaborEntity) {
        val colorpanel = item.colorpanel
        // The vehicle panel can never be deleted from this row, so the delete button is hidden on
        // every bind.
        holder.setGone(R.id.btnDeleteImage, true)
        holder.setText(R.id.tvImageTitle, "车辆")
        holder.setGone(R.id.ivAddImages, colorpanel != null)
        val drawable = item.colorpanel.toColorDrawable(0f)
        holder.getViewOrNull<ImageView>(R.id.ivImage)?.let {
            it.setImageDrawable(drawable)
        }
    }

    private fun bindJobHistoryColorPanel(holder: BaseViewHolder, item: JobHistoryColorPanelSendLaborEntity) {
        val history = item.history
        // A null history makes this row the placeholder: delete is hidden, the add icon is shown,
        // and the title falls back to the default label.
        holder.setGone(R.id.btnDeleteImage, history == null)
        holder.setGone(R.id.ivAddImages, history != null)
        val drawable = history?.sampleHistory?.colorPanel?.toColorDrawable(0f)
        holder.getViewOrNull<ImageView>(R.id.ivImage)?.let {
            // A null drawable clears the image, so a recycled placeholder does not show an earlier
            // panel color.
            it.setImageDrawable(drawable)
        }
        holder.setText(R.id.tvImageTitle, history?.sampleHistory?.getName() ?: "打板")
    }

    private fun bindJobHistoryColorPanelAttribute(
        holder: BaseViewHolder,
        item: JobHistoryColorPanelAttributeLaborEntity
    ) {
        // The attribute row sets no text when history is null.
        val history = item.history ?: return
        holder.setText(R.id.tvSampleHistoryAttribute, history.sampleHistory?.getName().toString())
    }

    private fun bindComment(holder: BaseViewHolder, item: CommentSendLaborEntity) {
        holder.getViewOrNull<EditText>(R.id.etComment)?.let {
            // The extra callback keeps item.comment in sync; it runs after textChanged on every
            // edit, including the one caused by setText just below.
            bindTextWatcher(it, holder) {
                item.comment = it.toString()
            }
            it.setText(item.comment)
        }
    }

    /**
     * 由于EditText重用后addTextChangedListener导致多次触发监听
     * 因此需要在记录上一个监听，并且removeTextChangedListener
     */
    private fun bindTextWatcher(
        editText: EditText,
        holder: BaseViewHolder,
        input: ((editable: Editable) -> Unit)? = null
    ) {
        (editText.tag as? TextWatcher)?.let {
            editText.removeTextChangedListener(it)
        }
        // A new watcher is created on each bind so that it captures the current holder and
        // callback; the tag lets the next bind remove it.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The position is read when the edit happens, not at bind time: with one header, a
                // row at adapter position 3 reports data index 2.
                textChanged(s.toString(), holder.bindingAdapterPosition - headerLayoutCount)
                input?.invoke(s)
            }
        }
        editText.addTextChangedListener(textWatcher)
        editText.tag = textWatcher
    }

    fun addJobHistoryColorPanel(sample: SampleHistory) {
        // The target is the first panel row with no history, which is the placeholder that new
        // panels are inserted in front of.
        val colorPanelPosition = data.indexOfFirst {
            it is JobHistoryColorPanelSendLaborEntity && it.history == null
        }
        val commentPosition = data.indexOfFirst {
            it is CommentSendLaborEntity
        } - 1
        if (colorPanelPosition < 0 || commentPosition < 0) return
        // The attribute is inserted first at the later index, so colorPanelPosition stays valid
        // when the comment lies after the placeholder. Example: placeholder 4, comment 9 puts the
        // attribute at 8, then the panel at 4.
        addData(commentPosition, JobHistoryColorPanelAttributeLaborEntity(sample))
        addData(colorPanelPosition, JobHistoryColorPanelSendLaborEntity(sample))
    }

    fun removeJobHistoryColorPanel(position: Int) {
        val sendLaborEntity = data.getOrNull(position)
        if (sendLaborEntity !is JobHistoryColorPanelSendLaborEntity) return
        // The placeholder row has no history and is never removed here.
        val history = sendLaborEntity.history ?: return
        val attributeIndex = data.indexOfFirst {
            it is JobHistoryColorPanelAttributeLaborEntity &&
                    it.history?.sampleHistory?.id == history.sampleHistory?.id
        }
        // The attribute row is removed first, which keeps position pointing at the panel when the
        // attribute lies after it.
        removeAt(attributeIndex)
        removeAt(position)
    }

    fun notifyJobHistoryColorPanelAttributes(sample: SampleHistory) {
        // Both rows are found by sampleHistory id, so an edited sample replaces the entries it was
        // added with; a -1 index makes getOrNull return null and that row is skipped.
        val colorPanelPosition = data.indexOfFirst {
            it is JobHistoryColorPanelSendLaborEntity &&
                    it.history?.sampleHistory?.id == sample.sampleHistory?.id
        }
        val attributePosition = data.indexOfFirst {
            it is JobHistoryColorPanelAttributeLaborEntity &&
                    it.history?.sampleHistory?.id == sample.sampleHistory?.id
        }
        (data.getOrNull(colorPanelPosition) as? JobHistoryColorPanelSendLaborEntity)?.let {
            it.history = sample
            // Data indices are shifted by the header count to get the adapter position that
            // RecyclerView expects.
            notifyItemChanged(colorPanelPosition + headerLayoutCount)
        }
        (data.getOrNull(attributePosition) as? JobHistoryColorPanelAttributeLaborEntity)?.let {
            it.history = sample
            notifyItemChanged(attributePosition + headerLayoutCount)
        }
    }
}
