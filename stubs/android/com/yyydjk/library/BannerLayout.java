/*
 * Stand-in for dongjunkun's BannerLayout (com.yyydjk.library, JitPack only): only its nested
 * ImageLoader interface, which the app implements.
 */
package com.yyydjk.library;

import android.content.Context;
import android.widget.ImageView;

/**
 * This is only a holder for ImageLoader here and cannot be created, while the library's
 * BannerLayout is a layout widget that shows the banner images.
 */
public final class BannerLayout {

    private BannerLayout() {
    }

    /** Loads the image at path into a banner's ImageView. */
    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }
}
