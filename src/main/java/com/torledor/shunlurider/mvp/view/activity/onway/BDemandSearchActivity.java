/*
 * Search screen that lists nearby orders and lets the user filter them by address text, sort them
 * by one of three columns and accept one. The AMap location client keeps latitude and longitude
 * current. getData packs those values with the keyword, page and sort fields into a request for
 * the presenter, and the reply comes back through list, listFailure or failure. Search,
 * pull-to-refresh, sort clicks and a successful accept reset to page 1 with isRefresh set, while
 * load-more bumps the page with isRefresh cleared. list uses that flag to decide between replacing
 * and appending adapter rows.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torledor.go.common.dialog.PromptDialog;
import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.MultiStatusView;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.RListAdapter;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.mvp.contract.onway.BDemandSearchContract;
import com.torledor.shunlurider.mvp.presenter.onway.BDemandSearchPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 搜索页面
 */
public class BDemandSearchActivity extends BaseMvpActivity<BDemandSearchPresenter> implements BDemandSearchContract.View, OnRefreshListener, OnLoadMoreListener {

	/**
	 * Views injected by BDemandSearchActivity_ViewBinding once the layout is set; they are null
	 * before binding and after unbind.
	 */
	@BindView(R.id.back)
	ImageView ivBack;
	@BindView(R.id.rv_recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.msv_status_view)
	MultiStatusView msvStatusView;
	@BindView(R.id.srl_refresh_layout)
	SmartRefreshLayout srlRefreshLayout;
	@BindView(R.id.et_search)
	EditText editText;
	/**
	 * The click handlers pair tv1/iv1 with the pay_time sort, tv2/iv2 with real_amount and tv3/iv3
	 * with distance.
	 */
	@BindView(R.id.tt1)
	TextView tv1;
	@BindView(R.id.tt2)
	TextView tv2;
	@BindView(R.id.tt3)
	TextView tv3;

	@BindView(R.id.iv2)
	ImageView iv2;
	@BindView(R.id.iv3)
	ImageView iv3;
	@BindView(R.id.iv1)
	ImageView iv1;
	@BindView(R.id.shijian)
	LinearLayout linearLayoutsj;
	@BindView(R.id.jiage)
	LinearLayout linearLayoutjg;
	@BindView(R.id.juli)
	LinearLayout linearLayoutjl;
	//初始化参数
	private AMapLocationClient locationClient = null;
	/**
	 * Kept so startLocation can reapply the same options; destroyLocation nulls it together with
	 * the client.
	 */
	private AMapLocationClientOption locationOption = null;


	/**
	 * 定位结果监听
	 */
	AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			if (null != location) {

				StringBuilder sb = new StringBuilder();
				//errCode等于0代表定位成功，其他的为定位失败
				if (location.getErrorCode() == 0) {
					sb.append("定位成功" + "\n");
					latitude = location.getLatitude();
					longitude = location.getLongitude();

				} else {
					//定位失败
					sb.append("定位失败" + "\n");
					sb.append("错误码:" + location.getErrorCode() + "\n");
					sb.append("错误信息:" + location.getErrorInfo() + "\n");
					sb.append("错误描述:" + location.getLocationDetail() + "\n");
					Log.d("========", "定位失败!");
				}
			} else {
				Log.d("========", "定位失败!");
			}
		}
	};

	/**
	 * Created in initRecyclerView, which initView calls, so it exists before any list result
	 * arrives.
	 */
	RListAdapter adapter;
	private double latitude;
	private double longitude;
	private String addressDetail;
	/**
	 * Sort column name; null until a sort header is clicked, and while null getData sends neither
	 * order nor desc.
	 */
	private String order;
	private final BDemandSearchActivity self = this;

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		ImmersionBar.with(this).statusBarColor(R.color.white)
				.navigationBarColor(R.color.white)
				.statusBarDarkFont(true)
				.fitsSystemWindows(true).init();
		//初始化列表适配器
		initRecyclerView();
		srlRefreshLayout.setOnRefreshListener(this);
		srlRefreshLayout.setOnLoadMoreListener(this);
		initLocation();

		// Closes the screen without touching the location client; that is released in onDestroy.
		ivBack.setOnClickListener(view -> finish());
	}

	private void initRecyclerView() {
		// Starts empty; rows arrive only through list, either replaced on page 1 or appended on
		// later pages.
		adapter = new RListAdapter(self, new ArrayList<>(), R.layout.item_w_list);

		recyclerView.setLayoutManager(new LinearLayoutManager(self));
		recyclerView.setAdapter(adapter);
		//点击事件
		adapter.setListener(new RListAdapter.MyListener() {

			@Override
			public void itemClick(RescueOrderResult result, int position) {
				// The detail screen gets the current coordinates, the order id and intentType 1 as
				// extras.
				Bundle bundle = new Bundle();
				bundle.putDouble("latitude", latitude);
				bundle.putDouble("longitude", longitude);
				bundle.putInt("id", result.getId());
				bundle.putInt("intentType", 1);
				startActivity(ROrderDetailActivity.class, bundle);
			}

			@Override
			public void navigation(RescueOrderResult result, int position) {

			}

			@Override
			public void recive(RescueOrderResult result, int position) {
				// Accepting goes through a confirmation dialog rather than sending the request
				// directly.
				recevi(result);
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
	}

	/**
	 * Sent as the desc value only when order is also set; the sort handlers switch it between
	 * "desc" and "", and "" drops the key from the request.
	 */
	private String desc="desc";
	private void getData() {
		Map<String, Object> map = new HashMap<>();
		// Every list request carries the stored login token plus the current coordinates and the
		// search keyword, which may be null before the first search.
		map.put("authentication", UserSP.get().getToken());
		map.put("latitude", latitude);
		map.put("longitude", longitude);
		map.put("pageNumber", pageNumber);
		map.put("pageSize", pageSize);
		map.put("addressDetail", addressDetail);
		if (!TextUtils.isEmpty(order)) {
			map.put("order", order);
			if (!TextUtils.isEmpty(desc)) {
				map.put("desc", desc);
			}
		}


		// The loading indicator shown here is dismissed in list, failure or listFailure.
		showLoading();
		mPresenter.list(RequestUtils.generateRequestBody(map));
	}

	@Override
	public void failure(String err) {
		dismissLoading();
		toast(err);
	}

	/**
	 * A page request failed: a failed later page is asked for again by the next load-more.
	 */
	public void listFailure(String err) {
		// Example: load-more raised pageNumber from 2 to 3 and that request failed, so it drops
		// back to 2 and the next load-more asks for page 3 again; a failed refresh keeps page 1.
		failure(err);
		if (!isRefresh) {
			pageNumber--;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initListener() {
		super.initListener();

		// Returning false leaves the editor action unconsumed, so the keyboard keeps its default
		// handling.
		editText.setOnEditorActionListener((v, actionId, event) -> {
			boolean isSearch = false;
			// A search runs only for the IME_NULL or search action, and only when a key event
			// comes with it.
			if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
				isSearch = event != null;
			}
			if (isSearch) {
				addressDetail = editText.getText().toString();
				// Resetting to page 1 with isRefresh set makes list replace the rows instead of
				// appending them.
				pageNumber = 1;
				isRefresh = true;
				getData();
			}
			return false;
		});

		//排序点击事件
		linearLayoutsj.setOnClickListener(v -> {
			tv1.setTextColor(ContextCompat.getColor(self, R.color.read_dot_bg));
			iv1.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_d));
			order = "pay_time";
			//修改图标。
			if (isUp) {
				desc="";
				isUp = false;
				iv1.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_t));
			} else {
				isUp = true;
				desc = "desc";
				iv1.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_d));
			}
			tv2.setTextColor(ContextCompat.getColor(self, R.color.text_3));
			iv2.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.paixua));
			tv3.setTextColor(ContextCompat.getColor(self, R.color.text_3));
			iv3.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.paixua));
			pageNumber = 1;
			isRefresh = true;
			getData();
		});
		// Same steps as the time column, but for real_amount, and it resets the other two headers
		// to the neutral icon.
		linearLayoutjg.setOnClickListener(v -> {
			tv2.setTextColor(ContextCompat.getColor(self, R.color.read_dot_bg));
			iv2.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_d));
			order="real_amount";
			//修改图标。
			if (isUp) {
				iv2.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_t));
				desc="";
				isUp = false;
			} else {
				iv2.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_d));
				isUp = true;
				desc="desc";
			}
			tv1.setTextColor(ContextCompat.getColor(self, R.color.text_3));
			iv1.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.paixua));
			tv3.setTextColor(ContextCompat.getColor(self, R.color.text_3));
			iv3.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.paixua));
			pageNumber = 1;
			isRefresh = true;
			getData();
		});
		// Same steps again for distance, and it resets the time and price headers.
		linearLayoutjl.setOnClickListener(v -> {
			tv3.setTextColor(ContextCompat.getColor(self, R.color.read_dot_bg));
			iv3.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_d));
			order="distance";
			//修改图标。
			if (isUp) {
				iv3.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_t));
				desc="";
				isUp = false;
			} else {
				iv3.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_paixu_d));
				isUp = true;
				desc="desc";
			}
			tv1.setTextColor(ContextCompat.getColor(self, R.color.text_3));
			iv1.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.paixua));
			tv2.setTextColor(ContextCompat.getColor(self, R.color.text_3));
			iv2.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.paixua));
			pageNumber = 1;
			isRefresh = true;
			getData();
		});

	}

	//升降的布尔值
	boolean isUp = false;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_mysearch;
	}

	@Override
	public boolean isSetImmersionBar() {
		// Returns false; the status and navigation bars are styled directly in initView.
		return false;
	}

	/**
	 * 打开搜索页面
	 *
	 * @param activity
	 * @param type
	 */
	public static void toThisActivity(Activity activity, int type) {
		// The type argument travels as an int extra under the key "type".
		Intent intent = new Intent(activity, BDemandSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	public void list(@Nullable List<RescueOrderResult> resultList) {
		dismissLoading();
		srlRefreshLayout.finishRefresh();
		srlRefreshLayout.finishLoadMore();
		msvStatusView.showContent();

		// A null list only stops the spinners and leaves the current rows untouched.
		if (resultList != null) {
			if (isRefresh) {
				if (resultList.size() == 0) {
					// An empty first page shows the empty view and keeps the old adapter rows.
					msvStatusView.showEmpty();
				} else {
					adapter.setData(resultList);
				}
			} else {
				if (resultList.size() == 0) {
					toast("后面没有了！");
				} else {
					// Later pages are inserted at the current item count, which appends them after
					// the rows already shown.
					adapter.addAllAt(adapter.getItemCount(), resultList);
				}
			}
		}
	}

	@Override
	public void doReceiving(String msg) {
		// After an accept succeeds, the list is reloaded from page 1 to show the current state.
		toast(msg);
		dismissLoading();
		pageNumber = 1;
		isRefresh = true;
		getData();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Example: with pageNumber at 2, this requests page 3 and list appends its rows.
		isRefresh = false;
		pageNumber++;
		getData();
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		isRefresh = true;
		pageNumber = 1;
		getData();
	}

	public void complete() {
		// Stops only the spinner that matches the current request mode.
		if (isRefresh) {
			srlRefreshLayout.finishRefresh();
		} else {
			srlRefreshLayout.finishLoadMore();
		}
	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		//初始化client
		locationClient = new AMapLocationClient(self);
		// 设置定位参数
		locationOption = getDefaultOption();
		// The client gets its options and listener before startLocation begins delivering fixes.
		locationClient.setLocationOption(locationOption);
		// 设置定位监听
		locationClient.setLocationListener(locationListener);
		startLocation();
	}

	/**
	 * 默认的定位参数
	 */
	private AMapLocationClientOption getDefaultOption() {
		// Continuous high-accuracy location with address lookup, a fix every 5 seconds and a
		// 30-second network timeout.
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
		mOption.setGpsFirst(false);//设置gps不优先
		mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
		mOption.setInterval(5000);//设置定位间隔为5秒
		mOption.setNeedAddress(true);//设置返回逆地理地址信息
		mOption.setOnceLocation(false);//设置持续定位
		mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
		// This is a static setter, so the protocol applies at class level rather than to mOption
		// alone.
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
		mOption.setSensorEnable(false);//设置不使用传感器
		mOption.setWifiScan(true); //设置开启wifi扫描
		mOption.setLocationCacheEnable(true); //设置使用缓存定位
		mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
		return mOption;
	}

	/**
	 * 开始定位
	 */
	private void startLocation() {
		// 设置定位参数
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
	}

	// 停止定位
	private void stopLocation() {
		locationClient.stopLocation();
	}

	private void destroyLocation() {
		// The null check and the nulling make a second call do nothing.
		if (null != locationClient) {
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
		}
	}

	@Override
	public BDemandSearchPresenter createPresenter() {
		return new BDemandSearchPresenter();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the location client so fixes stop once the screen is gone.
		destroyLocation();
	}

	private void recevi(RescueOrderResult rescueOrderResult) {
		// Cancel only closes the dialog. Confirm sends the current coordinates and the order id as
		// roadRescueOrderId to the presenter's accept request.
		final PromptDialog dialog = new PromptDialog(self);
		dialog.setTitle("确定接单吗?");
		dialog.setLeftText("取消");
		dialog.setRightText("确定");
		dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
			@Override
			public void onLeftClick(View v) {
				dialog.dismiss();
			}

			@Override
			public void onRightClick(View v) {
				dialog.dismiss();

				Map<String, Object> map = new HashMap<>();
				map.put("authentication", UserSP.get().getToken());
				map.put("latitude", latitude);
				map.put("longitude", longitude);
				map.put("roadRescueOrderId", rescueOrderResult.getId());
				showLoading();
				mPresenter.doReceiving(RequestUtils.generateRequestBody(map));
			}
		});
		dialog.show();
	}
}
