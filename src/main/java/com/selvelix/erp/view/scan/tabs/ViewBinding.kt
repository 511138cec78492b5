/*
 * Two-way data binding of selectedTab on ScanBottomNavigationView. The setter pushes the model
 * value into the view, the inverse adapter reads it back, and the attr-changed adapter wires the
 * view's listener to notify the binding.
 */
package com.selvelix.erp.view.scan.tabs

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.selvelix.erp.modules.scan.v3.ScanType
import kotlin.jvm.JvmStatic

object ViewBinding{
    @JvmStatic
    @BindingAdapter(value = ["selectedTab"])
    fun setSelectedTab(view: ScanBottomNavigationView, newTab:ScanType?) {
        if (newTab==null) return
        // Skipping an equal value keeps a binding update from firing the listener again.
        if (newTab!=view.getSelectedTab()) {
            view.setSelectedTab(newTab)
        }

    }
    @JvmStatic
    @InverseBindingAdapter(attribute = "selectedTab")
    fun getSelectedTab(view: ScanBottomNavigationView): ScanType? = view.getSelectedTab()

    @JvmStatic
    @BindingAdapter(value = ["selectedTabAttrChanged"])
    fun setLisenters(view: ScanBottomNavigationView,attrChange: InverseBindingListener){
        // The view holds only one listener, so this replaces any set earlier through
        // setScanLayoutLisenter.
        view.setScanLayoutLisenter(object :OnScanLayoutChangedLisenter{
            override fun onScanChanged(tab: ScanType) {
                attrChange.onChange()
            }
        })
    }
}
