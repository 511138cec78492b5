/*
 * Mutable holder of a category and target page name, null until set.
 */
package com.selvelix.erp.bean

class OutsideLaunchModel {
    var category: String? = null
    var targetPageName: String? = null
}
