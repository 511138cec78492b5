/*
 * Lets the user edit attributes of a SampleHistory passed in through arguments, currently only its
 * gray level, and hands the edited object back through a callback. initDatas reads the sample (or
 * an empty one) into `sample`, and initViews binds the gray-level lookup view to it.
 * onLookupChanged writes each change straight into `sample`, and the confirm button passes that
 * same object to the listener and dismisses.
 */
package com.selvelix.erp.bottomsheet

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.erp.bean.dto.SampleHistory
import com.selvelix.erp.databinding.FragmentJobHistoryColorPanelAttributeBottomSheetBinding
import com.selvelix.erp.utils.SpanUtils
import com.selvelix.erp.view.LookupTextView
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.view.BottomSheetModel

class JobHistoryColorPanelAttributesBottomSheetFragment : CommonBottomSheetFragment<FragmentJobHistoryColorPanelAttributeBottomSheetBinding>(),LookupTextView.OnLookupViewChangedLisenter {

    /**
     * Optional; if never set, the confirm button only dismisses and the edits are not delivered.
     */
    private var lisenter: OnJobHistoryColorPanelAttributesClickLisenter? = null
    /**
     * Assigned in initDatas; initViews, onLookupChanged and the confirm button all read it.
     */
    private lateinit var sample:SampleHistory

    companion object {
        const val TAG = "JobHistoryColorPanelAtt"

        @JvmStatic
        fun newInstance(history: SampleHistory) = JobHistoryColorPanelAttributesBottomSheetFragment().apply {
            this.arguments = Bundle().apply {
                // This key must match the one read back in initDatas.
                putParcelable("extra_job_history", history)
            }
        }
    }

    fun setOnJobHistoryColorPanelAttributesClickLisenter(li: OnJobHistoryColorPanelAttributesClickLisenter) {
        this.lisenter = li
    }

    override fun initDatas() {
        super.initDatas()
        sample = arguments?.let {
            // API 33 and later use the type-checked getParcelable overload; older versions use the
            // untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("extra_job_history", SampleHistory::class.java)
            } else {
                it.getParcelable<SampleHistory>("extra_job_history")
            }
        } ?: SampleHistory()
    }

    override fun initViews() {
        super.initViews()

        binding?.run {
            tvGrayLevelTitle.text = getSpannableString("灰度值")
            tvGrayLevel.setLookup(sample.grayLevel)
            // Routes every lookup change from this view to onLookupChanged in this fragment.
            tvGrayLevel.setOnLookupChangedLisenter(this@JobHistoryColorPanelAttributesBottomSheetFragment)
        }

        binding?.btnSure?.setOnClickListener {
            // Delivers the same sample object that onLookupChanged has been modifying; no copy is
            // made here.
            lisenter?.onJobHistoryClickLisenter(sample)
            dismiss()
        }
    }

    override fun onLookupChanged(
        lookupView: View,
        lookupDto: LookupDto
    ) {
        // Dispatches on the view id; only tvGrayLevel is handled, and changes from any other view
        // are ignored.
        when (lookupView.id) {
            R.id.tvGrayLevel -> {
                sample.grayLevel = lookupDto
            }
        }
    }

    private fun getSpannableString(title: String): SpannableStringBuilder {
        // Appends only the plain title, with no extra span styling added here.
        return SpanUtils().append(title).create()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentJobHistoryColorPanelAttributeBottomSheetBinding {
        return FragmentJobHistoryColorPanelAttributeBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.AT_MOST
    }

    interface OnJobHistoryColorPanelAttributesClickLisenter {
        fun onJobHistoryClickLisenter(sample: SampleHistory)
    }

}
