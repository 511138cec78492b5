/*
 * Supplies a group's name and optional view for a given position.
 */
package com.selvelix.erp.widget

import android.view.View

interface GroupLisenter {

    fun getGroupName(position: Int): String?

    fun getGroupView(position: Int): View?

}
