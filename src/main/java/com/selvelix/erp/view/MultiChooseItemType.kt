/*
 * Two mutable flags that MultiChooseAdapter reads to draw a row's check state.
 */
package com.selvelix.erp.view

interface MultiChooseItemType {
    var isChecked: Boolean
    var disable: Boolean
}
