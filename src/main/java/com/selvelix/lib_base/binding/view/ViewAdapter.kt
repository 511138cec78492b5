package com.selvelix.lib_base.binding.view

import android.view.View
import androidx.databinding.BindingAdapter
import com.selvelix.common.binding.command.BindingCommand
import com.selvelix.lib_base.utils.DoubleUtils

/**
 * The layouts' shared binding adapters for any view.
 */
object ViewAdapter {

    @JvmStatic
    @BindingAdapter("isVisible")
    fun isVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("isEnabled")
    fun isEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun isSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    /**
     * A tap runs the command (its consumer gets the tapped view's id); with [isThrottleFirst] a tap that follows
     * the previous one too soon is dropped.
     */
    @JvmStatic
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    fun onClickCommand(view: View, clickCommand: BindingCommand<Int?>?, isThrottleFirst: Boolean?) {
        view.setOnClickListener {
            if (isThrottleFirst == true && DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            val command = clickCommand ?: return@setOnClickListener
            if (command.bindingConsumer != null) command.execute(view.id) else command.execute()
        }
    }
}
