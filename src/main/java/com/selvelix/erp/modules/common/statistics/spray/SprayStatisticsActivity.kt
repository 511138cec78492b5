/*
 * A dialog-style screen with two tabs of spray statistics: teams and materials. initData labels
 * the month and asks the presenter for data. The presenter then calls getSprayStatisticsSuccess,
 * which builds both pages, sets up the pager and turns the second tab's message badge into an info
 * icon. Selecting that tab shows the icon, and tapping it opens a note that the figures are
 * single-side averages.
 */
package com.selvelix.erp.modules.common.statistics.spray

import android.widget.RelativeLayout
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.PaintingProductionSummaryDto
import com.selvelix.erp.modules.common.CommonTabDialogActivity
import com.selvelix.erp.utils.Tools
import com.selvelix.erp.view.CommonAlertDialog
import com.selvelix.lib_base.utils.ScreenUtils

class SprayStatisticsActivity : CommonTabDialogActivity<SprayStatisticsPresenter>() {


    private val materialDialog by lazy {
        CommonAlertDialog.Builder(this)
            .setTitle("以下统计均为单面平均用量")
            .setLeftButtonTextAndLisenter("我知道了") {
            }
            .create()
    }


    override fun initPresenter(): SprayStatisticsPresenter = SprayStatisticsPresenter()
    override fun initData() {
        super.initData()
        binding.tvTime.text = "(${Tools.getSprayStatisticeMonth()})"
        mPresenter.getSparyBusinessStatistics()
    }

    fun getSprayStatisticsSuccess(paintingProductionSummaryDto: PaintingProductionSummaryDto) {
        // The fragment order must match getTabTitles: index 0 is the team page and index 1 is the
        // material page.
        mFragments.add(TeamStatisticsFragment.newInstance(paintingProductionSummaryDto.workingTeamSummaries))
        mFragments.add(MaterialStatisticsFragment.newInstance(paintingProductionSummaryDto.usageSummary))
        setViewPager2UI()
        val padding = ScreenUtils.dp2px(16f).toInt()
        //设置消息提醒
        binding.slideTabLayout.getMsgView(1).run {
            val params = this.layoutParams as RelativeLayout.LayoutParams
            params.width = padding
            params.height = padding
            this.layoutParams = params
            setBackgroundResource(R.drawable.icon_material_info)
            setOnClickListener {
                showMaterailInfoDialog()
            }
        }
        binding.slideTabLayout.setMsgMargin(1, ScreenUtils.dp2px(4f), ScreenUtils.dp2px(7f))

    }


    private fun showMaterailInfoDialog() {
        // This check stops repeated taps from showing the same dialog again while it is already
        // open.
        if (materialDialog?.isShowing == true) return
        materialDialog?.show()
    }

    override fun onPageSelected(pos: Int) {
        super.onPageSelected(pos)
        if (pos == 1) {
            binding.slideTabLayout.showMsg(1, 0, 1)
        } else {
            binding.slideTabLayout.hideMsg(1)
        }
    }

    override fun getTabTitles(): Array<String> = arrayOf("班组", "材料统计")

    override fun getTitleString(): String = "喷涂统计"
}
