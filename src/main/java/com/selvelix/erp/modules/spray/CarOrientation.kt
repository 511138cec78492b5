/*
 * Lists four car orientations, each pairing a one-letter code with a display label.
 */
package com.selvelix.erp.modules.spray

enum class CarOrientation(val code: String, val message: String) {
    LEFT("L", "左侧"),
    TOP("O", "顶部"),
    RIGHT("R", "右侧"),
    INNER("I", "内部"),
}
