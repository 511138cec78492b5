package com.selvelix.lib_base.utils

import android.view.Gravity
import android.view.View
import com.selvelix.lib_base.widget.PermissionPopupWindow

/**
 * Shows, above a screen, why the permissions about to be requested are needed.
 */
object PermissionHelper {

    /**
     * Shows the explanation for [permissions] at the top of [view]'s window and returns it (the
     * caller dismisses it when the request returns). Without [showAgain], permissions whose
     * explanation was already shown once (the window stores that on dismissal) are left out, and
     * nothing is shown when none is left.
     */
    @JvmStatic
    fun showRequestExplainDialog(view: View?, permissions: List<String>, showAgain: Boolean): PermissionPopupWindow? {
        if (view == null || view.windowToken == null) return null
        val toExplain = if (showAgain) permissions
        else permissions.filter { !SharedPreferenceUtils.getInstance().getBoolean(it) }
        if (toExplain.isEmpty()) return null
        val window = PermissionPopupWindow.Builder(view.context).addPermissions(toExplain).build()
        window.showAtLocation(view, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getStatusHeight(view.context))
        return window
    }
}
