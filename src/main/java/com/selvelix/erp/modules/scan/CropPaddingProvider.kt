/*
 * Supplies the crop padding in pixels, converted from 35 dp again on each call.
 */
package com.selvelix.erp.modules.scan

import com.selvelix.lib_base.utils.ScreenUtils

val cropPadding: () -> Float
                = { ScreenUtils.dp2px(35f) }
