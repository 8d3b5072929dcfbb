/*
 * Paged record list filtered by a type value. Pull-to-refresh resets to page 1, and load-more asks
 * for the next page. getData posts the token, page, page size and type to the presenter. The
 * shared isRefresh flag, set before each request, decides whether list() replaces or appends the
 * adapter's items and which spinner is stopped. failure uses the same flag to show the error view
 * or step the page back.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.DetailedListAdapter;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.DetailedResult;
import com.torledor.shunlurider.mvp.contract.onway.DetailedContract;
import com.torledor.shunlurider.mvp.presenter.onway.DetailedPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailedFragment extends BaseMvpFragment<DetailedPresenter> implements DetailedContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private DetailedListAdapter adapter;
    /**
     * Sent as the "type" filter on every request; initView reloads it from the arguments.
     */
    private int type;
    //当前第几页
    private int pageNumber = 1;
    //每页多少条
    private int pageSize = 20;

    public DetailedFragment(int type) {
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment; type then comes only from the arguments.
     */
    public DetailedFragment() {
    }

    /**
     * type also goes into the arguments (a new bundle when none is given), so a fragment the system
     * recreates with the no-arg constructor keeps it.
     */
    public static DetailedFragment newInstance(Bundle bundle, int type) {
        DetailedFragment fragment = new DetailedFragment(type);
        bundle = bundle == null ? new Bundle() : bundle;
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The argument wins, and the constructor value is only the default when the key is absent.
        type = getArguments().getInt("type", type);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DetailedListAdapter(getContext(), new ArrayList<>(), R.layout.item_account_record);
        rvProductRecyclerView.setAdapter(adapter);
        // Item taps are received but do nothing.
        adapter.setListener(new DetailedListAdapter.MyListener() {
            @Override
            public void itemClick(ABankResult bankList, int position) {

            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Both retries ask again for the current pageNumber, which after a failed first page is 1.
        msvStatusView.setEmptyClickListener(v -> getData());
        msvStatusView.setErrorClickListener(v -> getData());
    }

    /**
     * pageNumber decides the mode. Page 1 shows the loading view and marks a refresh, and any
     * later page is an append.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("type", type);
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        // The map goes into a request body; the reply arrives through list() or failure().
        mPresenter.list(RequestUtils.generateRequestBody(map));
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // complete() stops the spinner; a failed first page offers its retry, a failed later page
        // is asked for again by the next load-more.
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            // Example: load-more moved to page 3 and failed, so pageNumber goes back to 2, and the
            // next load-more asks for 3 again.
            pageNumber--;
        }
    }

    @Override
    public void fetchData() {
        getData();
    }


    /**
     * Stops whichever spinner matches the current mode; list() does the same on its own.
     */
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void list(List<DetailedResult> list) {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
        // On a refresh, a null or empty result shows the empty view and leaves the adapter
        // untouched. Otherwise the items replace the old ones.
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                adapter.clear();
                adapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            // Appending at the item count puts the new page after the rows already shown.
            adapter.addAllAt(adapter.getItemCount(), list);
        }
    }

    @Override
    protected DetailedPresenter createPresenter() {
        return new DetailedPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detailed_list;
    }
}
