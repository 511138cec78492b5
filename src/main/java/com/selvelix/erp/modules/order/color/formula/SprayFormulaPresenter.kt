/*
 * Presenter typed to SprayFormulaListFragment that adds no members.
 */
package com.selvelix.erp.modules.order.color.formula

import com.selvelix.erp.base.BasePresenter

class SprayFormulaPresenter : BasePresenter<SprayFormulaListFragment>()
