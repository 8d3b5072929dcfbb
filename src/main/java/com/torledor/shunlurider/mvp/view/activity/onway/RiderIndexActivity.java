/*
 * Shows the signed-in rider's profile page: nickname, job number, order count, praise rate, score,
 * avatar, a grid of hot words and a paged list of evaluations. initData shows the loading view and
 * sends two requests through the presenter, both carrying the token from UserSP. The presenter
 * answers through getUserInfo, getEval(List) or failure. Pull-to-refresh resets to page 1, and
 * load-more advances pageNumber. The isRefresh flag set by these two listeners decides whether the
 * next evaluation page replaces the list or is appended to it.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.EvaluaListAdapter;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.entity.onway.vo.EvaluateResult;
import com.torledor.shunlurider.mvp.contract.onway.RiderIndexContract;
import com.torledor.shunlurider.mvp.presenter.onway.RiderIndexPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 骑手个人主页
 */
public class RiderIndexActivity extends BaseMvpActivity<RiderIndexPresenter> implements RiderIndexContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    /**
     * Evaluation list, filled by adapter. The separate recyclerView below holds the hot-word grid.
     */
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    /**
     * Avatar, loaded with Glide only when the result has a non-empty avatar URL.
     */
    @BindView(R.id.userhead)
    CircleImageView circleImageView;
    @BindView(R.id.txt1)
    TextView textView;

    @BindView(R.id.tv_user_score)
    TextView textscore;

    /**
     * Shows the job number with the prefix added in getUserInfo.
     */
    @BindView(R.id.workNo)
    TextView workNo;

    /**
     * One line combining the total order count and the praise rate as a percentage.
     */
    @BindView(R.id.pingjia)
    TextView pingjia;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The same instance as this, passed wherever a Context is needed.
     */
    private final RiderIndexActivity self = this;
    /**
     * Starts empty in initView. getEval(List) replaces its items on refresh and appends to them on
     * load-more.
     */
    private EvaluaListAdapter adapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_rider_index;
    }

    @Override
    public RiderIndexPresenter createPresenter() {
        return new RiderIndexPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Auto-measure lets the list size itself to its content. This matters when it sits inside
        // another scrolling container.
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setAutoMeasureEnabled(true);
        rvRecyclerView.setLayoutManager(layoutManager);
        adapter = new EvaluaListAdapter(self, new ArrayList<>(), R.layout.item_eval_list);
        rvRecyclerView.setAdapter(adapter);
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // The empty and error views both retry by rerunning initData, which reloads the profile
        // and the current evaluation page.
        msvStatusView.setEmptyClickListener(view -> initData());
        msvStatusView.setErrorClickListener(view -> initData());

        tlToolbar.setTitle("主页预览");

    }

    @Override
    public void initData() {
        super.initData();
        // The loading view shown here is dismissed by getUserInfo or failure; the evaluation
        // callback does not dismiss it.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        mPresenter.getUserInfo(RequestUtils.generateRequestBody(map));
        getEval();
    }

    /**
     * Requests the page given by the pageNumber and pageSize fields, with an empty hotWord so no
     * keyword filter is sent.
     */
    private void getEval() {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("hotWord", "");
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        mPresenter.list(RequestUtils.generateRequestBody(map));
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> {
            finish();
        });
    }

    @Override
    public void getUserInfo(AUserResult result) {
        dismissLoading();
        textView.setText(result.getNickName());
        workNo.setText(String.format("工号：%s", result.getJobNum()));
        // The rate is multiplied by 100 as a double, so 0.5 is shown as "50.0%".
        pingjia.setText(" 累计接单：" + result.getTotalIndent() + "  好评率：" + result.getHighPraiseRate().doubleValue() * 100 + "%");
        textscore.setText(String.valueOf(result.getCommentScore()));
        if (!TextUtils.isEmpty(result.getAvatar()))
            Glide.with(this).load(result.getAvatar()).into(circleImageView);
        // The comma-separated hot words become grid cells: "fast,polite" gives two cells.
        List<String> hotWords = Arrays.asList(result.getHotWord().split(","));
        drawHotView(recyclerView, hotWords);

    }

    @Override
    public void getEval(List<EvaluateResult> data) {
        // Both spinners are stopped whichever action started the request, and content is shown
        // before the empty check may override it.
        srlRefreshLayout.finishRefresh();
        srlRefreshLayout.finishLoadMore();
        msvStatusView.showContent();

        if (data != null) {
            // On refresh, an empty page switches to the empty view. Otherwise the old items are
            // cleared and replaced. On load-more, a non-empty page is appended after the current
            // last item, and an empty page changes nothing.
            if (isRefresh) {
                if (data.size() == 0) {
                    msvStatusView.showEmpty();
                } else {
                    adapter.clear();
                    adapter.setData(data);
                }
            } else {
                if (data.size() != 0) {
                    adapter.addAllAt(adapter.getItemCount(), data);
                }
            }
        }
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it and marks the result to be appended.
        isRefresh = false;
        pageNumber++;
        getEval();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 and marks the result to replace the list.
        pageNumber = 1;
        isRefresh = true;
        getEval();
    }

    /**
     * Stops only the spinner that matches the current mode, as chosen by isRefresh.
     */
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Builds a new adapter for every call, so each profile load replaces the grid. Four columns
     * means six words fill two rows, four and then two.
     */
    private void drawHotView(RecyclerView hotRecyclerView, List<String> list) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.val, item);
            }
        };

        hotRecyclerView.setLayoutManager(new GridLayoutManager(self, 4));
        hotRecyclerView.setAdapter(adapter);
    }
}
