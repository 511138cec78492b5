/*
 * Holds a list of tab labels and a showAlert flag that defaults to false.
 */
package com.selvelix.erp.bean.entity

class FormulaGoodsTabsEntity(
        val tabs: List<String>,
        val showAlert: Boolean = false) : FormulaEntity()
