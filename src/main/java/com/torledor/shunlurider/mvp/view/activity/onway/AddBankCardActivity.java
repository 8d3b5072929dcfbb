/*
 * Adds a bank card in two steps. First the card number goes to the presenter's identifyBanks,
 * either from the keyboard action or from the Next button. The reply arrives in
 * identifyBanks(BankResponse), which stores it in res, hides the number row and Next, and shows
 * the bank name, the card type and Submit. Submit then builds the add request from res, the typed
 * card number, the stored login token and the holder name. The add callback shows the reply and
 * closes the screen, and failure only clears the loading state and shows the message.
 */
package com.torledor.shunlurider.mvp.view.activity.onway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torledor.go.common.mvp.view.act.BaseMvpActivity;
import com.torledor.go.common.utils.UserSP;
import com.torledor.go.common.widget.BankCardEditText;
import com.torledor.go.common.widget.Toolbar;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.BankResponse;
import com.torledor.shunlurider.mvp.contract.onway.BankContract;
import com.torledor.shunlurider.mvp.presenter.onway.BankAddPresenter;
import com.torledor.shunlurider.util.RequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBankCardActivity extends BaseMvpActivity<BankAddPresenter> implements BankContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.cardnumber)
    BankCardEditText bcetBankCardNumber;
    @BindView(R.id.re_card)
    RelativeLayout reCard;
    @BindView(R.id.re_type)
    LinearLayout reType;
    @BindView(R.id.bank)
    TextView tvBank;
    @BindView(R.id.btn)
    Button btn_Next;
    @BindView(R.id.btnSbumit)
    Button btn_Submit;
    @BindView(R.id.cartype)
    TextView tvCardType;
    @BindView(R.id.cardusername)
    EditText edCardUser;

    /**
     * This view callback and list below do nothing on this screen.
     */
    @Override
    public void relieve(String s) {
    }

    @Override
    public void list(List<ABankResult> list) {
    }

    /**
     * Set only by identifyBanks, and read by the Submit handler to fill the bank name, bank id and
     * card type.
     */
    private BankResponse res;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tlToolbar.setTitle("新增银行卡");
    }


    /**
     * Loading is dismissed here as well, so a failed request does not leave the indicator showing.
     */
    @Override
    public void failure(String str) {
        dismissLoading();
        toast(str);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The left toolbar button closes the screen without sending anything.
        tlToolbar.setOnLeftClickListener(view -> {
            finish();
        });

        bcetBankCardNumber.setOnEditorActionListener((v, actionId, event) -> {
            // Only callbacks that carry a key event start identification.
            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                String cardNumber = bcetBankCardNumber.getBankCardText();
                Map<String, Object> map = new HashMap<>();
                map.put("bankCardNo", cardNumber);
                showLoading();
                mPresenter.identifyBanks(RequestUtils.generateRequestBody(map));
            }

            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
        btn_Next.setOnClickListener(view -> {
            String cardNumber = bcetBankCardNumber.getBankCardText();
            // An empty number is rejected before any request is made, so no loading indicator is
            // shown.
            if (TextUtils.isEmpty(cardNumber)) {
                toast("请输入正确的银行卡号");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("bankCardNo", cardNumber);
            showLoading();
            // The request body holds only bankCardNo, which is the same body the keyboard action
            // sends.
            mPresenter.identifyBanks(RequestUtils.generateRequestBody(map));
        });
        btn_Submit.setOnClickListener(view -> {
            // Only the holder name is checked here; the card number is read again from the field
            // and is not checked a second time.
            String userName = edCardUser.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                toast("请输入持卡人姓名!");
                return;
            }
            showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("authentication", UserSP.get().getToken());
            // res has to be non-null at this point, which requires a successful identifyBanks
            // callback before Submit is pressed.
            map.put("bankName", res.getBankName());
            map.put("cardNum", bcetBankCardNumber.getBankCardText());
            map.put("systemBankId", res.getBankId());
            map.put("type", res.getType());
            map.put("userName", userName);
            mPresenter.add(RequestUtils.generateRequestBody(map));
        });


    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public BankAddPresenter createPresenter() {
        return new BankAddPresenter();
    }

    /**
     * A successful add shows the returned text and then closes the activity.
     */
    @Override
    public void add(String str) {
        dismissLoading();
        toast(str);
        finish();
    }

    /**
     * Replaces the number-entry step with the confirmation step, and keeps the response for the
     * later Submit.
     */
    @Override
    public void identifyBanks(BankResponse res) {
        dismissLoading();
        this.res = res;
        reCard.setVisibility(View.GONE);
        btn_Next.setVisibility(View.GONE);
        btn_Submit.setVisibility(View.VISIBLE);
        reType.setVisibility(View.VISIBLE);
        tvBank.setText(res.getBankName());
        // A type of 1 is shown as 储蓄卡 (savings card), and every other value, 0 included, as 信用卡
        // (credit card).
        if (res.getType() == 1) {
            tvCardType.setText("储蓄卡");

        } else {
            tvCardType.setText("信用卡");
        }

    }
}
