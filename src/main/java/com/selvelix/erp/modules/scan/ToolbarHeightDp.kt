/*
 * Float provider returning ScreenUtils.dp2px(44f), recomputed on every invoke call.
 */
package com.selvelix.erp.modules.scan

import com.selvelix.lib_base.utils.ScreenUtils

object ToolbarHeightDp : Function0<Float> {
    override fun invoke(): Float {
        return ScreenUtils.dp2px(44f)
    }
}
