package com.selvelix.lib_base.binding.command

/**
 * Callback taking one value of type T and returning nothing.
 */
interface BindingConsumer<T> {
    fun call(t: T)
}
