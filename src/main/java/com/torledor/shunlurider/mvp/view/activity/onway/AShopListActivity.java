/*
 * Shows a paged, searchable list of shops, lets the user pick one, and hands the pick back to the
 * calling screen. onRefresh resets to page 1 and onLoadMore moves to the next page, and both go
 * through getData, which builds the request body and asks the presenter for it. The presenter
 * answers through list() or failure(). The isRefresh flag, set just before each request, decides
 * whether list() replaces or appends rows and which SmartRefreshLayout animation is closed. The
 * chosen row is kept in result and returned by the confirm button.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.StoreChoiceAdapter;
import com.torledor.shunlurider.entity.onway.vo.AShopResult;
import com.torledor.shunlurider.mvp.contract.onway.WShopContract;
import com.torledor.shunlurider.mvp.presenter.onway.WShopPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AShopListActivity  extends BaseMvpActivity<WShopPresenter> implements
        WShopContract.View , OnLoadMoreListener , OnRefreshListener {
    /**
     * Refers to the activity itself; it is passed as the Context from inside lambdas and anonymous
     * listeners.
     */
    private AShopListActivity self =this;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rv;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    private StoreChoiceAdapter adapter;
    @BindView(R.id.btn_Confirm)
    Button button;
    @BindView(R.id.et_search)
    EditText editText;
    /**
     * Set only by the search editor action. While it is null or empty, no "name" key is sent, so
     * the whole list is fetched.
     */
    String  keywords;
    /**
     * The adapter is given this same list object, so rows are changed in place and then announced
     * with notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    List<AShopResult> list=new ArrayList<>();
    /**
     * Pages start at 1. For example, two load-mores after a refresh ask for pages 2 and 3. If page
     * 3 fails, failure() steps back to 2, so the next load-more asks for 3 again.
     */
    int pageNumber=1;
    int pageSize=20;
    /**
     * Stays null until a row is tapped; the confirm button checks it.
     */
    AShopResult result;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
        // A failed next page is asked for again by the next load-more.
        if (!isRefresh) {
            pageNumber -= 1;
        }
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rv.setLayoutManager(new LinearLayoutManager(self));
        adapter = new StoreChoiceAdapter(list,self);
        rv.setAdapter(adapter);
        // Tapping the empty state fetches again through initData, using the current pageNumber and
        // keywords.
        msvStatusView.setEmptyClickListener(v -> initData());
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener( this);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(v->finish());
        // Both callbacks do the same thing: they mark the row as selected in the adapter and
        // remember its item as result.
        adapter.setOnItemListener(new StoreChoiceAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int position) {
                adapter.setDefSelect(position);
                result = list.get(position);
            }

            @Override
            public void choce(View v, int position) {
                adapter.setDefSelect(position);
                result = list.get(position);
            }
        });
        button.setOnClickListener(v->{
            // Without a selection, the button only shows a toast and the screen stays open.
            if(result==null){
                toast("请选择一个店铺");
                return;
            }

            // The chosen shop goes back as a Serializable extra under the key "shop", together
            // with RESULT_OK, before the screen closes.
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            bundle.putSerializable("shop",result);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only when a key event comes with the unspecified or the search IME action is the
            // typed text taken as the keyword and fetched.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null event, which the IME can send for an action key, is ignored, so the
                // keyword is not read then.
                if (event != null) {
                    {
                        //第一步：获取输入的内容
                        keywords = editText.getText().toString();
                        onRefresh(smartRefreshLayout);
                    }
                }
            }
            // Returning false leaves the IME action to its default handling.
            return false;
        });
    }
    @Override
    public void initData() {
        super.initData();
        getData();
    }

    /**
     * The body always carries pageNumber, pageSize and the user's token as "authentication";
     * "name" is added only for a non-empty keyword.
     */
    private void getData(){
        showLoading();
        Map<String,Object> map=new HashMap<>();
        map.put("pageNumber",pageNumber);
        map.put("pageSize",pageSize);
        map.put("authentication", UserSP.get().getToken());
        if(!TextUtils.isEmpty(keywords)) {
            map.put("name", keywords);
        }
        mPresenter.list(RequestUtils.generateRequestBody(map));
    }

    @Override
    public WShopPresenter createPresenter() {
        return new WShopPresenter();
    }

    /**
     * On a refresh the rows are replaced: an empty answer shows the empty state instead of the
     * list. On a load-more the answer is appended, and an empty answer adds nothing but still
     * shows the content view.
     */
    @Override
    public void list(List<AShopResult> res) {
        dismissLoading();
        if(isRefresh){
            smartRefreshLayout.finishRefresh();
        }else {
            smartRefreshLayout.finishLoadMore();
        }
        if(isRefresh){
            list.clear();
            if(res.size()==0){
                msvStatusView.showEmpty();
            }else{
                msvStatusView.showContent();
                list.addAll(res);
                adapter.notifyDataSetChanged();
            }
        }else{
            msvStatusView.showContent();
            list.addAll(res);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes whichever animation matches the current isRefresh flag.
     */
    public void complete() {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The page is advanced before the request, which is why failure() undoes it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber+=1;
        isRefresh=false;
        getData();
    }

    /**
     * Also called by the search action, so a new keyword always starts again from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh=true;
        pageNumber=1;
        getData();
    }
}
