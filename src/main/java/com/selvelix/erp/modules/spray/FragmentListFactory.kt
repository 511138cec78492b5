/*
 * Creates a fresh, empty Fragment ArrayList each time it is invoked.
 */
package com.selvelix.erp.modules.spray

import androidx.fragment.app.Fragment

object FragmentListFactory : Function0<ArrayList<Fragment>> {
    override fun invoke(): ArrayList<Fragment> {
        return ArrayList()
    }
}
