package com.torledor.shunlurider.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sort header of the rescue list: the library's PriceUpDownView, with its Callback.
 */
public class PriceUpDownView extends com.torledor.go.common.widget.PriceUpDownView {

    public PriceUpDownView(Context context) {
        super(context);
    }

    public PriceUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
