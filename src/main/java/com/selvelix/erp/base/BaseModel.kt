/*
 * Gives models an empty onCleared, so subclasses override it only when needed.
 */
package com.selvelix.erp.base

open class BaseModel : IModel {
    override fun onCleared() {}
}
