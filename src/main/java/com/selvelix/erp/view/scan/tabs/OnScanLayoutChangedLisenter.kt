/*
 * Callback that ScanBottomNavigationView fires after each change of selected tab.
 */
package com.selvelix.erp.view.scan.tabs

import com.selvelix.erp.modules.scan.v3.ScanType

interface OnScanLayoutChangedLisenter{
    fun onScanChanged(tab: ScanType)
}
