/*
 * Both forms read their values from the ObservableFields. The layout reaches these fields through
 * the getters and writes into them, and the click listeners pass the values on to the presenter.
 * The presenter then drives the page through the IRegisterPage callbacks: loading dialog,
 * messages, code error, the send-button countdown and moving on to the profile screen. The
 * countdown object belongs to this activity and is stopped in onDestroy.
 */
package com.brinorix.wirstband.loginregister.register;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityRegisterLoginBinding;
import com.brinorix.wirstband.utils.SendCodeCountDown;

/**
 * Registration screen with two tabs: e-mail (address and password twice) and phone (number, the
 * code sent to it and password twice). The fields are bound two-way to the ObservableFields
 * below. After a successful registration the profile screen opens in registration mode.
 */
@Route(path = "/ui/account/register_login")
public class RegisterActivity extends BaseActicity implements IRegisterPage {

    /**
     * Value of the send-code request's type for a registration code.
     */
    public static final int SEND_CODE_TYPE_REGISTER = 1;

    /**
     * Set during super.onCreate, so it can be used from setPage onward.
     */
    @Autowired
    protected IRegisterPresenter presenter;

    private ActivityRegisterLoginBinding mBinding;
    /**
     * One countdown for the activity's whole life; startCountTime runs it on the send button and
     * onDestroy cancels it.
     */
    private final SendCodeCountDown mCountDown = new SendCodeCountDown();

    /**
     * Every field starts as an empty string, so the get().trim() calls in the listeners have a
     * value even if nothing was typed.
     */
    private final ObservableField<String> registerEmail = new ObservableField<>("");
    private final ObservableField<String> registerPwd = new ObservableField<>("");
    private final ObservableField<String> registerConfirmPwd = new ObservableField<>("");
    private final ObservableField<String> registerPhone = new ObservableField<>("");
    private final ObservableField<String> registerecurityCode = new ObservableField<>("");
    private final ObservableField<String> registerePhonePwd = new ObservableField<>("");
    private final ObservableField<String> registerePhoneConfirmPwd = new ObservableField<>("");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_login);
        mBinding.setRegisterLoginActivity(this);
        // The presenter is given the page before initView attaches any button that calls it.
        presenter.setPage(this);
        initView();
    }

    private void initView() {
        mBinding.title.atTvTitle.setText(R.string.account_register);
        // The shared title bar is reused here; its right button is not needed, so it is removed
        // from the layout.
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.textTopLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textTopLogin selects the e-mail form, whose marker is the left triangle;
                // textTopRegister below selects the phone form.
                showEmailTab(true);
            }
        });
        mBinding.textTopRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmailTab(false);
            }
        });
        mBinding.btnEmailregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the address is trimmed; both passwords go as typed, so whitespace in them
                // counts.
                presenter.emailRegister(registerEmail.get().trim(), registerPwd.get(), registerConfirmPwd.get());
            }
        });
        mBinding.btnPhoneregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number and the code are trimmed; both passwords go as typed.
                presenter.phoneRegister(registerPhone.get().trim(), registerecurityCode.get().trim(),
                        registerePhonePwd.get(), registerePhoneConfirmPwd.get());
            }
        });
        mBinding.sendVerificatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is not started here; it only begins when the presenter calls
                // startCountTime.
                presenter.sendCode(registerPhone.get().trim(), SEND_CODE_TYPE_REGISTER);
            }
        });
        // The page always opens on the e-mail form.
        showEmailTab(true);
    }

    /**
     * For example, showEmailTab(false) removes the e-mail form (GONE) but only hides the left
     * triangle (INVISIBLE), so the triangle keeps its space and the tab row does not shift; the
     * phone form and right triangle become visible.
     */
    private void showEmailTab(boolean email) {
        mBinding.layoutBottomLogin.setVisibility(email ? View.VISIBLE : View.GONE);
        mBinding.imgLeftTriangle.setVisibility(email ? View.VISIBLE : View.INVISIBLE);
        mBinding.layoutBottomRegister.setVisibility(email ? View.GONE : View.VISIBLE);
        mBinding.imgRightTriangle.setVisibility(email ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started by startCountTime before the activity is torn down.
        mCountDown.cancel();
        super.onDestroy();
    }

    @Override
    public void gotoInfoPerfectActivity() {
        ARouter.getInstance().build("/ui/account/info_perfect")
                .withBoolean("isRegisting", true)
                .navigation(this);
        // Finishing removes this screen from the back stack, so going back from the profile screen
        // does not return to the registration form.
        finish();
    }

    /**
     * The send button stays disabled and shows the seconds left until another code may be asked
     * for.
     */
    @Override
    public void startCountTime() {
        mCountDown.start(mBinding.sendVerificatio);
    }

    @Override
    public void codeError() {
        // A wrong code is reported with one fixed resource string.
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
     * The getters return the field objects themselves, which lets the layout's binding write typed
     * text into the same fields the listeners read.
     */
    public ObservableField<String> getRegisterEmail() {
        return registerEmail;
    }

    public ObservableField<String> getRegisterPwd() {
        return registerPwd;
    }

    public ObservableField<String> getRegisterConfirmPwd() {
        return registerConfirmPwd;
    }

    public ObservableField<String> getRegisterPhone() {
        return registerPhone;
    }

    public ObservableField<String> getRegisterecurityCode() {
        return registerecurityCode;
    }

    public ObservableField<String> getRegisterePhonePwd() {
        return registerePhonePwd;
    }

    public ObservableField<String> getRegisterePhoneConfirmPwd() {
        return registerePhoneConfirmPwd;
    }
}
