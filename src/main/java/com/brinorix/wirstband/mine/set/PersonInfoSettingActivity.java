/*
 * Runs the account settings screen: onCreate binds the layout, registers this page with the
 * injected presenter, titles three rows that share one row layout, and sends two of them to the
 * password and phone screens by route path. Logout goes to the presenter. The page callbacks below
 * forward to the base activity's dialog, toast and logout helpers.
 */
package com.brinorix.wirstband.mine.set;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityPersonInfoSettingBinding;

/**
 * Account settings: change password, change phone number, and logout through the presenter.
 */
@Route(path = "/ui/account/person_info_setting")
public class PersonInfoSettingActivity extends BaseActicity implements IPersonInfoSettingPage {

    @Autowired
    protected IPersonInfoSetPresenter presenter;

    private ActivityPersonInfoSettingBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_info_setting);
        mBinding.setPersonInfoSetting(this);
        // Needs the presenter injected beforehand; the presenter gets this page for its callbacks.
        presenter.setPage(this);
        mBinding.title.atTvTitle.setText(R.string.mine_settings);
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The rows reuse one included layout, so each row's title has to be set here.
        mBinding.layoutAlterpwd.tvTitle.setText(R.string.mine_change_password);
        mBinding.layoutAlterphone.tvTitle.setText(R.string.mine_change_phone);
        mBinding.layoutAbout.tvTitle.setText(R.string.about_us);
        mBinding.layoutAlterpwd.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These paths must match the @Route values on AlterPasswordActivity and
                // AlterPhoneActivity to reach those screens.
                ARouter.getInstance().build("/ui/account/alter_password").navigation(PersonInfoSettingActivity.this);
            }
        });
        mBinding.layoutAlterphone.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ui/account/alter_phone").navigation(PersonInfoSettingActivity.this);
            }
        });
        mBinding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing local is cleared here; that waits for gotoLoginActivity.
                presenter.logout();
            }
        });
    }

    /**
     * Called once the server has logged the user out: the local login state goes too, and the
     * main screen passes on to the login screen.
     */
    @Override
    public void gotoLoginActivity() {
        logoutAndBackMainActivity();
        // Closes the settings screen after the logout helper has run.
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
