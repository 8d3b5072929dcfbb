/*
 * Loads images with Glide into an ImageView, either as-is or cropped to a circle.
 */
package com.torledor.go.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image from a URL or a local path into an ImageView with Glide.
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide ties the request to context's lifecycle; the url may be a remote address or a
        // local path.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Same as load, cut to a circle.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // circleCropTransform scales to fill and then masks to a circle, so non-square images lose
        // their edges.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
