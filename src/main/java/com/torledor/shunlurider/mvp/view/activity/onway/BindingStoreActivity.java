/*
 * Shows the store tied to the current account and lets the user either release it or go and bind
 * one. initData asks the presenter for the store using the login token. getBindingStore keeps the
 * result, loads the store's logo and name, and picks the action label from its id. Clicking that
 * label either opens a confirmation dialog whose confirm button calls removeBinding on the
 * presenter, or starts ApplySettleInActivity. After a successful unbind the store is fetched
 * again, so the screen refreshes through the same getBindingStore path.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.StoreResult;
import com.torledor.shunlurider.mvp.contract.onway.BindingStoreContract;
import com.torledor.shunlurider.mvp.presenter.onway.BindingStorePresenter;
import com.torledor.shunlurider.mvp.view.activity.ApplySettleInActivity;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.util.List;

public class BindingStoreActivity extends BaseMvpActivity<BindingStorePresenter> implements BindingStoreContract.View {
    /**
     * An explicit reference to the activity for the dialog constructors inside anonymous listener
     * classes, where this would mean the listener.
     */
    final BindingStoreActivity self = this;
    @BindView(R.id.tl_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_binding_store)
    TextView tvBindingStore;
    @BindView(R.id.ll_binding)
    LinearLayout llBinding;
    @BindView(R.id.iv_store_image)
    ImageView ivStoreImage;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_clean_binding)
    LinearLayout llCleanBinding;
    @BindView(R.id.tv_clean_binding)
    TextView tvBinding;
    /**
     * Set by getBindingStore. The tv_clean_binding click reads it, so that click assumes a store
     * response has already arrived.
     */
    private StoreResult storeResult;
    private String intentType = "";

    @Override
    public BindingStorePresenter createPresenter() {
        return new BindingStorePresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_binding_store;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbar.setTitle("绑定店铺");
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        // The matching dismissLoading happens in getBindingStore or in failure.
        mPresenter.getStoreInfo(UserSP.get().getToken());
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(view -> onBackPressed());
    }

    @Override
    public void getStoreList(List<StoreResult> result) {
    }

    @Override
    public void binding(String result) {

    }

    @Override
    public void removeBinding(String result) {
        dismissLoading();
        toast(result);
        // The store is fetched again without a new showLoading, because the loading state was just
        // dismissed above.
        mPresenter.getStoreInfo(UserSP.get().getToken());
    }

    @Override
    public void getBindingStore(StoreResult result) {
        // The result is stored before any view update, so the click handler sees the latest store.
        storeResult = result;
        dismissLoading();
        llCleanBinding.setVisibility(View.VISIBLE);
        // If the logo cannot be loaded, the launcher icon is shown instead.
        Glide.with(this)
                .load(result.getLogo())
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_launcher))
                .into(ivStoreImage);
        tvStoreName.setText(result.getName());
        // An id of 1 selects the go-bind label and, in onViewClicked, the ApplySettleInActivity
        // path. Any other id is treated as a bound store that can be released.
        if(result.getId() != 1){
            tvBinding.setText("解除绑定");
        } else {
            tvBinding.setText("去绑定");
        }
    }
    private void removeBinding() {
        TakeOrderDialog dialog = new TakeOrderDialog(self);
        dialog.setTitle("是否确定解绑店铺?");
        dialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                showLoading();
                mPresenter.removeBinding(UserSP.get().getToken());
            }

        });
        dialog.show();
    }

    @OnClick({R.id.tv_binding_store,R.id.tv_clean_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_binding_store:
                break;
            case R.id.tv_clean_binding:
                // Uses the same id test as getBindingStore, so the label and the action stay in
                // step.
                if(storeResult.getId() != 1){
                    TakeOrderDialog cleanDialog = new TakeOrderDialog(self);
                    cleanDialog.setTitle("确定解除绑定店铺?");
                    cleanDialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {
                        @Override
                        public void onLeftClick(View view) {
                            cleanDialog.dismiss();
                        }

                        @Override
                        public void onRightClick(View view) {
                            // The dialog is closed before the request starts. The outcome comes
                            // back through removeBinding or failure.
                            cleanDialog.dismiss();
                            showLoading();
                            mPresenter.removeBinding(UserSP.get().getToken());
                        }

                    });
                    cleanDialog.show();
                } else {
                    startActivity(ApplySettleInActivity.class);
                }
                break;
        }
    }
}
