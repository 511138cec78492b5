/*
 * A section row. A non-empty header makes it a group title, otherwise it is an image item.
 */
package com.selvelix.erp.bean

import com.chad.library.adapter.base.entity.SectionEntity

//客户反馈图片区域介绍
//客户反馈图片区域数据介绍
//组标题
class CustomerImagesEntity(
    var header: String? = "",
    var imageTitle: String? = "",
    var imageUrl: String? = "",
) : SectionEntity {

    override val isHeader: Boolean
        get() = !header.isNullOrEmpty()

}
