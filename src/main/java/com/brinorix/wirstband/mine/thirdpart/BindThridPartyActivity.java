/*
 * Runs the linked-accounts screen: onCreate titles six rows, four of which go through serviceRow
 * to bind and two of which read the stored user at tap time. bind asks ThirdLoginFactory for a
 * login for the row's service, runs it, and on success calls the presenter method matching that
 * service with the returned id and type; a failed sign-in only shows a toast. The remaining
 * methods forward dialog and message requests to the base activity.
 */
package com.brinorix.wirstband.mine.thirdpart;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityBindThirdPartyBinding;
import com.brinorix.wirstband.databinding.PersonMoreOptionBinding;
import com.brinorix.wirstband.loginregister.thirdlogin.IThirdPartyLogin;
import com.brinorix.wirstband.loginregister.thirdlogin.ThirdLoginFactory;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

/**
 * Linked accounts: one row per sign-in service. A service row signs in with that service and
 * passes the id it returns to the presenter; the phone and e-mail rows pass the stored user's
 * number and address.
 */
@Route(path = "/ui/account/bind_third_party")
public class BindThridPartyActivity extends BaseActicity implements IBindThridPartyPage {

    /**
     * Open types sent for the phone and email rows; package-private, so other classes in this
     * package can compare against them.
     */
    static final String OPEN_TYPE_PHONE = "phone";
    static final String OPEN_TYPE_EMAIL = "email";

    @Autowired
    protected IBindThridPartyPresenter presenter;

    private ActivityBindThirdPartyBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_third_party);
        mBinding.setBindThirdParty(this);
        // The presenter must already be injected; it keeps this page for the dialog and message
        // callbacks.
        presenter.setPage(this);
        mBinding.title.atTvTitle.setText(R.string.mine_linked_accounts);
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Service titles are literal strings, not resources; the enum passed decides which
        // presenter method a successful sign-in reaches.
        serviceRow(mBinding.layoutQq, "QQ", ThirdLoginFactory.ThirdLoginType.QQ);
        serviceRow(mBinding.layoutWechat, "WeChat", ThirdLoginFactory.ThirdLoginType.WX);
        serviceRow(mBinding.layoutBlog, "Weibo", ThirdLoginFactory.ThirdLoginType.WEIBO);
        serviceRow(mBinding.layoutFacebook, "Facebook", ThirdLoginFactory.ThirdLoginType.FACEBOOK);
        mBinding.layoutPhone.tvTitle.setText(R.string.mine_phone);
        mBinding.layoutPhone.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap so the latest stored user is used; with none stored the tap
                // does nothing and shows nothing.
                UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
                if (userBean != null) {
                    // The mobile goes as stored and may be null or empty; it is not checked here.
                    presenter.phoneLogin(userBean.getMobile(), OPEN_TYPE_PHONE);
                }
            }
        });
        mBinding.layoutEmail.tvTitle.setText(R.string.mine_email);
        mBinding.layoutEmail.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
                if (userBean != null) {
                    presenter.emailLogin(userBean.getEmail(), OPEN_TYPE_EMAIL);
                }
            }
        });
    }

    /**
     * type is final so the anonymous listener can capture it; each row gets its own listener bound
     * to its own service.
     */
    private void serviceRow(PersonMoreOptionBinding row, String title, final ThirdLoginFactory.ThirdLoginType type) {
        row.tvTitle.setText(title);
        row.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind(type);
            }
        });
    }

    private void bind(final ThirdLoginFactory.ThirdLoginType type) {
        // The login object is fetched from the factory on every tap, for this activity and the
        // row's service.
        IThirdPartyLogin login = ThirdLoginFactory.getInstance().getLoginImpl(this, type);
        // openId and openType come from the login object and are passed on unchanged.
        login.login(this, new IThirdPartyLogin.LoginCallback() {
            @Override
            public void onLoginSuccess(String openId, String openType) {
                // Chooses by the captured row type, not by openType: tapping the WeChat row always
                // reaches weChatLogin, and any other enum value reaches no method.
                switch (type) {
                    case QQ:
                        presenter.qqLogin(openId, openType);
                        break;
                    case WX:
                        presenter.weChatLogin(openId, openType);
                        break;
                    case WEIBO:
                        presenter.blogLogin(openId, openType);
                        break;
                    case FACEBOOK:
                        presenter.faceBookLogin(openId, openType);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginFailed() {
                // A failed sign-in shows code_error and never reaches the presenter.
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
}
