/*
 * Shows a single guide image. newInstance stores a drawable resource id in the arguments, onCreate
 * copies it into resId, and initData sets it on the bound image view, so initData depends on
 * onCreate having run first.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.torledor.go.common.mvp.view.frg.BaseFragment;
import com.torledor.shunlurider.R;

/**
 * 引导
 */
public class LGuideFragment extends BaseFragment {

    @BindView(R.id.iv_guide_image)
    ImageView ivGuideImage;

    private static final String RES_ID = "res_id";

    private int resId;

    public static LGuideFragment newInstance(int res) {
        LGuideFragment fragment = new LGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RES_ID, res);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, resId keeps its default of 0.
        if (getArguments() != null) {
            resId = getArguments().getInt(RES_ID);
        }
    }

    @Override
    public void initData() {
        super.initData();
        ivGuideImage.setImageResource(resId);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lguide;
    }
}
