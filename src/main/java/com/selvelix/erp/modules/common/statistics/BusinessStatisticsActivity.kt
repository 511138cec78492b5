/*
 * Shows a tabbed dialog of business statistics for one period. initData reads the period label
 * from the launching intent and shows it in the title. It then asks the presenter for the summary
 * figures. When the presenter returns a ProfitsStatisticsDto, queryStatementProfits adds four
 * pages and builds the pager. The income and cost pages are filled from that DTO. The gross-profit
 * and performance pages only receive the same period label and load their own data.
 */
package com.selvelix.erp.modules.common.statistics

import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.ProfitsStatisticsDto
import com.selvelix.erp.modules.common.CommonTabDialogActivity
import com.selvelix.erp.utils.DatesUtils
import java.util.Calendar

class BusinessStatisticsActivity : CommonTabDialogActivity<BusinessStatisticsPresenter>(),
    IBusinessStatisticsView {

    /**
     * Period label shared by the title, the presenter request and the two GrossProfitFragment
     * pages, so every tab covers the same range.
     */
    private var selectedTimeString: String? = null

    override fun initData() {
        super.initData()
        // With no "selectedTime" extra, the period falls back to the localized "today" label.
        selectedTimeString = intent?.getStringExtra("selectedTime") ?: getString(R.string.today)
        //重设标题时间
        setTimeText()
        mPresenter.getProfits(selectedTimeString)
    }

    /**
     * Fragments are appended in the same order as getTabTitles: income, cost, gross profit,
     * performance. Changing either order mislabels the tabs.
     */
    override fun queryStatementProfits(data: ProfitsStatisticsDto) {
        mFragments.add(IncomeOrCostFragment.newInstance(data.mainBusinessIncome))
        mFragments.add(IncomeOrCostFragment.newInstance(data.mainBusinessCost))
        mFragments.add(GrossProfitFragment.newInstance(GrossProfitFragment.TYPE_GROSS_PROFIT,selectedTimeString))
        mFragments.add(GrossProfitFragment.newInstance(GrossProfitFragment.TYPE_PERFORMANCE,selectedTimeString))
        setViewPager2UI()
        // Runs after setViewPager2UI so the pager has its pages before it jumps, without
        // animation, to currentIndex.
        binding?.viewPager2?.setCurrentItem(currentIndex, false)
    }

    private fun setTimeText() {
        binding?.tvTime?.run {
            // Only the "current month" label is replaced by the current month in yyyy-MM form. Any
            // other label is shown unchanged, so the today label appears as "(<today label>)".
            val resetTime = if (selectedTimeString == getString(R.string.current_month)) {
                //如果是"当月"，设置时间为"yyyy-MM"
                DatesUtils.formatDate(Calendar.getInstance().time, "yyyy-MM")
            } else selectedTimeString

            text = StringBuilder().apply {
                append("(")
                append(resetTime)
                append(")")
            }
        }
    }

    override fun initPresenter() = BusinessStatisticsPresenter()

    /**
     * Titles are matched by position to the fragments added in queryStatementProfits.
     */
    override fun getTabTitles(): Array<String> {
        return arrayOf("营收", "业务成本", "毛利", "业绩")
    }

    override fun getTitleString(): String {
        return "业务统计"
    }

    companion object {
        private const val TAG = "BusinessStatisticsActiv"
    }

}
