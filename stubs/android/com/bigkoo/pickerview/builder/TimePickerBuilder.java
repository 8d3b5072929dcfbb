/*
 * Stand-in for Android-PickerView 4.1.9's TimePickerBuilder (not served): collects the settings
 * of a time picker and builds it.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Each setter returns the builder; {@link #build()} makes the picker. */
public class TimePickerBuilder {

    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /** true: getDialog() hands out the picker's dialog. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        options.cancelListener = listener;
        return this;
    }

    /** Kept for the callers; this stand-in's wheels always show three rows. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Kept for the callers; this stand-in uses the wheels' own spacing. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** Kept for the callers; this stand-in's wheels do not fade. */
    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sizeSp) {
        options.textSizeContent = sizeSp;
        return this;
    }

    public TimePickerBuilder setTitleSize(int sizeSp) {
        options.textSizeTitle = sizeSp;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        options.textColorTitle = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** Earliest and latest pickable time; either may be null (no bound). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
