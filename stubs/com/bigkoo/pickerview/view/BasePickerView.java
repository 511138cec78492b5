/*
 * Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served by any
 * registry): a bottom dialog with a cancel button, the title, a submit button and a row of
 * WheelView columns that the subclass fills. Submit hands the choice to the subclass's listener
 * and closes the dialog; cancel and a touch outside (if allowed) just close it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private Dialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** Adds the columns to the row. */
    protected abstract void initWheels(Context context, LinearLayout row);

    /** Hands the current choice to the listener; v is the submit button. */
    protected abstract void returnData(View v);

    protected boolean isDialogCreated() {
        return dialog != null;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    private Dialog createDialog() {
        Context context = mPickerOptions.decorView != null
                ? mPickerOptions.decorView.getContext() : mPickerOptions.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (mPickerOptions.contentBackgroundResId != 0) {
            content.setBackgroundResource(mPickerOptions.contentBackgroundResId);
        } else {
            content.setBackgroundColor(Color.WHITE);
        }

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(mPickerOptions.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setText(mPickerOptions.titleText);
        Button submit = new Button(context);
        submit.setText(mPickerOptions.submitText);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        topBar.addView(cancel);
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(submit);
        content.addView(topBar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        initWheels(context, row);
        content.addView(row);

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(content);
        d.setCanceledOnTouchOutside(mPickerOptions.outsideCancelable);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        d.setOnDismissListener(di -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        });
        return d;
    }

    /** A column and, if the label is not empty, its label after it. */
    protected static WheelView addWheel(Context context, LinearLayout row, String label) {
        WheelView wheel = new WheelView(context);
        row.addView(wheel);
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.BLACK);
            row.addView(text);
        }
        return wheel;
    }

    /** Shows the numbers min..max in the column. */
    protected static void setRange(WheelView wheel, int min, int max) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }

    /** Shows the texts in the column; an empty column is hidden. */
    protected static void setItems(WheelView wheel, String[] items) {
        wheel.setDisplayedValues(null);
        wheel.setVisibility(items.length == 0 ? View.GONE : View.VISIBLE);
        if (items.length == 0) {
            return;
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
    }
}
