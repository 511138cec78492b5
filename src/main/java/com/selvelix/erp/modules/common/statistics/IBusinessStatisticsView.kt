package com.selvelix.erp.modules.common.statistics

import com.selvelix.erp.base.IBaseView
import com.selvelix.erp.bean.dto.ProfitsStatisticsDto

/**
 * The screens BusinessStatisticsPresenter serves: the activity and the fragment.
 */
interface IBusinessStatisticsView : IBaseView {
    fun queryStatementProfits(data: ProfitsStatisticsDto)
}
