/*
 * Declares a callback that takes no argument and returns nothing, run through call().
 */
package com.selvelix.lib_base.binding.command

 interface BindingAction {
    fun call()
}
