package com.selvelix.erp.bean.eventbus

/**
 * 辅助材料是否发生变化
 * @property isChanged Boolean
 */
data class MaterialChangedEvent(val isChanged:Boolean)
