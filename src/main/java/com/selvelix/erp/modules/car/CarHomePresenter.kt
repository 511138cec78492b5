/*
 * Presenter for CarHomeFragment that adds no behaviour of its own.
 */
package com.selvelix.erp.modules.car

import com.selvelix.erp.base.BasePresenter

class CarHomePresenter : BasePresenter<CarHomeFragment>() {

}
