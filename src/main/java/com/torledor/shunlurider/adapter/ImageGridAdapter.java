/*
 * Lists image paths in a GoAdapter grid, one row per string.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.go.common.utils.image.GlideUtil;
import com.torledor.shunlurider.R;

import java.util.List;

public class ImageGridAdapter extends GoAdapter<String> {

    public ImageGridAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final String path, int position) {
        // The load is handed to GoViewHolder as an ImageLoader callback, which passes the row's
        // path and the adapter's mContext to GlideUtil.load for the ivIcon view.
        holder.setImageLoader(R.id.ivIcon, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.load(mContext,path, imageView);
            }
        });
    }
}
