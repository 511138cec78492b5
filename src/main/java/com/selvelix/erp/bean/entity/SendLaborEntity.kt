/*
 * Base for send-labor form rows. Each subclass passes one of these codes, from 0x000 to 0x008, as
 * its MultiItemEntity itemType.
 */
package com.selvelix.erp.bean.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

open class SendLaborEntity constructor(override val itemType: Int) : MultiItemEntity {

    /**
     * Keep these codes distinct, since itemType is what separates one kind of row from another.
     */
    companion object {
        const val TITLE_ITEM_TYPE = 0x000;
        const val TEXT_ITEM_TYPE = 0x001;
        const val WEIGHT_ITEM_TYPE = 0x002;
        const val IMAGE_ITEM_TYPE = 0x003;
        const val ADD_IMAGE_ITEM_TYPE = 0x004;
        const val VEHILE_COLOR_ITEM_TYPE = 0x005
        const val JOB_HISTORY_COLOR_TYPE = 0x006;
        const val COMMENT_ITEM_TYPE = 0x007;

        /**
         * 样板属性
         */
        const val SAMPLE_HISTORY_ATTRIBUTE = 0x008
    }

}
