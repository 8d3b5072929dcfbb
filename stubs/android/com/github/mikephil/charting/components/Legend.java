/*
 * Stand-in for MPAndroidChart 3.x's Legend (not served). Part of a renderer stand-in: kept, not
 * drawn.
 */
package com.github.mikephil.charting.components;

/** The chart's legend. */
public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    protected LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        mForm = form;
    }
}
