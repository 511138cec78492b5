/*
 * Presenter for the device list fragment; it adds nothing to BasePresenter.
 */
package com.selvelix.erp.modules.spectromanager

import com.selvelix.erp.base.BasePresenter

class SpectroManagerListPresenter : BasePresenter<SpectroManagerListFragment>() {
}
