/*
 * Callback interface with a single action, toWorkShop, for a navigation item click.
 */
package com.selvelix.erp.view

/**
 * 每个item的点击事件
 */
interface OnNavigationItemClickListener {
    fun toWorkShop()
}
