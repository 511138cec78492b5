/*
 * Lists form field kinds, each with a string code; the one constant's code equals its name.
 */
package com.selvelix.erp.bean.dto

enum class FormFieldType (val code:String){
    /**
     * 服务建议
     */
    SERVICE_SUGGESTIONS("SERVICE_SUGGESTIONS")
}
