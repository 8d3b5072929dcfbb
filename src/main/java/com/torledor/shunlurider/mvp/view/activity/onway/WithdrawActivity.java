/*
 * Withdrawal screen. initView reads the balance and binding info from the intent extras, and
 * initData asks the presenter for the user's bank cards using the stored token. The presenter
 * reports back through bankList, subMitSuc or failure. Clicks pick the payout mode (1 WeChat, 2
 * Alipay, 3 bank card chosen in a dialog), fill in the whole balance, or check the amount and
 * submit. withdrawStatus, bankResult and bankResults are shared by the click handler, the dialog
 * listener and the presenter callbacks.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.ClearEditText;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.BandingInfo;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.mvp.contract.onway.WithdrawContract;
import com.torledor.shunlurider.mvp.presenter.onway.WithrawPresenter;
import com.torledor.shunlurider.util.RequestUtils;
import com.torledor.shunlurider.widget.ChoiceBankDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ME-提现
 *
 */
public class WithdrawActivity extends BaseMvpActivity<WithrawPresenter> implements WithdrawContract.View {

    private final WithdrawActivity self = this;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.et_amount)
    ClearEditText etAmount;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.rbtn_we_chat)
    RadioButton rbtnWeChat;
    @BindView(R.id.rbtn_alipay)
    RadioButton rbtnAlipay;
    @BindView(R.id.iv_bank_open)
    ImageView ivBankOpen;
    @BindView(R.id.banknum)
    TextView banknum;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.llbank)
    LinearLayout linearLayout;
    /**
     * Sent as "receiverMode" on submit. It starts at 1, so WeChat is the mode until another option
     * is tapped.
     */
    private int withdrawStatus = 1; // 1：绑定微信；2：绑定支付宝；3：银行卡；
    /**
     * Toggled only by the bank option, and it only chooses the arrow icon.
     */
    private boolean isOpen = false;
    Double balance = 0.00;
    /**
     * Card picked in the dialog, sent as "cardId" when non-null. Choosing WeChat or Alipay sets it
     * back to null.
     */
    private ABankResult bankResult;
    private double amount;
    private int receiverMode;
    private BandingInfo bandingInfo;
    /**
     * Filled by bankList. Until the presenter answers it is empty, and the bank option then toasts
     * that no card has been added.
     */
    private List<ABankResult> bankResults = new ArrayList<>();

    @Override
    public  WithrawPresenter createPresenter(){
        return new  WithrawPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tlToolbar.setTitle("提现");
        Bundle bundle = getIntent().getExtras();
        // getDouble yields 0.0 when the key is absent, which leaves every positive amount above
        // the balance and so rejected.
        balance = bundle.getDouble("balance");
        // Must be non-null, because the confirm branch reads its WeChat and Alipay states.
        bandingInfo = (BandingInfo) bundle.getSerializable("info");
        tvAccountBalance.setText(balance.toString());
    }

    @Override
    public void initData() {
        super.initData();
        Map<String,Object> map=new HashMap<>();
        map.put("authentication",UserSP.get().getToken());
        showLoading();
        mPresenter.bankList(RequestUtils.generateRequestBody(map));
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(view -> finish());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw;
    }

    @OnClick({R.id.tv_all_withdraw, R.id.tv_we_chat_withdraw, R.id.tv_alipay_withdraw, R.id.tv_bank_withdraw, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdraw:
                // Fills in the full balance as text, for example 100.0 becomes "100.0", which
                // still passes the range check on confirm.
                etAmount.setText(balance.toString());
                break;
            case R.id.tv_we_chat_withdraw:
                withdrawStatus = 1;
                bankResult=null;
                rbtnWeChat.setChecked(true);
                rbtnAlipay.setChecked(false);
                isOpen = false;
                ivBankOpen.setImageResource(isOpen ? R.drawable.ic_arrow_down : R.drawable.ic_xuanze);
                break;
            case R.id.tv_alipay_withdraw:
                withdrawStatus = 2;
                bankResult=null;
                rbtnWeChat.setChecked(false);
                rbtnAlipay.setChecked(true);
                isOpen = false;
                ivBankOpen.setImageResource(isOpen ? R.drawable.ic_arrow_down : R.drawable.ic_xuanze);
                break;
            case R.id.tv_bank_withdraw:
                // The mode becomes 3 even if no card is then chosen. In that case confirm sends no
                // "cardId".
                withdrawStatus = 3;
                isOpen=!isOpen;
                ivBankOpen.setImageResource(isOpen ? R.drawable.ic_arrow_down : R.drawable.ic_xuanze);
                rbtnWeChat.setChecked(false);
                rbtnAlipay.setChecked(false);
                if(bankResults.size()>0){
                    showBankDialog(bankResults);
                }else{
                    toast("您还没有添加银行卡");
                }
                break;
            case R.id.tv_confirm:
                //        <!-- 收款方式：1、微信；2、支付宝；3、银行卡-->
                if(withdrawStatus==1&&bandingInfo.getWeChatState()==0){
                    toast("您还未绑定微信!");
                    return;
                }
                else if (withdrawStatus==2&&bandingInfo.getAliState()==0){
                    toast("您还未绑定支付宝!");
                    return;
                }
                String amountText = etAmount.getText().toString();
                try {
                    // The amount must be greater than 0 and at most the balance. With a balance of
                    // 50.0, "50" passes while "0" and "50.01" fail. Empty or non-numeric text
                    // throws NumberFormatException and is caught below.
                    if(Double.parseDouble(amountText)<=0.00||Double.parseDouble(amountText)>balance){
                        toast("输入金额不正确");
                        return;
                    }
                }catch (Exception e){
                    toast("输入金额不正确");
                    return;
                }
                Map<String,Object> map=new HashMap<>();
                map.put("authentication",UserSP.get().getToken());
                map.put("amount",etAmount.getText());
                map.put("receiverMode",withdrawStatus);
                if(bankResult!=null) map.put("cardId",bankResult.getId());
                showLoading();
                // The loading indicator is dismissed by subMitSuc or failure.
                mPresenter.subMit(RequestUtils.generateRequestBody(map));
                break;
            default:
                break;
        }
    }


    /**
     * Shared by the card-list request and the submit request.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void subMitSuc(String message) {
        toast(message);
        dismissLoading();
        finish();

    }

    /**
     * Replaces the cached list rather than appending to it, so a repeated load leaves no duplicate
     * cards.
     */
    @Override
    public void bankList(List<ABankResult> aBankResults) {

       dismissLoading();
        bankResults.clear();
        bankResults.addAll(aBankResults);
    }

    /**
     * onClick only records the tapped card and marks its row. choice confirms it, showing the bank
     * row and closing the dialog, or toasts if nothing is picked. bankResult survives from an
     * earlier dialog, so choice accepts a card picked before without a new tap.
     */
    private void showBankDialog(List<ABankResult> aBankResults) {

        ChoiceBankDialog bankDialog = new ChoiceBankDialog(self);
        bankDialog.setItem(aBankResults);
        bankDialog.setListener(new ChoiceBankDialog.OnItemListener() {
            @Override
            public void onClick(ABankResult result, int position) {
                bankResult=result;
                bankDialog.setDefSelect(position);
            }
            @Override
            public void choice(){
                if(bankResult!=null){
                    linearLayout.setVisibility(View.VISIBLE);
                    bankname.setText(bankResult.getBankName());
                    banknum.setText(bankResult.getCardNum());
                    bankDialog.dismiss();

                }else{
                    toast("请选择一张银行卡");
                }
            }
        });
        if (bankDialog.isShowing()) {
            bankDialog.dismiss();
        } else {
            bankDialog.show();
        }
    }
}
