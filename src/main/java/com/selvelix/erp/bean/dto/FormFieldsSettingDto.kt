/*
 * Holds one form field's shown and required flags, an index value and its field type.
 */
package com.selvelix.erp.bean.dto

class FormFieldsSettingDto {
    var id: Long? = null
    var shown: FlagStatus? = null
    var required: FlagStatus? = null
    var indexValue: Int = 0
    var serviceFormFieldsType: ServiceFormFieldsType? = null
}
