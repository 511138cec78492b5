package com.selvelix.erp.bean.entity

/**
 * 送检信息中的备注行；comment 随输入更新
 */
class CommentSendLaborEntity(var comment: String?) : SendLaborEntity(COMMENT_ITEM_TYPE)
