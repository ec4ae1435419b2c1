/*
 * Edits one band alarm taken from the intent. The hour and minute wheels and seven day check boxes
 * show it, and buildAlarm reads them back into a new Alarm. The presenter is attached in onCreate
 * and gets the working copy, then calls back into showAlarm to fill the page. Save and back both
 * hand it the alarm as shown now. Save sends it, and back lets the presenter choose between
 * showSaveDialog and finishActivity.
 */
package com.brinorix.wirstband.device.alarm.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivityAlarmEditBinding;
import com.brinorix.wirstband.device.alarm.presenter.IAlarmEditPresenter;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Week;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;
import com.brinorix.wirstband.widgets.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Edits one alarm (passed as AlarmActivity.EXTRA_ALARM): time on the hour and minute wheels, repeat
 * days on the seven check boxes. Save writes it to the band; back asks to save when it changed.
 */
@Route(path = "/ui/device/alarm_edit")
public class AlarmEditActivity extends BaseActicity implements IAlarmEditPage {

    private ActivityAlarmEditBinding mBinding;
    private IAlarmEditPresenter mPresenter;
    /**
     * Working copy made in onCreate; buildAlarm takes its id so the edited alarm keeps the
     * identity of the one passed in.
     */
    private Alarm mAlarm;
    /**
     * Mon..Sun, in the order of the check boxes returned by dayBoxes().
     */
    private static final Week[] DAYS = {Week.Mon, Week.Tues, Week.Wed, Week.Thur, Week.Fri, Week.Sat, Week.Sun};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_edit);
        mBinding.setAlarmEditActivity(this);

        mBinding.includeTitle.atTvTitle.setText(R.string.alarm_edit_title);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> onBackPressed());
        mBinding.includeTitle.atBtnRight.setText(R.string.save);
        // The alarm is built at click time, so save sends whatever the wheels and boxes show at
        // that moment.
        mBinding.includeTitle.atBtnRight.setOnClickListener(v -> mPresenter.save(buildAlarm()));

        // The lists start at "00", so a wheel index equals its value; index 7 is "07", which lets
        // showAlarm and buildAlarm use hours and minutes as indexes.
        mBinding.wheelH.setData(numbers(24));
        mBinding.wheelDot.setData(Collections.singletonList(":"));
        mBinding.wheelMi.setData(numbers(60));
        // One listener serves both wheels, so either wheel moving refreshes the time text.
        WheelView.OnItemSelectedListener showTime = (index, item) -> showTime();
        mBinding.wheelH.setOnItemSelectedListener(showTime);
        mBinding.wheelMi.setOnItemSelectedListener(showTime);

        // The extra must be present; a missing one fails on the getHour call below.
        Alarm alarm = (Alarm) getIntent().getSerializableExtra(AlarmActivity.EXTRA_ALARM);
        // The stored default alarms carry no day list; the page works on an empty one instead.
        mAlarm = new Alarm(alarm.getHour(), alarm.getMinute(), alarm.getId(),
                alarm.getWeeks() == null ? new ArrayList<Week>() : alarm.getWeeks());
        // The open state is not in the constructor, so it is copied separately.
        mAlarm.setOpen(alarm.isOpen());

        // The presenter gets the page, then its onCreate, then the alarm, in that order. The
        // wheels and boxes are already set up by then, so showAlarm can fill them.
        mPresenter = ARouter.getInstance().navigation(IAlarmEditPresenter.class);
        mPresenter.setPage(this);
        ((BasePresenter) mPresenter).onCreate();
        mPresenter.setAlarm(mAlarm);
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Does not leave directly; the presenter compares the shown alarm and either asks to save
        // or finishes.
        mPresenter.checkChanged(buildAlarm());
    }

    @Override
    public void showAlarm(Alarm alarm) {
        mBinding.wheelH.setCurrentItem(alarm.getHour());
        mBinding.wheelMi.setCurrentItem(alarm.getMinute());
        showTime();
        CheckBox[] boxes = dayBoxes();
        for (int i = 0; i < DAYS.length; i++) {
            // The alarm's day list must not be null; the working copy built in onCreate never is.
            boxes[i].setChecked(alarm.getWeeks().contains(DAYS[i]));
        }
    }

    /**
     * The time above the wheels follows them.
     */
    private void showTime() {
        // For hour 7 and minute 5 this shows "07:05".
        mBinding.tvSetTime.setText(String.format("%02d:%02d", mBinding.wheelH.getCurrentItem(), mBinding.wheelMi.getCurrentItem()));
    }

    /**
     * The alarm as the page shows it now; saving an alarm switches it on.
     */
    private Alarm buildAlarm() {
        // Days are collected in DAYS order, not click order; checking Wednesday then Monday yields
        // [Mon, Wed].
        Collection<Week> weeks = new ArrayList<>();
        CheckBox[] boxes = dayBoxes();
        for (int i = 0; i < DAYS.length; i++) {
            if (boxes[i].isChecked()) {
                weeks.add(DAYS[i]);
            }
        }
        Alarm alarm = new Alarm(mBinding.wheelH.getCurrentItem(), mBinding.wheelMi.getCurrentItem(),
                mAlarm.getId(), weeks);
        alarm.setOpen(true);
        return alarm;
    }

    private CheckBox[] dayBoxes() {
        // The order must match DAYS, since both are read by the same index.
        return new CheckBox[]{mBinding.Monday, mBinding.Tuesday, mBinding.Wednesday, mBinding.Thursday,
                mBinding.Friday, mBinding.Saturday, mBinding.Sunday};
    }

    /**
     * count 24 gives "00" through "23", and 60 gives "00" through "59".
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    @Override
    public void showSaveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMsg(getString(R.string.save_changes_tips));
        dialog.setSure(getString(R.string.save));
        // Confirming saves the shown alarm; cancelling closes the page without saving.
        dialog.setSureListener(v -> mPresenter.save(buildAlarm()));
        dialog.setCancelListener(v -> finish());
        dialog.show();
    }

    @Override
    public void finishActivity() {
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
