/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by any
 * registry): columns for year, month, day, hour, minute and second (those the builder's type
 * shows), starting at the builder's date. Submit calls onTimeSelect with the chosen date; columns
 * not shown keep the starting date's value, and the result is kept inside the builder's range.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        start = clamp(date);
    }

    @Override
    protected void initWheels(Context context, LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(context, row, mPickerOptions.labels[i]);
            wheels[i].setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
        }
        // Only the year column follows the range here; the library also narrows months, days and
        // times in the first and last year, while this picker lets any of them be chosen and moves
        // an out-of-range date to the range's edge on submit.
        int firstYear = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        setRange(wheels[0], firstYear, lastYear);
        setRange(wheels[1], 1, 12);
        setRange(wheels[3], 0, 23);
        setRange(wheels[4], 0, 59);
        setRange(wheels[5], 0, 59);
        wheels[0].setValue(start.get(Calendar.YEAR));
        wheels[1].setValue(start.get(Calendar.MONTH) + 1);
        updateDays();
        wheels[2].setValue(start.get(Calendar.DAY_OF_MONTH));
        for (int i = 3; i < 6; i++) {
            wheels[i].setValue(start.get(FIELDS[i]));
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        setRange(wheels[2], 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar chosen = (Calendar) start.clone();
        if (isDialogCreated()) {
            int day = mPickerOptions.type[2] ? wheels[2].getValue() : start.get(Calendar.DAY_OF_MONTH);
            chosen.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 6; i++) {
                if (i != 2 && mPickerOptions.type[i]) {
                    chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                }
            }
            // A day past the chosen month's end becomes its last day.
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        mPickerOptions.timeSelectListener.onTimeSelect(clamp(chosen).getTime(), v);
    }

    private Calendar clamp(Calendar date) {
        if (mPickerOptions.startDate != null && date.before(mPickerOptions.startDate)) {
            return (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && date.after(mPickerOptions.endDate)) {
            return (Calendar) mPickerOptions.endDate.clone();
        }
        return date;
    }
}
