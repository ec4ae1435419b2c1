/*
 * Connects the login layout's buttons to the injected presenter and to ARouter routes, and
 * implements the page callbacks that the presenter calls back through: loading dialog, messages,
 * last account and moving on to the main screen. Third-party sign-in runs as a chain: a popup icon
 * click, then its view id mapped to a service type, then the factory's implementation for that
 * type, then its callback, then presenter.thirdLogin. The presenter is filled in by
 * super.onCreate, and every listener below relies on that.
 */
package com.brinorix.wirstband.loginregister.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityLoginBinding;
import com.brinorix.wirstband.loginregister.thirdlogin.IThirdPartyLogin;
import com.brinorix.wirstband.loginregister.thirdlogin.ThirdLoginFactory;
import com.brinorix.wirstband.widgets.SelectThirthPartyLoginPopupWindow;

/**
 * Login screen: account and password go to the presenter; the last used account is filled in
 * when the page is attached. Other sign-in services are offered in a popup, and the id a service
 * returns is passed to the presenter's third-party login.
 */
@Route(path = "/ui/account/login")
public class LoginActivity extends BaseActicity implements ILoginPage {

    /**
     * Filled by the ARouter injector in BaseActicity.onCreate.
     */
    @Autowired
    protected ILoginPresenter presenter;

    private ActivityLoginBinding mBinding;
    /**
     * Holds the popup so that its own click listener can dismiss it; a new window is assigned each
     * time the popup is shown.
     */
    private SelectThirthPartyLoginPopupWindow mThirdLoginWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must stay first: presenter is only set once this returns, and setPage plus every click
        // listener below use it.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mBinding.setLoginActivity(this);
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed but the password is passed as typed, so spaces in a
                // password count.
                presenter.login(mBinding.editAccount.getText().toString().trim(), mBinding.editPassword.getText().toString());
            }
        });
        mBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is not finished here, so going back from registration returns
                // to it.
                ARouter.getInstance().build("/ui/account/register_login").navigation(LoginActivity.this);
            }
        });
        mBinding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ui/account/forgetpassword").navigation(LoginActivity.this);
            }
        });
        mBinding.tvThirdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThirdLoginWindow();
            }
        });
        // setPage loads the last account, so the account field must exist first.
        presenter.setPage(this);
    }

    private void showThirdLoginWindow() {
        // A fresh window is built on every tap of the third-party link.
        mThirdLoginWindow = new SelectThirthPartyLoginPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the id is checked, so a tap on any view in the popup closes it.
                mThirdLoginWindow.dismiss();
                ThirdLoginFactory.ThirdLoginType type = thirdLoginType(v.getId());
                // A null type means the tapped view was not one of the five service icons, so the
                // popup only closes.
                if (type != null) {
                    thirdLogin(type);
                }
            }
        });
        // Anchored to the window's decor view at the bottom, centred horizontally, with no offset.
        mThirdLoginWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Maps a popup icon's view id to its service type, for example R.id.iv_wechat gives WX; any
     * other id gives null.
     */
    private static ThirdLoginFactory.ThirdLoginType thirdLoginType(int viewId) {
        if (viewId == R.id.iv_qq) {
            return ThirdLoginFactory.ThirdLoginType.QQ;
        } else if (viewId == R.id.iv_wechat) {
            return ThirdLoginFactory.ThirdLoginType.WX;
        } else if (viewId == R.id.iv_blog) {
            return ThirdLoginFactory.ThirdLoginType.WEIBO;
        } else if (viewId == R.id.iv_facebook) {
            return ThirdLoginFactory.ThirdLoginType.FACEBOOK;
        } else if (viewId == R.id.iv_google) {
            return ThirdLoginFactory.ThirdLoginType.GOOGLE;
        }
        return null;
    }

    private void thirdLogin(ThirdLoginFactory.ThirdLoginType type) {
        // The factory picks the implementation for the type, with this activity passed as its
        // context.
        IThirdPartyLogin login = ThirdLoginFactory.getInstance().getLoginImpl(this, type);
        login.login(this, new IThirdPartyLogin.LoginCallback() {
            @Override
            public void onLoginSuccess(String openId, String openType) {
                // The id and type the service returns go unchanged to the presenter, which
                // performs the account login.
                presenter.thirdLogin(openId, openType);
            }

            @Override
            public void onLoginFailed() {
                // A failed service sign-in shows one fixed resource string and carries no detail
                // from the service.
                showToast(R.string.code_error);
            }
        });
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

    @Override
    public void gotoMainActivity() {
        ARouter.getInstance().build("/ui/account/main").navigation(this);
        // Finishing removes login from the back stack, so going back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void showLastAccount(String account) {
        mBinding.editAccount.setText(account);
        // Puts the cursor after the filled-in text; account must not be null, since length() is
        // called on it.
        mBinding.editAccount.setSelection(account.length());
    }
}
