/*
 * Presenter for KeyboardActivity that adds nothing to BasePresenter.
 */
package com.selvelix.erp.modules.keyboard

import com.selvelix.erp.base.BasePresenter

class KeyboardPresenter : BasePresenter<KeyboardActivity>() {
}
