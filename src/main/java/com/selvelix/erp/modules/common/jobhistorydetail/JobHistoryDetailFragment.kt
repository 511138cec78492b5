/*
 * Shows the formula goods of one job history as a titled list and rebuilds the list when a color
 * layer is toggled. newInstance packs the history into the arguments, and initData unpacks it.
 * initData then stores the history in the view model, sets the title from its name and fills the
 * adapter from it. onChangedColorLayer later rebuilds the rows from that stored history for the
 * chosen layer, so toggles only have effect after initData has found a history.
 */
package com.selvelix.erp.modules.common.jobhistorydetail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvelix.erp.adapter.formula.FormulaDetailAdapter
import com.selvelix.erp.base.VMBaseFragment
import com.selvelix.erp.bean.enum_.ColorLayer
import com.selvelix.erp.bean.request.PaintSampleHistoryDto
import com.selvelix.erp.bean.request.toCreateFormulaEntities
import com.selvelix.erp.databinding.FragmentJobHistoryDetailBinding
import com.selvelix.erp.getViewModels
import com.selvelix.erp.view.ColorLayerViewGroup

class JobHistoryDetailFragment :
    VMBaseFragment<FragmentJobHistoryDetailBinding, JobHistoryDetailViewModel>() {

    override fun initViewModel(): JobHistoryDetailViewModel {
        return getViewModels(JobHistoryDetailViewModel::class)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentJobHistoryDetailBinding {
        return FragmentJobHistoryDetailBinding.inflate(inflater, container, false)
    }

    override fun initVariableId(): Int {
        return 13
    }

    /**
     * Created lazily on first use in initData; toggles that report a null layer are ignored, and
     * any other layer rebuilds the rows.
     */
    private val mAdapter: FormulaDetailAdapter by lazy {
        FormulaDetailAdapter(object: ColorLayerViewGroup.OnColorLayerViewGroupClickLisenter {
            override fun onToggleColorLayer(colorLayer: ColorLayer?) {
                if (colorLayer == null) {
                    return
                }

                onChangedColorLayer(colorLayer)
            }
        })
    }

    override fun initData() {
        super.initData()

        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
        }

        arguments?.let {
            val jobHistoryDto: PaintSampleHistoryDto? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("extra_job_history", PaintSampleHistoryDto::class.java)
                } else {
                    it.getParcelable("extra_job_history")
                }

            // With no history in the arguments, the list stays empty and later toggles do nothing,
            // because the view model's history stays null.
            jobHistoryDto?.let {
                viewModel?.jobHistoryDto = it
                binding?.tvTitle?.text = it.name
                mAdapter.setNewInstance(it.toCreateFormulaEntities())
            }
        }
    }

    /**
     * Replaces all adapter rows with the stored history's entries for colorLayer; it does nothing
     * while no history has been stored.
     */
    fun onChangedColorLayer(colorLayer: ColorLayer) {
        viewModel?.jobHistoryDto?.let {
            mAdapter.setNewInstance(it.toCreateFormulaEntities(colorLayer))
        }
    }

    // ---- Static ----------------
    companion object {
        const val TAG = "JobHistoryDetailFragmen"

        @JvmStatic
        fun newInstance(jobHistory: PaintSampleHistoryDto) = JobHistoryDetailFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read in initData, or the screen opens empty.
                putParcelable("extra_job_history", jobHistory)
            }
        }
    }
}
