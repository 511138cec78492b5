/*
 * Shows profit statistics for a chosen time label as two swipeable pages, one built from the
 * income figures and one from the cost figures. initData reads the time label and starting page
 * from the arguments that newInstance sets, writes the header text, then asks the presenter for
 * profits. The presenter answers through queryStatementProfits, which builds the pager and its
 * tabs.
 */
package com.selvelix.erp.modules.common.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvelix.erp.R
import com.selvelix.erp.base.VBaseMVPFragment
import com.selvelix.erp.bean.dto.ProfitsStatisticsDto
import com.selvelix.erp.databinding.FragmentBusinessStatisticsBinding
import com.selvelix.erp.utils.DatesUtils
import com.selvelix.lib_base.base.ViewPager2FragmentAdapter2
import java.util.Calendar

class BusinessStatisticsFragment :
    VBaseMVPFragment<FragmentBusinessStatisticsBinding, BusinessStatisticsPresenter>(),
    IBusinessStatisticsView {

    /**
     * Tab titles, in the same order as the two pages added in queryStatementProfits.
     */
    private val titles: Array<String> by lazy {
        arrayOf(
            "营收",
            "业务成本"
        )
    }
    private var selectedTimeString: String? = null
    private var currentIndex: Int = 0

    override fun initData() {
        super.initData()
        // Bundle.getString returns the default when the key is missing or holds null, and the
        // elvis covers absent arguments, so the label is never null after this line.
        selectedTimeString = arguments?.getString("selectedTime", getString(R.string.today))
            ?: getString(R.string.today)
        currentIndex = arguments?.getInt("position", 0) ?: 0
        setTimeText()
        mPresenter.getProfits(selectedTimeString)
    }

    override fun initPresenter(): BusinessStatisticsPresenter = BusinessStatisticsPresenter()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBusinessStatisticsBinding {
        return FragmentBusinessStatisticsBinding.inflate(inflater, container, false)
    }

    override fun queryStatementProfits(data: ProfitsStatisticsDto) {
        var fragments = arrayListOf<Fragment>()
        fragments.add(IncomeOrCostFragment.newInstance(data.mainBusinessIncome))
        fragments.add(IncomeOrCostFragment.newInstance(data.mainBusinessCost))
        binding?.viewPager2?.adapter = ViewPager2FragmentAdapter2(this, fragments)
        binding?.slideTabLayout?.setViewPager2(binding?.viewPager2, titles)
        // This runs after the adapter is attached, because the pager ignores a page index while it
        // has no adapter. For example, pos 1 opens on the cost page.
        binding?.viewPager2?.currentItem = currentIndex
    }

    private fun setTimeText() {
        // When the label equals the current-month string, the header shows the present year and
        // month in yyyy-MM form. Any other label is shown as it is. Both cases are wrapped in
        // parentheses.
        binding?.tvTime?.text =
            "(${if (selectedTimeString == getString(R.string.current_month)) DatesUtils.formatDate(
                Calendar.getInstance().time,
                "yyyy-MM"
            ) else selectedTimeString})"
    }

    companion object {
        @JvmStatic
        fun newInstance(selectedTimeString: String?, pos: Int?) =
            BusinessStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putString("selectedTime", selectedTimeString)
                    putInt("position", pos ?: 0)
                }
            }
    }
}
