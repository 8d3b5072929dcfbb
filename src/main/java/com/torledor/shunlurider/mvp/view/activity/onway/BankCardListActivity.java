/*
 * Shows the user's bound bank cards in a paged list, with pull-to-refresh, load-more, an add
 * button and a per-card unbind action. Every fetch sends the same request fields: token,
 * pageNumber and pageSize. isRefresh is derived from pageNumber, so in list() page 1 replaces the
 * rows and later pages append. onResume reloads from page 1, and so does a successful unbind
 * reported through relieve(). Unbinding asks for confirmation in a TakeOrderDialog before the
 * presenter is called.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.ToastUtil;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.BankListAdapter;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.BankResponse;
import com.torledor.shunlurider.mvp.contract.onway.BankContract;
import com.torledor.shunlurider.mvp.presenter.onway.BankPresenter;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.TakeOrderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行列表
 */
public class BankCardListActivity extends BaseMvpActivity<BankPresenter> implements BankContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.btn_Add)
    Button button;
    private BankListAdapter bankCardListAdapter;
    /**
     * Used in anonymous classes and lambdas, where the activity itself is needed as the context.
     */
    private BankCardListActivity self=this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_abank_list;
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        bankCardListAdapter = new BankListAdapter(self, new ArrayList<>(), R.layout.item_bank_list);
        rvRecyclerView.setAdapter(bankCardListAdapter);
        bankCardListAdapter.setListener(new BankListAdapter.MyListener() {
            @Override
            public void relieve(ABankResult result, int position) {
                relieveCard(result);
            }

            @Override
            public void itemClick(ABankResult result, int position) {

            }


        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Tapping the empty or error view fetches the current pageNumber again through initData.
        msvStatusView.setEmptyClickListener(v -> {
            initData();
        });
        msvStatusView.setErrorClickListener(v -> {
            initData();
        });
        tlToolbar.setTitle("银行卡");

    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener((v)->{
            finish();
        });
        button.setOnClickListener((v)->{
            startActivity(AddBankCardActivity.class);
        });
    }

    @Override
    public void initData() {
        // Page 1 replaces the rows and any later page appends. The request carries the token and
        // the page.
        isRefresh = pageNumber == 1;
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        mPresenter.list(RequestUtils.generateRequestBody(map));
        super.initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moving past page 1 makes initData set isRefresh false, so the new rows go after the
        // existing ones; from page 1 to 2, for example, the list grows instead of being replaced.
        pageNumber += 1;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes initData set isRefresh true, so list() replaces the rows.
        pageNumber = 1;
        initData();
    }

    /**
     * 结束刷新
     */

    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public BankPresenter createPresenter() {
        return new BankPresenter();
    }

    @Override
    public void add(String message) {

    }

    @Override
    public void list(List<ABankResult> data) {
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();
        if (data != null) {
            if (isRefresh) {
                if (data.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    bankCardListAdapter.setData(data);
                }
            } else {
                if (data.size() == 0) {
                    toast("后面没有了！");
                } else {
                    bankCardListAdapter.addAllAt(bankCardListAdapter.getItemCount(), data);

                }
            }
        }
    }

    @Override
    public void identifyBanks(BankResponse data) {

    }

    @Override
    public void relieve(String message) {
        dismissLoading();
        ToastUtil.showToast(message);
        pageNumber=1;
        initData();
    }
    /**
     * Only the right button sends the unbind request, carrying the token and the card id, and it
     * shows loading until the presenter answers.
     */
    private void relieveCard(ABankResult result) {
        final TakeOrderDialog dialog = new TakeOrderDialog(self);
        dialog.setTitle("确定解除绑定吗?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setOnPromptListener(new TakeOrderDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("authentication", UserSP.get().getToken());
                map.put("id", result.getId());
                showLoading();
                mPresenter.relieve(RequestUtils.generateRequestBody(map));
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Reloads every time the screen comes back, for example after AddBankCardActivity, from
       // page 1, so the rows are replaced.
       pageNumber = 1;
       // isRefresh is always true here, since pageNumber was just set to 1.
       isRefresh = pageNumber == 1;

        // Sends the same request as initData but does not call super.initData().
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        mPresenter.list(RequestUtils.generateRequestBody(map));

    }
}
