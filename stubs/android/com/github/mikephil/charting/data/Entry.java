/*
 * Stand-in for MPAndroidChart 3.x's Entry (not served): one point of a data set.
 */
package com.github.mikephil.charting.data;

/** A point (x, y) with an optional attached object. */
public class Entry {

    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
