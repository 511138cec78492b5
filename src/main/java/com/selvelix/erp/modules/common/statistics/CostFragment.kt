package com.selvelix.erp.modules.common.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.databinding.FragmentCostBinding

/**
 * File-private keys, so the same names elsewhere in this package do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Use the [CostFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CostFragment : VBaseFragment<FragmentCostBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCostBinding {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return FragmentCostBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CostFragment().apply {
                // Arguments are restored by the framework when the fragment is recreated, unlike
                // constructor fields.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
