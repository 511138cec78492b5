/*
 * Stand-in for WheelView (com.contrarywind, not served by any registry): one scrollable column of
 * choices, here Android's NumberPicker. The stand-in pickers of com.bigkoo.pickerview use it for
 * their columns; layouts may inflate it.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
