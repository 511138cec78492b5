/*
 * Wraps an optional no-argument action and an optional one-argument consumer behind one shared
 * guard. Both execute overloads ask canExecute0 first and call their target only when it returns
 * true, which it does whenever no guard function was supplied.
 */
package com.selvelix.common.binding.command

import com.selvelix.lib_base.binding.command.BindingAction
import com.selvelix.lib_base.binding.command.BindingConsumer
import com.selvelix.lib_base.binding.command.BindingFuction

class BindingCommand<T>(
    val bindingAction: BindingAction?  = null,
    val bindingConsumer: BindingConsumer<T>?  = null,
    val canExecute0: BindingFuction<Boolean>? = null
) {
    /**
     * 执行BindingAction.
     */
    fun execute() {
        if (canExecute0()) bindingAction?.call()
    }

    /**
     * 带有泛型参数的执行BindingConsumer.
     */
    fun execute(paramter: T) {
        if (canExecute0()) bindingConsumer?.call(paramter)
    }

    /**
     * 判断是否需要执行
     */
    fun canExecute0() : Boolean = canExecute0?.call() ?: true
}
