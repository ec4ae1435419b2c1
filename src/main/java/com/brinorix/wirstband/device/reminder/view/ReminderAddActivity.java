/*
 * Creates or edits one reminder using three wheels for day, hour and minute plus a text field, and
 * passes the result to an IReminderAddPresenter. onCreate decides the mode first. If the intent
 * carries the REMINDERS_MODEL bundle, mEditReminder is rebuilt from it; otherwise it stays null.
 * initWheels then fills the wheels and places them on the starting time. save reads the three
 * wheel positions back against mFirstDay, so wheel index, day offset, hour and minute are the same
 * numbers in both directions.
 */
package com.brinorix.wirstband.device.reminder.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivityReminderAddBinding;
import com.brinorix.wirstband.device.reminder.presenter.IReminderAddPresenter;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Adds a reminder, or edits the one passed under Routes.RouteKey.REMINDERS_MODEL (see toBundle):
 * its text, and its day (today and the next DAYS - 1 days), hour and minute on the wheels.
 */
@Route(path = "/ui/device/reminder_add")
public class ReminderAddActivity extends BaseActicity implements IReminderAddPage {

    /**
     * Days offered on the date wheel, starting today.
     */
    static final int DAYS = 365;

    private ActivityReminderAddBinding mBinding;
    private IReminderAddPresenter mPresenter;
    /**
     * Null when adding.
     */
    private ReminderEntity mEditReminder;
    /**
     * Midnight of the first day on the date wheel.
     */
    private Calendar mFirstDay;

    /**
     * The reminder as the extra this page reads when editing.
     */
    public static Bundle toBundle(ReminderEntity reminder) {
        // The keys "id", "msg" and "timeStamp" must match the ones onCreate reads. timeStamp is in
        // milliseconds, as initWheels passes it to Calendar.setTimeInMillis.
        Bundle bundle = new Bundle();
        bundle.putInt("id", reminder.getId());
        bundle.putString("msg", reminder.getMsg());
        bundle.putLong("timeStamp", reminder.getTimeStamp());
        return bundle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reminder_add);
        mBinding.setReminderAddActivity(this);

        mBinding.includeTitle.atTvTitle.setText(R.string.reminder_add_title);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.includeTitle.atBtnRight.setText(R.string.save);
        mBinding.includeTitle.atBtnRight.setOnClickListener(v -> save());
        mBinding.editReminder.setHint(R.string.reminder_msg_hint);

        Bundle model = getIntent().getBundleExtra(Routes.RouteKey.REMINDERS_MODEL);
        // A missing extra means adding and a present one means editing. Any key absent from the
        // bundle reads as 0 for id and timeStamp or null for msg.
        if (model != null) {
            mEditReminder = new ReminderEntity();
            mEditReminder.setId(model.getInt("id"));
            mEditReminder.setMsg(model.getString("msg"));
            mEditReminder.setTimeStamp(model.getLong("timeStamp"));
        }
        // Must run after the bundle is read, because initWheels uses mEditReminder to choose the
        // starting time and text.
        initWheels();

        mPresenter = ARouter.getInstance().navigation(IReminderAddPresenter.class);
        mPresenter.setPage(this);
        ((BasePresenter) mPresenter).onCreate();
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    private void initWheels() {
        // Time of day is zeroed so that adding the day index in save lands on midnight of that day
        // before hour and minute are set. Seconds and milliseconds therefore stay 0 in every saved
        // time.
        mFirstDay = Calendar.getInstance();
        mFirstDay.set(Calendar.HOUR_OF_DAY, 0);
        mFirstDay.set(Calendar.MINUTE, 0);
        mFirstDay.set(Calendar.SECOND, 0);
        mFirstDay.set(Calendar.MILLISECOND, 0);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        List<String> dates = new ArrayList<>();
        Calendar day = (Calendar) mFirstDay.clone();
        // Adding DAY_OF_MONTH rolls over month and year ends, so the 365 labels are consecutive
        // calendar days starting today.
        for (int i = 0; i < DAYS; i++) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        mBinding.wheelDate.setData(dates);
        // Each wheel index equals its value: hour item 7 is "07" and minute item 30 is "30". This
        // is why save and the lines below use positions as numbers.
        mBinding.wheelH.setData(numbers(24));
        mBinding.wheelMi.setData(numbers(60));

        // A new reminder starts one minute from now; an edited one at its own time.
        Calendar start = Calendar.getInstance();
        if (mEditReminder != null) {
            start.setTimeInMillis(mEditReminder.getTimeStamp());
            mBinding.editReminder.setText(mEditReminder.getMsg());
        } else {
            // Example: opened at 23:59, the start becomes 00:00 of the next day. The date wheel
            // then goes to index 1 and both time wheels to 0.
            start.add(Calendar.MINUTE, 1);
        }
        // Counts whole days from mFirstDay to the start day by comparing year * 1000 + day of
        // year. The key orders days correctly because day of year never reaches 1000. For example,
        // a first key of Y*1000 + 200 and a start key of Y*1000 + 203 give index 3. The count
        // stops at DAYS - 1, so a start beyond the wheel picks the last day. A start before today,
        // such as an edited past reminder, stays at 0.
        int dayIndex = 0;
        Calendar probe = (Calendar) mFirstDay.clone();
        while (dayIndex < DAYS - 1 && probe.get(Calendar.YEAR) * 1000 + probe.get(Calendar.DAY_OF_YEAR)
                < start.get(Calendar.YEAR) * 1000 + start.get(Calendar.DAY_OF_YEAR)) {
            probe.add(Calendar.DAY_OF_MONTH, 1);
            dayIndex++;
        }
        mBinding.wheelDate.setCurrentItem(dayIndex);
        mBinding.wheelH.setCurrentItem(start.get(Calendar.HOUR_OF_DAY));
        mBinding.wheelMi.setCurrentItem(start.get(Calendar.MINUTE));
    }

    private void save() {
        // Cloning leaves mFirstDay unchanged, so save can run more than once from the same base
        // day.
        Calendar time = (Calendar) mFirstDay.clone();
        time.add(Calendar.DAY_OF_MONTH, mBinding.wheelDate.getCurrentItem());
        time.set(Calendar.HOUR_OF_DAY, mBinding.wheelH.getCurrentItem());
        time.set(Calendar.MINUTE, mBinding.wheelMi.getCurrentItem());

        ReminderEntity reminder = new ReminderEntity();
        if (mEditReminder != null) {
            // Only an edit carries the old id over. The first argument of save tells the presenter
            // which of the two cases this is.
            reminder.setId(mEditReminder.getId());
        }
        reminder.setMsg(mBinding.editReminder.getText().toString());
        reminder.setTimeStamp(time.getTimeInMillis());
        mPresenter.save(mEditReminder == null, reminder);
    }

    /**
     * Builds zero-padded labels from 00 to count - 1; for example, numbers(3) gives "00", "01",
     * "02".
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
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
