/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by any
 * registry): up to three independent columns (setNPicker) of items, shown by their
 * IPickerViewData text (else toString()); an empty column is hidden and reports index 0.
 * Scrolling a column calls the change listener with the three indexes, submit calls
 * onOptionsSelect with them. Lists and indexes set while the picker is open show at once.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<List<T>> items = new ArrayList<>();
    private final int[] selected = new int[3];
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            items.add(new ArrayList<>());
        }
    }

    /** Three columns that do not depend on each other; a null list is an empty column. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setColumn(0, options1Items);
        setColumn(1, options2Items);
        setColumn(2, options3Items);
        refresh();
    }

    private void setColumn(int column, List<T> list) {
        items.get(column).clear();
        if (list != null) {
            items.get(column).addAll(list);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    @Override
    protected void initWheels(Context context, LinearLayout row) {
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = addWheel(context, row, null);
            wheels[i].setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                            index(0), index(1), index(2));
                }
            });
        }
        refresh();
    }

    private void refresh() {
        if (wheels[0] == null) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            List<T> list = items.get(i);
            String[] texts = new String[list.size()];
            for (int j = 0; j < texts.length; j++) {
                T item = list.get(j);
                String text = item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
                texts[j] = text != null ? text : "";
            }
            setItems(wheels[i], texts);
            if (texts.length > 0) {
                wheels[i].setValue(index(i));
            }
        }
    }

    /** The column's index, kept inside its list. */
    private int index(int column) {
        int size = items.get(column).size();
        return size == 0 ? 0 : Math.max(0, Math.min(selected[column], size - 1));
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), v);
        }
    }
}
