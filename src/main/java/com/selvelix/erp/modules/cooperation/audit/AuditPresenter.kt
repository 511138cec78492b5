/*
 * Presenter bound to AuditFragment that adds nothing to what BasePresenter gives it.
 */
package com.selvelix.erp.modules.cooperation.audit

import com.selvelix.erp.base.BasePresenter

class AuditPresenter : BasePresenter<AuditFragment>() {
}
