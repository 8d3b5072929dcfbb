/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and opens a detail screen
 * when a row is tapped. getData builds a request map from the stored token and the current page,
 * records in isRefresh whether this is the first page, and hands the request to the presenter. The
 * presenter answers through list or failure. list replaces the adapter data for a first page and
 * appends it for later pages, while failure after a later page rolls pageNumber back. pageNumber
 * is shared by all these methods and must hold the wanted page before getData runs.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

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
import com.torledor.shunlurider.adapter.MsgListAdapter;
import com.torledor.shunlurider.entity.onway.vo.MsgResult;
import com.torledor.shunlurider.mvp.contract.onway.MsgContract;
import com.torledor.shunlurider.mvp.presenter.onway.MsgPresenter;
import com.torledor.shunlurider.mvp.view.activity.onway.MsgDetailActivity;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListFragment extends BaseMvpFragment<MsgPresenter> implements
        MsgContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvProductRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Starts empty; list either replaces its rows or appends to them.
     */
    private MsgListAdapter adapter;

    //当前已加载的页数
    private int pageNumber = 1;
    //请求的页面大小
    private int pageSize = 20;

    public static MsgListFragment newInstance(Bundle args) {
        MsgListFragment fragment = new MsgListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_msg_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvProductRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows arrive only through list(); a tapped row passes its title and content on to the
        // detail activity.
        adapter = new MsgListAdapter(getContext(), new ArrayList<>(), R.layout.item_msg_list);
        rvProductRecyclerView.setAdapter(adapter);
        adapter.setListener((info, position) -> {
            MsgDetailActivity.toThisActivity(getActivity(), info.getTitle(), info.getContent());
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // The error view retries the current page through getData; after a failed first page that
        // is page 1 again.
        msvStatusView.setEmptyClickListener(v -> initData());
        msvStatusView.setErrorClickListener(v -> getData());
    }

    @Override
    public void initData() {

    }

    /**
     * Only page 1 shows the full-screen loading state and counts as a refresh. Any later page,
     * such as 2 after one load-more, leaves the current rows visible and is appended on success.
     */
    private void getData() {
        Map<String, Object> data = new HashMap<>();
        data.put("authentication", UserSP.get().getToken());
        data.put("pageNumber", pageNumber);
        data.put("pageSize", pageSize);
        if (pageNumber == 1) {
            msvStatusView.showLoading();
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        mPresenter.list(RequestUtils.generateRequestBody(data));
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // complete() stops the indicator; a failed first page offers its retry, a failed later
        // page is asked for again by the next load-more.
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            // Undoes the increment from onLoadMore, so a failure while fetching page 3 sets
            // pageNumber back to 2.
            pageNumber--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // getData sets isRefresh again anyway, deriving it from pageNumber, which is at least 2
        // after the increment.
        isRefresh = false;
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resetting to page 1 makes getData show the loading state and makes list replace rows
        // rather than append them.
        pageNumber = 1;
        getData();
    }

    @Override
    public void fetchData() {
        getData();
    }

    @Override
    public void msgInfo(MsgResult msgInfo) {

    }

    @Override
    public void list(List<MsgResult> list) {
        dismissLoading();
        // Both indicators are finished because the same callback serves refresh and load-more.
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        // showContent runs first so an empty first page can then switch to the empty view; a null
        // list leaves the content view showing and the rows unchanged.
        msvStatusView.showContent();
        if (list != null) {
            if (isRefresh) {
                if (list.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    adapter.setData(list);
                }
            } else {
                if (list.size() == 0) {
                    // An empty later page ends the list, but pageNumber stays advanced, so the
                    // next load-more asks for the page after it.
                    toast("后面没有了！");
                } else {
                    // Inserting at getItemCount keeps the existing rows and adds the new page at
                    // the end.
                    adapter.addAllAt(adapter.getItemCount(), list);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    /**
     * Stops only the indicator that matches the current kind of request, chosen by isRefresh.
     */
    public void complete(){
        if (isRefresh){
            srlRefreshLayout.finishRefresh();
        }else {
            srlRefreshLayout.finishLoadMore();
        }
    }
}
