/*
 * Converts a dimension resource from pixels to sp.
 */
package com.torledor.go.common.utils;

import android.content.Context;

public class Dimens {

    /**
     * The size of a dimension resource in sp.
     */
    public static int getSp(Context context, int dimenResId) {
        float px = context.getResources().getDimension(dimenResId);
        // getDimension returns pixels; dividing by scaledDensity gives sp. For example, 32 px at a
        // scaledDensity of 2.0 gives 16.
        return Math.round(px / context.getResources().getDisplayMetrics().scaledDensity);
    }
}
