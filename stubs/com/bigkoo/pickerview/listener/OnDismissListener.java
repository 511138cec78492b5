/*
 * Stand-in for Android-PickerView's OnDismissListener (com.bigkoo.pickerview, not served by any
 * registry): told when a picker closes (o is the picker).
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
