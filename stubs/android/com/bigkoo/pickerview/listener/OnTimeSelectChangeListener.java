/*
 * Stand-in for Android-PickerView 4.1.9's OnTimeSelectChangeListener (not served).
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Called with the new time each time a wheel of the picker changes. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
