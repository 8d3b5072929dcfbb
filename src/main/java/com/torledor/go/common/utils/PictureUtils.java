/*
 * Starts image capture, album picking and full-screen preview with PictureSelector, all images
 * only and rendered through a shared Glide-backed engine. The private camera(), album() and crop()
 * builders each add one layer of settings, and the public methods chain them, then start the
 * screen with a request code. Results arrive later in the calling activity, not from these
 * methods.
 */
package com.torledor.go.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector's camera, album and preview screens. The picks come back to the
 * activity's onActivityResult under the request code given, read with
 * PictureSelector.obtainMultipleResult. Every pick is compressed.
 */
public class PictureUtils {

    /**
     * One stateless engine instance serves every selector call.
     */
    private static final ImageEngine GLIDE_ENGINE = new GlideEngine();

    /**
     * Takes one photo.
     */
    public static void openCamera(Activity activity, int requestCode) {
        camera(activity).forResult(requestCode);
    }

    /**
     * Takes one photo and crops it.
     */
    public static void openCameraAndCrap(Activity activity, int requestCode) {
        // The camera builder with cropping added, so the result is the cropped photo.
        crop(camera(activity)).forResult(requestCode);
    }

    /**
     * Picks one image from the album.
     */
    public static void openAlbumOne(Activity activity, int requestCode) {
        // SINGLE limits the grid to one pick; the camera entry of album() is still offered.
        album(activity).selectionMode(PictureConfig.SINGLE).forResult(requestCode);
    }

    /**
     * Picks one image from the album and crops it.
     */
    public static void openAlbumOneAndCrap(Activity activity, int requestCode) {
        // Same single pick as openAlbumOne, then the crop screen before returning.
        crop(album(activity).selectionMode(PictureConfig.SINGLE)).forResult(requestCode);
    }

    /**
     * Picks up to max images, starting from those already selected.
     */
    public static void openAlbumMore(Activity activity, List<LocalMedia> selected, int requestCode, int max) {
        // selectionData marks the images the user already chose, so the grid reopens with them
        // ticked and counting toward max.
        album(activity)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .selectionData(selected)
                .forResult(requestCode);
    }

    /**
     * Shows the images full screen, from position on.
     */
    public static void photoPreview(Activity activity, int position, List<LocalMedia> medias) {
        // Preview only opens a viewer and sends nothing back to onActivityResult.
        album(activity).openExternalPreview(position, medias);
    }

    /**
     * Deletes the files that the camera, crop and compression left in the app's cache.
     */
    public static void clearCache(Context context) {
        // Call only once the picked files are no longer needed, since compressed and cropped
        // outputs live in that cache.
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    /**
     * Opens the camera directly instead of the grid; compression is on for the captured photo.
     */
    private static PictureSelectionModel camera(Activity activity) {
        return PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .isCompress(true);
    }

    /**
     * isCamera(true) puts a take-photo cell in the album grid, so a user can still shoot from
     * there.
     */
    private static PictureSelectionModel album(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .isCamera(true)
                .isCompress(true);
    }

    /**
     * Free-style crop lets the user drag the frame to any aspect ratio.
     */
    private static PictureSelectionModel crop(PictureSelectionModel model) {
        return model.isEnableCrop(true).freeStyleCropEnabled(true);
    }

    /**
     * PictureSelector draws its thumbnails and previews through Glide.
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * Plain load for the large preview view.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * Loads into imageView only; longImageView and callback are not used.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid cells are center-cropped so that thumbnails fill square cells
            // without distortion.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
