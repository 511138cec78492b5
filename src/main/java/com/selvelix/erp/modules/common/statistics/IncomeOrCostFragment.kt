/*
 * Lists main-business entries for the income or cost tab and ends the list with a total row.
 * newInstance copies the given DTOs into mDatas and appends the total. initUI attaches the adapter
 * and hands it that list.
 */
package com.selvelix.erp.modules.common.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvelix.erp.adapter.BusinessStatisticsAdapter
import com.selvelix.erp.base.VBaseFragment
import com.selvelix.erp.bean.dto.MainBusinessDto
import com.selvelix.erp.databinding.FragmentIncomeOrCostBinding
import com.selvelix.erp.string2Bigdecimal
import com.selvelix.erp.toDecimal2
import com.selvelix.lib_base.dto.CommonTypeBean
import java.math.BigDecimal

/**
 * 营收，业务成本统一fragment
 * companion object - 提供静态方法
 * */
class IncomeOrCostFragment : VBaseFragment<FragmentIncomeOrCostBinding>() {

    private val mAdapter by lazy {
        BusinessStatisticsAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(mainBusinessDtos: List<MainBusinessDto>) : IncomeOrCostFragment {
            return IncomeOrCostFragment().apply {
                mDatas.addAll(mainBusinessDtos)
                // The total row is labelled "合计". Its amount is the sum of every entry's amount
                // after string2Bigdecimal. For example, "10.5" and "2.25" give 12.75 before
                // toDecimal2 and toPlainString. An empty input still adds a total built from zero.
                mDatas.add(MainBusinessDto(CommonTypeBean(message = "合计"),
                    mainBusinessDtos.fold(BigDecimal.valueOf(0)) { acc, mainBusinessDto ->
                        acc.add(mainBusinessDto.amount.string2Bigdecimal())
                    }.toDecimal2().toPlainString()))
            }
        }
    }

    /**
     * Filled by newInstance before the fragment is attached, not through the arguments Bundle.
     */
    private val mDatas by lazy { ArrayList<MainBusinessDto>() }

    override fun initUI(view: View, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        binding?.recyclerView?.adapter = mAdapter
        // The adapter gets the same list instance that newInstance filled, total row last.
        mAdapter.setNewInstance(mDatas)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?)=
        FragmentIncomeOrCostBinding.inflate(inflater,container,false)




}
