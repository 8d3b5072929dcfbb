/*
 * Stand-in for MImageViewer's MImageViewerActivity (com.mrmo.mimageviewerlib, not served): shows
 * the images of a list one at a time with Glide; a tap goes to the next image.
 */
package com.mrmo.mimageviewerlib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Extras: "param_list_image_data" (ArrayList of image URLs or paths) and
 * "param_int_image_position" (the first image shown). Shows "i/n" below the image.
 */
public class MImageViewerActivity extends Activity {

    private static final String PARAM_LIST_IMAGE_DATA = "param_list_image_data";
    private static final String PARAM_INT_IMAGE_POSITION = "param_int_image_position";

    private ArrayList<String> images;
    private int position;
    private ImageView imageView;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(PARAM_LIST_IMAGE_DATA);
        if (images == null) {
            images = new ArrayList<>();
        }
        position = getIntent().getIntExtra(PARAM_INT_IMAGE_POSITION, 0);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(PARAM_INT_IMAGE_POSITION, position);
        }
        position = Math.max(0, Math.min(position, images.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (!images.isEmpty()) {
                position = (position + 1) % images.size();
                showImage();
            }
        });
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indexParams.bottomMargin = margin;
        root.addView(indexView, indexParams);
        setContentView(root);
        showImage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PARAM_INT_IMAGE_POSITION, position);
    }

    private void showImage() {
        if (images.isEmpty()) {
            indexView.setText("0/0");
            return;
        }
        indexView.setText((position + 1) + "/" + images.size());
        Glide.with(this).load(images.get(position)).into(imageView);
    }
}
