/*
 * Bundles an optional supplier, an optional mapping function and an optional guard. Each execute
 * overload checks the guard first and returns null when the guard fails or the callable it needs
 * is absent.
 */
package com.selvelix.lib_base.binding.command

import io.reactivex.rxjava3.functions.Function

class ResponseCommand<T : Any, R : Any>(execute: BindingFuction<R>? = null, function: Function<T, R>? = null, canExecute: BindingFuction<Boolean>? = null) {
    val execute : BindingFuction<R>? = execute
    val function: Function<T, R>? = function
    val canExecute: BindingFuction<Boolean>? = canExecute

    fun execute(): R? {
        return if (canExecute() && null!=execute) execute.call()  else null
    }

    /**
     * Returns null when the parameter is null or no function was given, even if the guard passes.
     */
    fun execute(paramter : T): R? {
        return if (canExecute()&&null!=paramter && null!=function)
            function!!.apply(paramter) else null
    }

    // Without a condition the command is always executable.
    fun canExecute(): Boolean = if (null == canExecute) true else canExecute.call()
}
