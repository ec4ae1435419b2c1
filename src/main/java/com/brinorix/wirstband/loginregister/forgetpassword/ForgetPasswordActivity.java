/*
 * The activity collects the account, code and new passwords through bound ObservableFields and
 * hands the requests to IForgetPasswordPresenter. The presenter answers through the page methods:
 * startCountTime after a code is sent, codeError, loading, messages, and gotoLoginActivity on
 * success. Sending a code uses the trimmed account and type 2. The reset sends nothing until both
 * password fields match, then picks the account type from the text's form. A countdown runs on the
 * send button and is cancelled in onDestroy.
 */
package com.brinorix.wirstband.loginregister.forgetpassword;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityForgetPasswordBinding;
import com.brinorix.wirstband.utils.PhoneOrEmailUtils;
import com.brinorix.wirstband.utils.SendCodeCountDown;

/**
 * Password reset: the account (e-mail or phone) receives a code, and the code with the new
 * password (typed twice) resets the password. The fields are bound two-way to the ObservableFields
 * below. A successful reset returns to the login screen below this one.
 */
@Route(path = "/ui/account/forgetpassword")
public class ForgetPasswordActivity extends BaseActicity implements IForgetPasswordPage {

    /**
     * Value of the send-code request's type for a password reset code.
     */
    public static final int SEND_CODE_TYPE_RESET = 2;
    /**
     * userType values of the account, as the login request uses them.
     */
    private static final int USER_TYPE_PHONE = 0;
    private static final int USER_TYPE_EMAIL = 1;

    /**
     * setPage in onCreate dereferences this, so it must already be injected when that line runs.
     */
    @Autowired
    protected IForgetPasswordPresenter presenter;

    private ActivityForgetPasswordBinding mBinding;
    /**
     * One countdown serves the whole activity. startCountTime starts it and onDestroy cancels it.
     */
    private final SendCodeCountDown mCountDown = new SendCodeCountDown();

    /**
     * The fields start as empty strings, so the trim and equals calls below have a value before
     * anything is typed.
     */
    private final ObservableField<String> userName = new ObservableField<>("");
    private final ObservableField<String> curityCode = new ObservableField<>("");
    private final ObservableField<String> newPwd = new ObservableField<>("");
    private final ObservableField<String> newSurPwd = new ObservableField<>("");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        mBinding.setForgetPasswordActivity(this);
        // The page is attached before any button can send a request.
        presenter.setPage(this);
        mBinding.title.atTvTitle.setText(R.string.account_reset_password);
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.sendVerificatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the account is trimmed here. The value 2 asks for a password reset code.
                presenter.sendVerificatio(userName.get().trim(), SEND_CODE_TYPE_RESET);
            }
        });
        mBinding.btnForgetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        // A mismatch stops here with a toast and no request. Two empty fields count as equal and
        // go on to the presenter.
        if (!newPwd.get().equals(newSurPwd.get())) {
            showToast(R.string.pwd_not_same);
            return;
        }
        String user = userName.get().trim();
        // Any text that isEmail rejects, such as a phone number, is sent as type 0, and an
        // accepted address as type 1.
        int userType = PhoneOrEmailUtils.isEmail(user) ? USER_TYPE_EMAIL : USER_TYPE_PHONE;
        // The account and code are trimmed, but the password is sent exactly as typed, spaces
        // included.
        presenter.forgetPassword(user, newPwd.get(), userType, curityCode.get().trim());
    }

    @Override
    protected void onDestroy() {
        // The countdown started in startCountTime stops when the activity goes away.
        mCountDown.cancel();
        super.onDestroy();
    }

    @Override
    public void gotoLoginActivity() {
        // The login screen is reached by finishing this one. Nothing is passed back to it.
        finish();
    }

    @Override
    public void startCountTime() {
        // The countdown runs on the send button itself.
        mCountDown.start(mBinding.sendVerificatio);
    }

    @Override
    public void codeError() {
        // A wrong code shows a fixed message rather than the server's text.
        showToast(R.string.error_1009);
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
     * The layout's two-way bindings use these getters. Returning the same instances means what the
     * user types is what resetPassword reads.
     */
    public ObservableField<String> getUserName() {
        return userName;
    }

    public ObservableField<String> getCurityCode() {
        return curityCode;
    }

    public ObservableField<String> getNewPwd() {
        return newPwd;
    }

    public ObservableField<String> getNewSurPwd() {
        return newSurPwd;
    }
}
