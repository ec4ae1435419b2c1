/*
 * onCreate turns the injected instant into a "yyyy-MM-dd" day, registers the page with the
 * presenter and then asks it for that day. The presenter answers through updateBloodDatailsData,
 * which feeds one list to both the curve and the list. The loading and message methods let the
 * presenter drive the base class's dialog and toast.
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
import com.brinorix.wirstband.databinding.ActivityBloodDetailsBinding;
import com.brinorix.wirstband.home.main.adapter.BloodListAdapter;
import com.brinorix.wirstband.home.main.interfaces.IBloodDetailsPage;
import com.brinorix.wirstband.home.main.interfaces.IBloodDetailsPresenter;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.labels.GoalBloodLabel;

import java.util.Date;
import java.util.List;

/**
 * The blood pressure readings stored for one day, as a curve and as a list; an empty day shows the
 * no-data panel. The day comes in blood_timeInMillis (today when missing).
 */
@Route(path = "/ui/blood_details")
public class BloodDetailsActivity extends BaseActicity implements IBloodDetailsPage {

    /**
     * Both filled by the ARouter injector in BaseActicity.onCreate.
     */
    @Autowired
    protected long blood_timeInMillis = System.currentTimeMillis();
    @Autowired
    protected IBloodDetailsPresenter presenter;

    private ActivityBloodDetailsBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the title and date lines below touch its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_blood_details);
        mBinding.includeTitle.atTvTitle.setText(R.string.home_blood_measure_title);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        // Formatting to day precision drops the time of day, so every instant within one day gives
        // the same text. That text is both shown and passed on as the lookup key.
        String date = TimeUtil.formatDate(new Date(blood_timeInMillis), "yyyy-MM-dd");
        mBinding.tvDate.setText(date);
        // This comes before obtainData because the presenter reports back through the page it was
        // given.
        presenter.setPage(this);
        // The readings are looked up by the "yyyy-MM-dd" prefix of their time.
        presenter.obtainData(date);
    }

    @Override
    public void updateBloodDatailsData(List<GoalBloodLabel> bloodInfoList) {
        // isEmpty throws on null, so for a day without readings the presenter has to pass an empty
        // list.
        boolean empty = bloodInfoList.isEmpty();
        // The two views are set opposite to each other, so exactly one of the no-data panel and
        // the list is visible.
        mBinding.layoutNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The curve and the list's adapter get the same list object, and a new adapter replaces
        // any earlier one on each update.
        mBinding.heartCurveView.setData(bloodInfoList);
        mBinding.listView.setAdapter(new BloodListAdapter(this, bloodInfoList));
    }

    @Override
    public void showLoadingDialog() {
        // Uses the loading-data text, while the measure screens show the wait text.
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
