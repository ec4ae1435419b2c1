/*
 * Runs the password-change screen: onCreate inflates the layout through data binding, hands this
 * page to the injected presenter, pre-fills the account field from the stored user, and wires the
 * back and submit buttons. Submit only checks that both new-password entries match before calling
 * the presenter. The remaining methods are the page callbacks, each forwarding to a dialog, toast
 * or logout helper of the base activity.
 */
package com.brinorix.wirstband.mine.set;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityAlterPasswordBinding;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

/**
 * Password change: the old password and the new one (typed twice) go to the presenter, which
 * logs the user out once the change is accepted.
 */
@Route(path = "/ui/account/alter_password")
public class AlterPasswordActivity extends BaseActicity implements IAlterPasswordPage {

    @Autowired
    protected IAlterPasswordPresenter presenter;

    private ActivityAlterPasswordBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alter_password);
        mBinding.setAlterPasswordActivity(this);
        // Gives the presenter its page for the callbacks below; presenter is null here unless
        // injection has already run.
        presenter.setPage(this);
        // The stored user may be absent; then the account field keeps whatever the layout gives
        // it.
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            // Email wins; mobile is used when email is null or empty, so a user with email "" and
            // a mobile set sees the mobile.
            mBinding.edPhone.setText(TextUtils.isEmpty(userBean.getEmail()) ? userBean.getMobile() : userBean.getEmail());
        }
        mBinding.title.atTvTitle.setText(R.string.mine_change_password);
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnForgetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPassword = mBinding.etNewpassword.getText().toString();
                // Exact, untrimmed comparison: "abc " against "abc" shows pwd_not_same and sends
                // nothing, while two empty entries pass.
                if (!newPassword.equals(mBinding.etNewpasswordAgain.getText().toString())) {
                    showToast(R.string.pwd_not_same);
                    return;
                }
                // Only the account is trimmed; both passwords go exactly as typed, spaces
                // included.
                presenter.alterPassword(mBinding.edPhone.getText().toString().trim(),
                        mBinding.etOriginpwd.getText().toString(), newPassword);
            }
        });
    }

    /**
     * Called once the changed password has logged the user out.
     */
    @Override
    public void gotoLoginActivity() {
        logoutAndBackMainActivity();
        finish();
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
