/*
 * Reads and writes fields declared directly on DialogFragment by name through reflection, making
 * each accessible first. Names not declared on DialogFragment itself throw NoSuchFieldException,
 * including fields inherited from its superclasses.
 */
package com.selvelix.erp

import androidx.fragment.app.DialogFragment

object DialogFragmentUtils {

    fun setFieldValue(obj: Any, fieldName: String, fieldValue: Any) {
        val field = DialogFragment::class.java.getDeclaredField(fieldName)
        field.isAccessible = true
        field[obj] = fieldValue
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun <T> getFieldValue(obj: Any, fieldName: String): T {
        val field = DialogFragment::class.java.getDeclaredField(fieldName)
        field.isAccessible = true
        return field[obj] as T
    }
}
