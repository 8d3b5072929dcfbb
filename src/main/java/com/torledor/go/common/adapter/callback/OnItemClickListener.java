package com.torledor.go.common.adapter.callback;

import android.view.View;

/**
 * A tap on one item of a list: the tapped view, the item and its position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, Object item, int position);
}
