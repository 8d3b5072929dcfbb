/*
 * Stand-in for Android-PickerView 4.1.9's OnTimeSelectListener (not served).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called with the picked time when the picker's submit button is tapped. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
