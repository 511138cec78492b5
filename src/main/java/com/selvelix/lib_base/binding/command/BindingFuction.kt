/*
 * Declares a supplier that takes no argument and returns a T from call().
 */
package com.selvelix.lib_base.binding.command

interface BindingFuction<T> {
    fun call(): T
}
