/*
 * Presenter typed to ColorCardListFragment that adds no members.
 */
package com.selvelix.erp.modules.order.color.card

import com.selvelix.erp.base.BasePresenter

class ColorCardListPresenter : BasePresenter<ColorCardListFragment>()
