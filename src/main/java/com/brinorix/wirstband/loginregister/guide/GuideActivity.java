package com.brinorix.wirstband.loginregister.guide;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityGuideBinding;

/**
 * Launch screen. The presenter checks the stored token after the splash delay and picks the next
 * screen; this activity opens it and finishes.
 */
@Route(path = "/ui/guide")
public class GuideActivity extends BaseActicity implements IGuidePage {

    /**
     * Filled by the ARouter injector in BaseActicity.onCreate.
     */
    @Autowired
    protected IGuidePresenter presenter;

    private ActivityGuideBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        mBinding.setGuideActivity(this);
        // setPage creates the presenter's task, so it comes before nextActivity.
        presenter.setPage(this);
        presenter.nextActivity();
    }

    @Override
    public void gotoMainActivity() {
        goTo(Routes.UIPath.MAIN_ACTIVITY);
    }

    @Override
    public void gotoLoginActivity() {
        goTo(Routes.UIPath.LOGIN_ACTIVITY);
    }

    @Override
    public void gotoTargetSettingActivity() {
        goTo(Routes.UIPath.TARGET_SETTING_ACTIVITY);
    }

    @Override
    public void gotoInfoPrefectActivity() {
        goTo(Routes.UIPath.INFO_PERFECT_ACTIVITY);
    }

    private void goTo(String path) {
        ARouter.getInstance().build(path).navigation(this);
        finish();
    }
}
