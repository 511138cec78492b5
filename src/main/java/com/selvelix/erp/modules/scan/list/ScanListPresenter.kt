/*
 * Presenter for ScanListActivity that adds nothing beyond BasePresenter.
 */
package com.selvelix.erp.modules.scan.list

import com.selvelix.erp.base.BasePresenter

class ScanListPresenter : BasePresenter<ScanListActivity>() {
}
