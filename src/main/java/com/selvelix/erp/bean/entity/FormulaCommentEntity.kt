package com.selvelix.erp.bean.entity

/**
 * 配方详情中的备注行
 */
class FormulaCommentEntity(val comment: String?) : FormulaEntity()
