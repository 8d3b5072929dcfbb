/*
 * Displays one banner image whose address arrives in the "image_url" argument set by newInstance.
 * initView reads that argument and loads it into the bound ImageView through GlideUtil; without
 * arguments nothing is loaded. fetchData does nothing, so the fragment keeps no state beyond the
 * stored address.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.torledor.go.common.mvp.view.frg.BaseFragment;
import com.torledor.go.common.utils.image.GlideUtil;
import com.torledor.shunlurider.R;

public class PProductBannerFragment extends BaseFragment {
    @BindView(R.id.iv_banner_image)
    ImageView ivBannerImage;

    private String imageUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pproduct_banner;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getString yields null if the key was never set, and that null is handed to GlideUtil
            // unchanged.
            imageUrl = args.getString("image_url");
            GlideUtil.load(getContext(), imageUrl, ivBannerImage);
        }
    }


    @Override
    public void fetchData() {

    }

    /**
     * Keeping the address in the arguments bundle, not only a field, lets initView read it again
     * when the system recreates the fragment.
     */
    public static PProductBannerFragment newInstance(String imageUrl) {
        PProductBannerFragment fragment = new PProductBannerFragment();
        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }
}
