/*
 * Contract for a view that shows and hides a progress loader.
 */
package com.selvelix.erp.base

interface IBaseView {

    fun showProgressLoading(msg:String?="")

    fun hideProgressLoading()
}
