/*
 * Declares a single-method callback that receives one value which may be null, so a Kotlin lambda
 * can stand in for it.
 */
package com.selvelix.lib_base.binding.command

fun interface BindingConsumer<T> {
    fun call(t: T?)
}
