/*
 * Chooses whether the dialog caps its content height (AT_MOST) or fixes the sheet height outright
 * (EXACTLY).
 */
package com.selvelix.lib_base.view

enum class BottomSheetModel{
    AT_MOST,EXACTLY
}
