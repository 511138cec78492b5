/*
 * Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview, not served by any
 * registry): the settings a builder collects and hands to the picker it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    public String titleText;
    public String submitText = "确定";
    public String cancelText = "取消";
    public int contentBackgroundResId;
    public boolean outsideCancelable = true;

    public OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    public PickerOptions(Context context) {
        this.context = context;
    }

    /** A copy, so a built picker keeps the settings it was built with. */
    public PickerOptions copy() {
        PickerOptions o = new PickerOptions(context);
        o.decorView = decorView;
        o.titleText = titleText;
        o.submitText = submitText;
        o.cancelText = cancelText;
        o.contentBackgroundResId = contentBackgroundResId;
        o.outsideCancelable = outsideCancelable;
        o.timeSelectListener = timeSelectListener;
        o.type = type.clone();
        o.labels = labels.clone();
        o.date = date == null ? null : (Calendar) date.clone();
        o.startDate = startDate == null ? null : (Calendar) startDate.clone();
        o.endDate = endDate == null ? null : (Calendar) endDate.clone();
        o.optionsSelectListener = optionsSelectListener;
        o.optionsSelectChangeListener = optionsSelectChangeListener;
        return o;
    }
}
