/*
 * Stand-in for WheelView's IPickerViewData (com.contrarywind, not served by any registry):
 * an item that names the text a picker column shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
