/*
 * Hosts the manager statistics page inside the spray-flow home pager. It sets up its view model
 * and binding through the base fragment, then asks the view model for statistics once data
 * initialisation runs.
 */
package com.selvelix.erp.modules.sprayflow.board.manager

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.getViewModels
import com.selvelix.erp.base.VMBaseFragment
import com.selvelix.erp.databinding.FragmentSprayManagerHomeBinding

class SprayManagerHomeFragment : VMBaseFragment<FragmentSprayManagerHomeBinding, SprayManagerHomeViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): SprayManagerHomeFragment {
            return SprayManagerHomeFragment()
        }

    }


    override fun initViewModel(): SprayManagerHomeViewModel {
        return getViewModels(SprayManagerHomeViewModel::class)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSprayManagerHomeBinding {
        return FragmentSprayManagerHomeBinding.inflate(inflater, container, false)
    }

    override fun initVariableId(): Int {
        return 15
    }

    override fun initData() {
        super.initData()
        // The safe call skips the request when there is no view model. The results land in the
        // view model's live data instead of coming back here.
        viewModel?.getStatistics()
    }

}
