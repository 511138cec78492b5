/*
 * Shows the board page of the technician home screen, inflating its layout binding and getting its
 * view model through getViewModels. The statistics request is made from onResume, not at creation,
 * so the numbers reload each time the page becomes visible again.
 */
package com.selvelix.erp.modules.sprayflow.board.technician.board

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.base.VMBaseFragment
import com.selvelix.erp.databinding.FragmentSprayTechnicianBoardBinding
import com.selvelix.erp.getViewModels
import kotlin.jvm.JvmStatic

class SprayTechnicianBoardFragment : VMBaseFragment<FragmentSprayTechnicianBoardBinding,SprayTechnicianBoardViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = SprayTechnicianBoardFragment()
    }

    /**
     * Runs on every resume, including a return from the surface list screen that the view model
     * opens.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.getMyStatistics()
    }


    override fun initViewModel(): SprayTechnicianBoardViewModel = getViewModels(SprayTechnicianBoardViewModel::class)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSprayTechnicianBoardBinding = FragmentSprayTechnicianBoardBinding.inflate(inflater,container,false)

    // Data binding variable id of the view model
    override fun initVariableId(): Int = 2
}
