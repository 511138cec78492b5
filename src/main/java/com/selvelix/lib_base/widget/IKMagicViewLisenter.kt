/*
 * Callback that KMagicView calls with slide offsets and the pager's current page.
 */
package com.selvelix.lib_base.widget

interface IKMagicViewLisenter {

    fun onKMagicViewSlide(dx: Int, dy: Int, position: Int)
}
