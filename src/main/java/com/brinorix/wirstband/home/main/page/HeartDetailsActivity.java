/*
 * onCreate formats the injected instant as "yyyy-MM-dd", shows it and registers the page. It then
 * has the presenter load that day's readings. The presenter replies through
 * updateHeartDatailsData, which fills the curve and the list from the same list. The remaining
 * page methods map the presenter's loading and message calls onto BaseActicity's dialog and toast.
 */
package com.brinorix.wirstband.home.main.page;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityHeartDetailsBinding;
import com.brinorix.wirstband.home.main.adapter.HeartListAdapter;
import com.brinorix.wirstband.home.main.interfaces.IHeartDetailsPage;
import com.brinorix.wirstband.home.main.interfaces.IHeartDetailsPresenter;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import java.util.Date;
import java.util.List;

/**
 * The heart rate readings stored for one day, as a curve and as a list; an empty day shows the
 * no-data panel. The day comes in heartRate_timeInMillis (today when missing).
 */
@Route(path = "/ui/heart_details")
public class HeartDetailsActivity extends BaseActicity implements IHeartDetailsPage {

    /**
     * Both filled by the ARouter injector in BaseActicity.onCreate.
     */
    @Autowired
    protected long heartRate_timeInMillis = System.currentTimeMillis();
    @Autowired
    protected IHeartDetailsPresenter presenter;

    private ActivityHeartDetailsBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first; every view access below goes through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_heart_details);
        mBinding.includeTitle.atTvTitle.setText(R.string.home_heart_measure_title);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        // Any instant in a day yields the same text, and that text is both the header and the
        // lookup key.
        String date = TimeUtil.formatDate(new Date(heartRate_timeInMillis), "yyyy-MM-dd");
        mBinding.tvDate.setText(date);
        // The page is registered before obtainData because the presenter's answer comes back
        // through it.
        presenter.setPage(this);
        // The readings are looked up by the "yyyy-MM-dd" prefix of their time.
        presenter.obtainData(date);
    }

    @Override
    public void updateHeartDatailsData(List<GoalHeartRateLabel> heartRateInfoList) {
        // isEmpty throws on null, so the presenter must pass an empty list when a day has no
        // readings.
        boolean empty = heartRateInfoList.isEmpty();
        // These are toggled opposite to each other, so only one of the no-data panel and the list
        // shows at a time.
        mBinding.layoutNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The curve and the new adapter share the same list object, and each update replaces the
        // previous adapter.
        mBinding.heartCurveView.setData(heartRateInfoList);
        mBinding.listView.setAdapter(new HeartListAdapter(this, heartRateInfoList));
    }

    @Override
    public void showLoadingDialog() {
        // Uses the loading-data text, while the measure screens use the wait text.
        showLoadDialogView(getString(R.string.yf_get_data_ing));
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
