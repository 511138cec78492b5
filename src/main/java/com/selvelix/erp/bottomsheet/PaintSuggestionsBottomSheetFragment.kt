/*
 * Shows a bottom sheet listing lab documents, one row per document with its comment and formatted
 * commit time. newInstance stores the list in the fragment arguments under ARG_DOCUMENTS.
 * initViews then attaches a vertical LinearLayoutManager and the adapter to the recycler view,
 * reads the list back from the arguments and hands it to the adapter. The sheet uses the EXACTLY
 * bottom sheet model.
 */
package com.selvelix.erp.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.LabDocumentDto
import com.selvelix.erp.databinding.FragmentPaintSuggestionsBottomSheetBinding
import com.selvelix.erp.replaceTimeString
import com.selvelix.lib_base.bottomSheet.CommonBottomSheetFragment
import com.selvelix.lib_base.view.BottomSheetModel

/**
 * A fragment representing a list of Items.
 */
class PaintSuggestionsBottomSheetFragment : CommonBottomSheetFragment<FragmentPaintSuggestionsBottomSheetBinding>() {

    /**
     * Created lazily on first access, so initViews attaches the same adapter instance that later
     * receives the data.
     */
    private val mAdapter: PaintSuggestionAdapter by lazy { PaintSuggestionAdapter() }

    override fun initViews() {
        super.initViews()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@PaintSuggestionsBottomSheetFragment.context)
            adapter = mAdapter
        }
        arguments?.let {
            // On API 33 and above the typed overload is used; older releases fall back to the
            // deprecated untyped call, which is why the warning is suppressed.
            val list =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(ARG_DOCUMENTS, LabDocumentDto::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<LabDocumentDto>(ARG_DOCUMENTS)
                }
            // If the arguments hold no list, the adapter keeps no rows and the sheet shows an
            // empty list.
            list?.run {
                mAdapter.setNewInstance(this)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPaintSuggestionsBottomSheetBinding {
        return FragmentPaintSuggestionsBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun buildModel(): BottomSheetModel {
        return BottomSheetModel.EXACTLY
    }

    companion object {
        const val TAG = "PaintSuggestionsBottomS"

        const val ARG_DOCUMENTS = "documents"

        @JvmStatic
        fun newInstance(documents: ArrayList<LabDocumentDto>): PaintSuggestionsBottomSheetFragment =
            PaintSuggestionsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // Only the list is put into the Bundle; initViews reads it back with the same
                    // key.
                    putParcelableArrayList(ARG_DOCUMENTS, documents)
                }
            }
    }

    class PaintSuggestionAdapter :
        BaseQuickAdapter<LabDocumentDto, BaseViewHolder>(layoutResId = R.layout.item_paint_suggestion_layout) {

        /**
         * Binds one row, putting the document comment in tvContent and the commit time, passed
         * through replaceTimeString, in tvTime.
         */
        override fun convert(holder: BaseViewHolder, item: LabDocumentDto) {
            holder.setText(R.id.tvContent, item.comment)
            holder.setText(
                R.id.tvTime, replaceTimeString(item.commitTime)
            )
        }

    }

}
