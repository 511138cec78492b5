/*
 * Presenter for MoreFragment that adds nothing to what BasePresenter already provides.
 */
package com.selvelix.erp.modules.order.more

import com.selvelix.erp.base.BasePresenter

class MorePresenter: BasePresenter<MoreFragment>() {

}
