/*
 * Lists the band's alarms and lets the user switch each one on or off or open it for editing.
 * onCreate binds the layout, sets up the title, the list adapter and the row clicks, and looks up
 * an IAlarmPresenter through ARouter. onResume asks that presenter for the alarms, which arrive
 * through showAlarmList into mAlarms, the list that the click and switch handlers index by row
 * position. A switch change goes to the presenter as a copied Alarm. The loading, message and
 * finish callbacks map onto the base activity's dialog, toast and finish.
 */
package com.brinorix.wirstband.device.alarm.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivityAlarmBinding;
import com.brinorix.wirstband.device.alarm.adapter.AlarmListAdapter;
import com.brinorix.wirstband.device.alarm.presenter.IAlarmPresenter;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Week;

import java.util.ArrayList;
import java.util.List;

/**
 * The band's alarms: one row per stored alarm with an on/off switch; a tap on a row opens the
 * alarm in AlarmEditActivity.
 */
@Route(path = "/ui/device/alarm")
public class AlarmActivity extends BaseActicity implements IAlarmPage, AlarmListAdapter.OnAlarmItemListener {

    /**
     * Extra holding the Alarm (Serializable) that AlarmEditActivity edits.
     */
    public static final String EXTRA_ALARM = "alarm";

    private ActivityAlarmBinding mBinding;
    private IAlarmPresenter mPresenter;
    private AlarmListAdapter mAdapter;
    /**
     * Starts empty so that the adapter and the handlers have a list before the first
     * showAlarmList.
     */
    private List<Alarm> mAlarms = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alarm);
        mBinding.setAlarmActivity(this);

        mBinding.includeTitle.atTvTitle.setText(R.string.alarm_title);
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());

        mAdapter = new AlarmListAdapter(this, mAlarms, this);
        mBinding.listAlarm.setAdapter(mAdapter);
        mBinding.listAlarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ARouter.getInstance().build(Routes.UIPath.ALARM_ACTIVITY_EDIT)
                        .withSerializable(EXTRA_ALARM, mAlarms.get(position))
                        .navigation(AlarmActivity.this);
            }
        });

        // ARouter looks the presenter up by its interface. The casts to BasePresenter require the
        // found instance to extend BasePresenter too, or a ClassCastException follows.
        mPresenter = ARouter.getInstance().navigation(IAlarmPresenter.class);
        // setPage comes before the presenter's onCreate, so the page is already set while that
        // runs.
        mPresenter.setPage(this);
        ((BasePresenter) mPresenter).onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an alarm saved on the edit page shows here.
        mPresenter.obtainAlarms();
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        // The presenter is released before the activity's own teardown.
        super.onDestroy();
    }

    @Override
    public void showAlarmList(List<Alarm> alarmList) {
        // A null result becomes an empty list, so position lookups and the adapter never get null.
        mAlarms = alarmList == null ? new ArrayList<Alarm>() : alarmList;
        mAdapter.updateData(mAlarms);
    }

    @Override
    public void OnSwitchItem(int position, boolean isSwitch) {
        Alarm alarm = mAlarms.get(position);
        // A row redrawn with the stored state reports that state again; only a real change is
        // sent.
        if (alarm.isOpen() == isSwitch) {
            return;
        }
        // Example: switching on a closed alarm gives isSwitch true. A copy with open set to true
        // is sent, and then the row's own alarm is marked open, so a later redraw that reports
        // true returns early above. In the copy, null weeks become an empty list.
        Alarm changed = new Alarm(alarm.getHour(), alarm.getMinute(), alarm.getId(),
                alarm.getWeeks() == null ? new ArrayList<Week>() : alarm.getWeeks());
        changed.setOpen(isSwitch);
        mPresenter.setAlarm(changed);
        // Updating the stored alarm after the send keeps the early-return check in step with the
        // switch.
        alarm.setOpen(isSwitch);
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
