/*
 * Supplies the toolbar height in pixels, converted from 44 dp again on each call.
 */
package com.selvelix.erp.modules.scan

import com.selvelix.lib_base.utils.ScreenUtils

val toolbarHeight: () -> Float
                = { ScreenUtils.dp2px(44f) }
