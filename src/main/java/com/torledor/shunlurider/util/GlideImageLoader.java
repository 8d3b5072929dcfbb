/*
 * Supplies BannerLayout with an image loader: Glide fetches each path, center-crops it to fill the
 * ImageView and displays it.
 */
package com.torledor.shunlurider.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yyydjk.library.BannerLayout;

public class GlideImageLoader implements BannerLayout.ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .centerCrop()
                .into(imageView);
    }
}
