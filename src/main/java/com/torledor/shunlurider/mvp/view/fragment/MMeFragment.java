/*
 * A rider's "me" screen: it shows the profile and earnings summary, runs the period selector for
 * the order statistics, and plots those statistics on two line charts. initData asks the presenter
 * for the statistics, the user info and the binding info. The results come back through
 * getDataSuc, userSuccess and getBandingInfo. The fields dataType, monthStr and yearStr are shared
 * by the period buttons, the two picker dialogs and getMyData. They must be set before getMyData
 * builds the request, and getDataSuc reads dataType again when drawing.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.torledor.go.common.mvp.view.frg.BaseMvpFragment;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.constant.Constant;
import com.torledor.shunlurider.entity.onway.BandingInfo;
import com.torledor.shunlurider.entity.onway.DataCenter;
import com.torledor.shunlurider.entity.onway.OrderNum;
import com.torledor.shunlurider.entity.onway.vo.AUserResult;
import com.torledor.shunlurider.mvp.contract.MMeContract;
import com.torledor.shunlurider.mvp.presenter.MMePresenter;
import com.torledor.shunlurider.mvp.view.activity.ASettingActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.MyDetailedActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.RiderIndexActivity;
import com.torledor.shunlurider.mvp.view.activity.onway.WithdrawActivity;
import com.torledor.shunlurider.util.MPLineChartManage;
import com.torledor.shunlurider.util.RequestUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * MVP view: MMePresenter makes the requests and calls back into the MMeContract.View methods
 * below, which show the results.
 */
public class MMeFragment extends BaseMvpFragment<MMePresenter> implements MMeContract.View {

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_today_order)
    TextView tvTodayOrder;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.lcv_order_view)
    LineChart lcvOrderView;
    @BindView(R.id.lcv_daily_order_view)
    LineChart lcvDailyOrderView;
    @BindView(R.id.tv_today_data)
    TextView tvTodayData;
    @BindView(R.id.tv_yesterday_data)
    TextView tvYesterdayData;
    @BindView(R.id.tv_month_data)
    TextView tvMonthData;
    @BindView(R.id.tv_customize_data)
    TextView tvCustomizeData;
    @BindView(R.id.tv_user_score)
    TextView tvUserScore;
    @BindView(R.id.tv_user_score_rate)
    TextView tvUserScoreRate;
    @BindView(R.id.tv_setting)
    TextView tv_Setting;
    /**
     * pvTime picks a year and month for the monthly view, and pvYearTime picks only a year for the
     * yearly view. Both are built once in initView, then shown from onViewClicked.
     */
    private TimePickerView pvTime, pvYearTime;
    private List<OrderNum> orderNumList;
    private List<OrderNum> todayOrderNumList;
    /**
     * Each call to testChatView replaces both managers, so they always wrap the newest data set.
     */
    private MPLineChartManage orderNumLineChartManage;
    private MPLineChartManage todayNumLineChartManage;
    /**
     * The order of this array is the meaning of viewPosition: 0 is yesterday, 1 today, 2 month, 3
     * customize. setTextStatus highlights by this index.
     */
    private TextView[] views;

    /**
     * Starts at 0 (yesterday) to match the default dataType of 1.
     */
    private int viewPosition = 0;
    /**
     * startDate and endDate are filled only from the TIME_PERIOD activity result and are only
     * shown in a toast.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Type code sent as "type" in the statistics request: 1 yesterday, 2 today, 4 month, 5 year.
     * testChatView receives the same value when the response is drawn.
     */
    private int dataType = 1;
    /**
     * Set to "yyyy-MM" or "yyyy" by the pickers and cleared to "" by the other buttons. getMyData
     * sends each one only when it is non-empty.
     */
    private String monthStr;
    private String yearStr;
    /**
     * Stays null until the presenter calls getBandingInfo. The settings and withdraw screens
     * receive whatever is stored at the moment of the click.
     */
    private BandingInfo bandingInfo;
    /**
     * The arguments bundle is empty; the fragment reads its token from UserSP instead.
     */
    public static MMeFragment newInstance() {
        MMeFragment fragment = new MMeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MMePresenter createPresenter() {
        return new MMePresenter();
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void complete() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The array must be built from the bound views before setTextStatus runs, because
        // setTextStatus indexes it.
        views = new TextView[]{tvYesterdayData, tvTodayData, tvMonthData, tvCustomizeData};
        setTextStatus(viewPosition);
        super.initView(savedInstanceState);
        // The pickers are built here so they exist before any month or year button can call show
        // on them.
        initMonthPicker();
        initYearPicker();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mme;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initData() {
        // With the defaults this first request asks for type 1 and carries neither a month nor a
        // year.
        getMyData();
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        mPresenter.getUserInfo(RequestUtils.generateRequestBody(map));
        // Unlike the other two requests, the binding info request passes the raw token and not a
        // JSON request body.
        mPresenter.getBandingInfo(UserSP.get().getToken());


    }

    /**
     * Builds the statistics request from the current selection state. For example, after picking a
     * month the body holds authentication, type 4 and yearMonth. Before any year is picked, "year"
     * is absent.
     */
    private void getMyData() {
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        map.put("type", dataType);
        // An empty string is treated as "no filter", so the buttons clear a field by setting it to
        // "".
        if (!TextUtils.isEmpty(monthStr)) {
            map.put("yearMonth",monthStr);
        }
        if (!TextUtils.isEmpty(yearStr)) {
            map.put("year",yearStr);
        }
        // The loading indicator is dismissed in getDataSuc on success, or in failure on error.
        showLoading();
        mPresenter.getUserData(RequestUtils.generateRequestBody(map));
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    /**
     * The four period buttons share one handler with the navigation buttons. Each period case sets
     * viewPosition, dataType and the month/year strings together so the next request stays
     * consistent.
     */
    @OnClick({R.id.tv_today_data, R.id.tv_yesterday_data, R.id.tv_month_data, R.id.tv_customize_data,
            R.id.tv_withdraw,R.id.tv_preview_home,R.id.tv_account_record,R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today_data:
                // Today clears both the month and the year filter, then fetches at once.
                viewPosition = 1;
                dataType = 2;
                monthStr = "";
                yearStr = "";
                setTextStatus(viewPosition);
                getMyData();
                break;
            case R.id.tv_setting:
                // The binding info is passed under the key "info"; WithdrawActivity receives it
                // under the same key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("info",bandingInfo);
                startActivity(ASettingActivity.class,bundle);
                break;
            case R.id.tv_yesterday_data:
                viewPosition = 0;
                dataType = 1;
                setTextStatus(viewPosition);
                monthStr = "";
                yearStr = "";
                getMyData();
                break;
            case R.id.tv_month_data:
                // Month only switches the highlight and type here. The request is sent by the
                // picker's onTimeSelect, so cancelling leaves dataType at 4 without a new fetch.
                // monthStr keeps its previous value until a new month is chosen.
                viewPosition = 2;
                setTextStatus(viewPosition);
                dataType = 4;
                yearStr = "";
                pvTime.show(view);
                break;
            // The year works like the month: monthStr is cleared now, and yearStr is set and
            // fetched only when a year is confirmed in pvYearTime.
            case R.id.tv_customize_data:
                monthStr = "";
                dataType = 5;
                viewPosition = 3;
                setTextStatus(viewPosition);
                pvYearTime.show(view);
                break;
            case R.id.tv_withdraw:
                Bundle bundle1 = new Bundle();
                // This relies on tvAccountBalance holding the plain number that userSuccess writes
                // from getBalance.
                bundle1.putDouble("balance", Double.valueOf(tvAccountBalance.getText().toString()));
                bundle1.putSerializable("info",bandingInfo);
                startActivity(WithdrawActivity.class, bundle1);
                break;
            case R.id.tv_preview_home:
                startActivity(RiderIndexActivity.class);
                break;
            case R.id.tv_account_record:
                startActivity(MyDetailedActivity.class);
                break;
        }

    }


    @Override
    public void userSuccess(AUserResult result) {
        // This dismisses the loading indicator started by getMyData. A null result leaves all
        // profile views unchanged.
        dismissLoading();
        if (result != null) {
            String userName;
            // A null or empty nickname is shown as the "未设置" placeholder.
            if (result.getNickName() == null || result.getNickName().equals("")) {
                userName = "未设置";
            } else {
                userName = result.getNickName();
            }
            tvUserName.setText(userName);
            // If the avatar cannot be loaded, Glide shows the launcher icon instead.
            Glide.with(getActivity()).load(result.getAvatar())
                    .apply(new RequestOptions()
                            .error(R.mipmap.ic_launcher))
                    .into(ivUserHead);
            tvUserNumber.setText("工号：" + result.getJobNum());
            tvTodayIncome.setText(result.getTodayEarning() + "");
            tvTodayOrder.setText(result.getTodayIndent() + "");
            tvTotalOrder.setText(result.getTotalIndent() + "");
            tvTotalIncome.setText(result.getTotalEarning() + "");
            tvAccountBalance.setText(result.getBalance() + "");
            tvUserScore.setText(result.getCommentScore() + "");
            // The rate arrives as a fraction and is scaled to a percentage. For example, 0.5
            // becomes 50.0, which %s prints as "50.0". The doubled %% adds a literal percent sign,
            // giving "好评率50.0%".
            tvUserScoreRate.setText(String.format("好评率%s%%", result.getHighPraiseRate().doubleValue() * 100));
        }
    }

    @Override
    public void getDataSuc(DataCenter bean) {
        dismissLoading();
        // Both charts are drawn from the washCarOrder list, using the dataType that is current
        // when the response arrives.
        testChatView(bean.getWashCarOrder(), dataType);
    }

    @Override
    public void getBandingInfo(BandingInfo info) {
        // Stored only; it is read later by the settings and withdraw clicks.
        bandingInfo = info;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the TIME_PERIOD request is handled. Other request codes fall through
        // the switch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.PERMISSION.TIME_PERIOD:
                    startDate = data.getStringExtra("start_date");
                    endDate = data.getStringExtra("end_date");
                    toast(startDate + "\n" + endDate);
                    break;
            }
        }
    }

    /**
     * Fills the daily chart with ten points at x 0 to 9, each with a random y value in [0, 80).
     */
    private void initChatView1() {
        lcvDailyOrderView.setDrawBorders(true);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            entries.add(new Entry(i, (float) Math.random() * 80));
        }
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, "今日订单");
        LineData lineData = new LineData(lineDataSet);
        lcvDailyOrderView.setData(lineData);
        XAxis xAxis = lcvDailyOrderView.getXAxis();
        // 设置显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 设置x轴的刻度数
        xAxis.setGranularity(1f);
        // Forces exactly 12 evenly spaced x labels. setGranularity(1f) keeps the label step from
        // dropping below 1.
        xAxis.setLabelCount(12, true);
    }

    /**
     * 按数据类型显示每日订单和成交订单两个折线图
     * type==1 昨日
     * type==2 今日
     * type==4 按月
     * type==5 按年
     */
    private void testChatView(List<OrderNum> list, int type) {
        // The top chart goes through showTodayLineChart and the bottom one through showLineChart.
        // Both get the same list and type, and each has its own fill drawable and marker.
        orderNumLineChartManage = new MPLineChartManage(getContext(), lcvOrderView);
        orderNumLineChartManage.showTodayLineChart(list, "每日订单", getResources().getColor(R.color.orange), type);
        //显示折线图界面外面阴影部分
        orderNumLineChartManage.setChartFillDrawable(getResources().getDrawable(R.drawable.shape_line_chart_orange));
        //设置Mark样式
        orderNumLineChartManage.setMarkerView(getContext());
        todayNumLineChartManage = new MPLineChartManage(getContext(), lcvDailyOrderView);
        // The same order list feeds the "成交订单" chart, so both charts show the same points in
        // different forms.
        todayNumLineChartManage.showLineChart(list, "成交订单", getResources().getColor(R.color.orange), type);
        todayNumLineChartManage.setChartFillDrawable(getResources().getDrawable(R.drawable.shape_line_chart_blue));
        todayNumLineChartManage.setMarkerView(getContext());
    }

    /**
     * 按数据类型生成两个折线图的数据点
     */
    private void initChatView(List<OrderNum> list) {
        // Builds the entries by hand instead of through the manager's show methods. The entries
        // are then handed to setData2 and setData1.
        orderNumLineChartManage = new MPLineChartManage(getContext(), lcvOrderView);
        //显示折线图界面外面阴影部分
        orderNumLineChartManage.setChartFillDrawable(getResources().getDrawable(R.drawable.shape_line_chart_orange));
        //设置Mark样式
        orderNumLineChartManage.setMarkerView(getContext());

        ArrayList<Entry> values = new ArrayList<>();
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // For types 1, 2 and 4 the x value is the record's date string parsed as a float, so
            // each date must be numeric text. Type 3 uses the 1-based index. Any other type, such
            // as 5, adds no entry.
            if (dataType == 1) {
                values.add(new Entry(Float.parseFloat(list.get(i).getDate()), (float) list.get(i).getIncome()));
                labelList.add(list.get(i).getDate());
            } else if (dataType == 2) {
                values.add(new Entry(Float.parseFloat(list.get(i).getDate()), (float) list.get(i).getIncome()));
                labelList.add(list.get(i).getDate());
            } else if (dataType == 3) {
                values.add(new Entry(i + 1, (float) list.get(i).getIncome()));
            } else if (dataType == 4) {
                values.add(new Entry(Float.parseFloat(list.get(i).getDate()), (float) list.get(i).getIncome()));
            }

        }
        // setData2 either reuses the chart's first data set or creates a styled one, so calling
        // this again only swaps the values.
        setData2(values);
        // Animates the line drawing along the x axis over 2500 ms. invalidate then forces a redraw
        // with the new data.
        lcvOrderView.animateX(2500);
        lcvOrderView.invalidate();
        lcvOrderView.getLegend().setForm(Legend.LegendForm.LINE);


        // The second chart repeats the same mapping on lcvDailyOrderView, with the blue fill
        // drawable, through setData1.
        todayNumLineChartManage = new MPLineChartManage(getContext(), lcvDailyOrderView);
        todayNumLineChartManage.setChartFillDrawable(getResources().getDrawable(R.drawable.shape_line_chart_blue));
        //设置Mark样式
        todayNumLineChartManage.setMarkerView(getContext());

        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (dataType == 1) {
                values1.add(new Entry(Float.parseFloat(list.get(i).getDate()), (float) list.get(i).getIncome()));
            } else if (dataType == 2) {
                values1.add(new Entry(Float.parseFloat(list.get(i).getDate()), (float) list.get(i).getIncome()));
            } else if (dataType == 3) {
                values1.add(new Entry(i + 1, (float) list.get(i).getIncome()));
            } else if (dataType == 4) {
                values1.add(new Entry(Float.parseFloat(list.get(i).getDate()), (float) list.get(i).getIncome()));
            }
        }
        setData1(values1);
        lcvDailyOrderView.animateX(2500);
        lcvDailyOrderView.invalidate();
        lcvDailyOrderView.getLegend().setForm(Legend.LegendForm.LINE);
    }

    //设置按钮的样式状态
    private void setTextStatus(int position) {
        // The selected index gets the orange gradient with white text, and every other button gets
        // the white background with text_6 color. requireNonNull throws if the fragment is not
        // attached to a context.
        for (int i = 0; i < views.length; i++) {
            if (position == i) {
                views[i].setBackgroundResource(R.drawable.shape_gradient_orange_20dp);
                views[i].setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.white));
            } else {
                views[i].setBackgroundResource(R.drawable.shape_white_20dp);
                views[i].setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.text_6));
            }
        }
    }

    /**
     * The user info is requested again on every resume, so balance and income reflect changes made
     * on screens such as withdraw.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("authentication", UserSP.get().getToken());
        mPresenter.getUserInfo(RequestUtils.generateRequestBody(map));
    }

    private void initMonthPicker() {
        // Confirming a month stores it as "yyyy-MM" and fetches at once, with the dataType of 4
        // set by the month button.
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                monthStr = getTime(date);
                getMyData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })

                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(1)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // getDialog is non-null only because isDialog(true) was set. The block below restyles that
        // dialog as a full-width bottom sheet.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The container fills the width, wraps its height and sticks to the bottom. Zeroing
            // the side margins removes the gaps a dialog layout would otherwise leave.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the content behind the picker to 30%.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void initYearPicker() {
        // Same setup as the month picker, except that only the year wheel is shown. Confirming
        // stores the year as "yyyy" in yearStr and fetches.
        pvYearTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                // This uses getTime1, so the request carries only a four-digit year under "year".
                yearStr = getTime1(date);
                getMyData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(1)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // Applies the same bottom-sheet styling as initMonthPicker, so both pickers look and
        // animate the same.
        Dialog mDialog = pvYearTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvYearTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats the picked date as a four-digit year, a hyphen and a two-digit month, which is the
     * value sent as "yearMonth". A new formatter is made on each call and uses the default locale.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    /**
     * Like getTime, but keeps only the four-digit year for the "year" field.
     */
    private String getTime1(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return new SimpleDateFormat("yyyy").format(date);
    }


    // 设置成交订单折线图数据
    private void setData1(ArrayList<Entry> values) {
        // If the chart already holds a data set, only its values are swapped. The LineData and
        // then the chart are notified so that min/max and axis ranges are recomputed. Otherwise a
        // styled data set is built once.
        if (lcvDailyOrderView.getData() != null &&
                lcvDailyOrderView.getData().getDataSetCount() > 0) {
            // set1 keeps a reference to the daily chart's first data set between calls.
            set1 = (LineDataSet) lcvDailyOrderView.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lcvDailyOrderView.getData().notifyDataChanged();
            lcvDailyOrderView.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "订单收入");
            // Dashes are 10 px lines with 5 px gaps and phase 0. The highlight line and the legend
            // form use the same pattern.
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // JELLY_BEAN_MR2 is API 18. From there on the area under the line is filled yellow; on
            // older versions it is filled black.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set1.setFillColor(Color.YELLOW);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // The chart gets a single data set, so index 0 is the set reused on the next call.
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            lcvDailyOrderView.setData(data);
        }
    }

    // 设置折线图数据
    private void setData2(ArrayList<Entry> values) {
        // Same reuse-or-create logic as setData1, applied to lcvOrderView. Its data set, set2, is
        // labelled "每日订单".
        if (lcvOrderView.getData() != null &&
                lcvOrderView.getData().getDataSetCount() > 0) {
            set2 = (LineDataSet) lcvOrderView.getData().getDataSetByIndex(0);
            set2.setValues(values);
            lcvOrderView.getData().notifyDataChanged();
            lcvOrderView.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set2 = new LineDataSet(values, "每日订单");
            // The styling is the same as in setData1, so both charts look the same except for
            // their labels.
            set2.enableDashedLine(10f, 5f, 0f);
            set2.enableDashedHighlightLine(10f, 5f, 0f);
            set2.setColor(Color.BLACK);
            set2.setCircleColor(Color.BLACK);
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(false);
            set2.setValueTextSize(9f);
            set2.setDrawFilled(true);
            set2.setFormLineWidth(1f);
            set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set2.setFormSize(15.f);

            // The fill color depends on the API level in the same way as in setData1.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set2.setFillColor(Color.YELLOW);
            } else {
                set2.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set2); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            lcvOrderView.setData(data);
        }
    }

    /**
     * These hold the current data set of each chart. They are assigned on every call to setData1
     * and setData2.
     */
    private LineDataSet set1, set2;






}
