/*
 * Provides the batch-operate row, view type 3, by inflating its layout. convert only confirms the
 * item is a batch-operate entity and binds no data, so the row shows the layout as inflated.
 */
package com.selvelix.erp.adapter.sprayflow.part

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvelix.erp.R
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartBatchOperateEntity
import com.selvelix.erp.bean.entity.sprayshop.SprayFlowChoosePartEntity

class SprayShopChoosePartBatchOperateProvider : BaseItemProvider<SprayFlowChoosePartEntity>() {
    override val layoutId: Int
        get() = R.layout.item_spray_shop_choose_part_batch_operate_layout

    override val itemViewType: Int
        //批量操作
        get() = 3

    override fun convert(helper: BaseViewHolder, item: SprayFlowChoosePartEntity) {
        val entity = item as? SprayFlowChoosePartBatchOperateEntity ?: return
    }
}
