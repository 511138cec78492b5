package com.selvelix.erp.view

/**
 * The older name of an item of the multi-choice lists; it is [MultiChooseItemType].
 */
typealias IAbsMultiChooseItem = MultiChooseItemType
