/*
 * Binds the views of the MMeFragment layout to the fragment's fields and wires up click handling,
 * then undoes both in unbind. The constructor looks up each id in the source view and casts it
 * where the fragment has a typed field. It installs a debounced listener on eight views, and each
 * one forwards to the fragment's single onViewClicked method. References to those clickable views
 * are kept here so unbind can detach their listeners after clearing the fragment's fields. unbind
 * may run only once per binding, since a second call finds target null and throws.
 */
package com.torledor.shunlurider.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torledor.shunlurider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MMeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private MMeFragment target;

  /**
   * Clickable view kept only so unbind can remove its listener; the seven fields below serve the
   * same purpose for the other clickable ids.
   */
  private View viewYesterdayData;

  private View viewTodayData;

  private View viewMonthData;

  private View viewCustomizeData;

  private View viewSetting;

  private View viewPreviewHome;

  private View viewAccountRecord;

  private View viewWithdraw;

  public MMeFragment_ViewBinding(final MMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    target.tvUserScoreRate = Utils.findRequiredViewAsType(source, R.id.tv_user_score_rate, "field 'tvUserScoreRate'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tvTodayOrder'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    // One lookup serves both the typed field and the click listener, and the description mentions
    // both so a missing view reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_yesterday_data, "field 'tvYesterdayData' and method 'onViewClicked'");
    target.tvYesterdayData = Utils.castView(view, R.id.tv_yesterday_data, "field 'tvYesterdayData'", TextView.class);
    viewYesterdayData = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one is
    // handled. It passes the clicked view on, which is all onViewClicked receives to tell the
    // eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_data, "field 'tvTodayData' and method 'onViewClicked'");
    target.tvTodayData = Utils.castView(view, R.id.tv_today_data, "field 'tvTodayData'", TextView.class);
    viewTodayData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_data, "field 'tvMonthData' and method 'onViewClicked'");
    target.tvMonthData = Utils.castView(view, R.id.tv_month_data, "field 'tvMonthData'", TextView.class);
    viewMonthData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customize_data, "field 'tvCustomizeData' and method 'onViewClicked'");
    target.tvCustomizeData = Utils.castView(view, R.id.tv_customize_data, "field 'tvCustomizeData'", TextView.class);
    viewCustomizeData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both charts are plain field bindings with no click handling, so unbind has no listener to
    // remove for them.
    target.lcvOrderView = Utils.findRequiredViewAsType(source, R.id.lcv_order_view, "field 'lcvOrderView'", LineChart.class);
    target.lcvDailyOrderView = Utils.findRequiredViewAsType(source, R.id.lcv_daily_order_view, "field 'lcvDailyOrderView'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_Setting' and method 'onViewClicked'");
    target.tv_Setting = Utils.castView(view, R.id.tv_setting, "field 'tv_Setting'", TextView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next three ids have no field in the fragment; they are looked up only to attach a click
    // listener, and the lookup still throws if they are absent.
    view = Utils.findRequiredView(source, R.id.tv_preview_home, "method 'onViewClicked'");
    viewPreviewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_record, "method 'onViewClicked'");
    viewAccountRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and nulled before anything else, so a second unbind call hits the null
    // check and throws instead of clearing twice.
    MMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views of a layout that is being
    // torn down.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserNumber = null;
    target.tvUserScore = null;
    target.tvUserScoreRate = null;
    target.tvAccountBalance = null;
    target.tvTodayIncome = null;
    target.tvTodayOrder = null;
    target.tvTotalOrder = null;
    target.tvTotalIncome = null;
    target.tvYesterdayData = null;
    target.tvTodayData = null;
    target.tvMonthData = null;
    target.tvCustomizeData = null;
    target.lcvOrderView = null;
    target.lcvDailyOrderView = null;
    target.tv_Setting = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment and would otherwise keep it reachable from the views.
    viewYesterdayData.setOnClickListener(null);
    viewYesterdayData = null;
    viewTodayData.setOnClickListener(null);
    viewTodayData = null;
    viewMonthData.setOnClickListener(null);
    viewMonthData = null;
    viewCustomizeData.setOnClickListener(null);
    viewCustomizeData = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewPreviewHome.setOnClickListener(null);
    viewPreviewHome = null;
    viewAccountRecord.setOnClickListener(null);
    viewAccountRecord = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
