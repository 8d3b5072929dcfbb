/*
 * Stand-in for Android-PickerView 4.1.9's TimePickerView (not served): a dialog with a title, a
 * cancel and a submit button, and one NumberPicker per shown field (year, month, day, hours,
 * minutes, seconds), kept within the picker's date range.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** {@link #show()} opens the picker; submit reports the picked time and closes it. */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private View clickView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        start = options.startDate != null ? (Calendar) options.startDate.clone() : dateOf(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : dateOf(2100, 11, 31, 23, 59, 59);
        clamp(current);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = barText(options.textContentCancel, options.textColorCancel, 17);
        cancelView.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dialog.dismiss();
        });
        TextView titleView = barText(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        titleView.setGravity(Gravity.CENTER);
        TextView submitView = barText(options.textContentConfirm, options.textColorConfirm, 17);
        submitView.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(current.getTime(), clickView != null ? clickView : v);
            }
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submitView);
        container.addView(bar);

        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            final String unit = UNITS[i];
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setWrapSelectorWheel(false);
            wheel.setFormatter(value -> value + unit);
            // NumberPicker.setTextSize exists only from API 29, so setContentTextSize has no
            // effect here on older devices. The library applies it to its wheels on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, options.context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        container.addView(row);
        updateWheels();
        dialog.setContentView(container);
    }

    public void show() {
        show(null);
    }

    /** Opens the picker; v is handed back to onTimeSelect. */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    /** The picker's dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    /** The content of the picker's dialog (title bar and wheels). */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /** Reads the shown wheels into the current time, keeps it in range and reports it. */
    private void onWheelChanged() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            if (FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH) {
                // keep the day valid in the new month (31 March -> February gives 28/29)
                int day = current.get(Calendar.DAY_OF_MONTH);
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(FIELDS[i], value);
                current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                current.set(FIELDS[i], value);
            }
        }
        clamp(current);
        updateWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min;
            int max;
            if (field == Calendar.YEAR) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                // Only the year wheel is bounded by the range. Months, days and times show their
                // whole span, and a value outside the range is pulled back by clamp after the
                // change. The library instead narrows each wheel in the first and last year of the
                // range.
                min = current.getActualMinimum(field) + offset;
                max = current.getActualMaximum(field) + offset;
            }
            wheels[i].setMaxValue(max);
            wheels[i].setMinValue(min);
            wheels[i].setValue(current.get(field) + offset);
        }
    }

    private void clamp(Calendar time) {
        if (time.before(start)) {
            time.setTimeInMillis(start.getTimeInMillis());
        } else if (time.after(end)) {
            time.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
