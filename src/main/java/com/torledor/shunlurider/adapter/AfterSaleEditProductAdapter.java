/*
 * Wraps a list of strings in the shared GoAdapter base for a given row layout; the empty convert
 * means this class fills no views per row.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;

import java.util.List;

public class AfterSaleEditProductAdapter extends GoAdapter<String> {


    public AfterSaleEditProductAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String bean, int position) {


    }
}
