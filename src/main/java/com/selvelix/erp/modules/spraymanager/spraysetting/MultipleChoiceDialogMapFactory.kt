/*
 * Supplies a new empty map from keys to popup windows on each call, so no map is shared.
 */
package com.selvelix.erp.modules.spraymanager.spraysetting

import com.selvelix.erp.view.ChooseListPopupWindow

object MultipleChoiceDialogMapFactory :()->HashMap<String,ChooseListPopupWindow>{
    override fun invoke(): HashMap<String, ChooseListPopupWindow> {
        return HashMap()
    }
}
