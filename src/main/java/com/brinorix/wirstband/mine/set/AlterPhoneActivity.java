/*
 * Runs the two-step phone change: onCreate shows the stored mobile, starts on the first step, and
 * wires the back, next, send-code and finish buttons, with showNewPhoneStep swapping which views
 * are visible. The new number and code are read from two ObservableFields that the layout writes
 * into. The activity owns a send-code countdown: startCountTime starts it on the send button and
 * onDestroy cancels it.
 */
package com.brinorix.wirstband.mine.set;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityAlterPhoneBinding;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.SendCodeCountDown;

/**
 * Phone number change: the current number is shown; "next" asks for the new number and the code
 * sent to it, and "finish" hands both to the presenter, which logs the user out once the change
 * is accepted. The two fields are bound two-way to the ObservableFields below.
 */
@Route(path = "/ui/account/alter_phone")
public class AlterPhoneActivity extends BaseActicity implements IAlterPhonePage {

    /**
     * Value of the send-code request's type for a phone change code.
     */
    public static final int SEND_CODE_TYPE_ALTER_PHONE = 3;

    @Autowired
    protected IAlterPhonePresenter presenter;

    private ActivityAlterPhoneBinding mBinding;
    private final SendCodeCountDown mCountDown = new SendCodeCountDown();

    /**
     * Both start as "" so the get().trim() calls in the click handlers have a string before
     * anything is typed.
     */
    private final ObservableField<String> newPhone = new ObservableField<>("");
    private final ObservableField<String> securityCode = new ObservableField<>("");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alter_phone);
        mBinding.setAlterPhoneActivity(this);
        presenter.setPage(this);
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            // Only the mobile is shown here; with no stored user the text keeps its layout value.
            mBinding.tvCurrentnumber.setText(userBean.getMobile());
        }
        // Starts on the first step: icon and next button shown, new-number fields and finish
        // button hidden.
        showNewPhoneStep(false);
        mBinding.title.atTvTitle.setText(R.string.mine_change_phone);
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next only swaps the views; it sends nothing and checks nothing.
                showNewPhoneStep(true);
            }
        });
        mBinding.sendVerificatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed new number goes with type 3; an empty number is not caught here and
                // is still sent.
                presenter.sendCode(newPhone.get().trim(), SEND_CODE_TYPE_ALTER_PHONE);
            }
        });
        mBinding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed; nothing here checks that a code was requested or
                // entered.
                presenter.alterPhone(newPhone.get().trim(), securityCode.get().trim());
            }
        });
    }

    /**
     * Toggles two pairs opposite each other: show=true hides layoutIcon and btnNext and shows
     * layoutNewphone and btnFinish, while false does the reverse.
     */
    private void showNewPhoneStep(boolean show) {
        mBinding.layoutIcon.setVisibility(show ? View.GONE : View.VISIBLE);
        mBinding.btnNext.setVisibility(show ? View.GONE : View.VISIBLE);
        mBinding.layoutNewphone.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.btnFinish.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cancels before super.onDestroy so the countdown that was handed the send button stops
        // once the screen goes.
        mCountDown.cancel();
        super.onDestroy();
    }

    @Override
    public void gotoSetActivity() {
        // Just closes this screen, going back to whatever opened it.
        finish();
    }

    /**
     * Called once the changed number has logged the user out.
     */
    @Override
    public void gotoLoginActivity() {
        logoutAndBackMainActivity();
        finish();
    }

    @Override
    public void startCountTime() {
        mCountDown.start(mBinding.sendVerificatio);
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.yf_wait_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Returns the field itself, so values the binding writes are the ones the click handlers read.
     */
    public ObservableField<String> getNewPhone() {
        return newPhone;
    }

    public ObservableField<String> getSecurityCode() {
        return securityCode;
    }
}
