@file:JvmName("CarHomeFragmentKt")

package com.selvelix.erp.modules.car

/**
 * Mode flags shared across this package; the three values must stay distinct.
 */
const val TYPE_NEW = 1 //新建
const val TYPE_EDIT = 2 //编辑
const val TYPE_ORDER= 3 // 转工单
