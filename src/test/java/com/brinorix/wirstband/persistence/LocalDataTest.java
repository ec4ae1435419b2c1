package com.brinorix.wirstband.persistence;

import android.app.Application;
import android.os.Looper;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.device.domain.usecase.GetRemindersTask;
import com.brinorix.wirstband.home.beans.StepRate;
import com.brinorix.wirstband.home.data.source.local.LocalCalendarSource;
import com.brinorix.wirstband.home.data.source.local.LocalHeartRateSource;
import com.brinorix.wirstband.loginregister.data.source.local.LocalGuideSource;
import com.brinorix.wirstband.loginregister.data.source.local.LocalInfoPerfectSouce;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.reminder.data.ReminderReponsity;
import com.brinorix.wirstband.module.reminder.data.source.local.LocalRemindSource;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.entity.BloodEntity;
import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;
import com.brinorix.wirstband.persistence.database.entity.LabelEntity;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.persistence.database.entity.SleepCurveEntity;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rows written and read back through the Room database and the local sources, scoped to the user
 * kept in SharedPreferences.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LocalDataTest {

    private static final String USER = "u1";

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        DBManager.getInstance().init(app);
        SPrefUtil.init(app);
        new LocalInfoPerfectSouce().saveUserBean(user(USER, "token-1"));
    }

    private static UserBean user(String id, String token) {
        return new Gson().fromJson("{\"userId\":\"" + id + "\",\"accessToken\":\"" + token + "\"}",
                UserBean.class);
    }

    @Test
    public void theUserSavedByOneSourceIsReadByTheOthers() {
        assertEquals(USER, new LocalInfoPerfectSouce().getUserBean().getUserId());
        assertEquals("token-1", new LocalGuideSource().getAccessToken());
        assertEquals(USER, new LocalHeartRateSource().getUserId());
        assertEquals(Boolean.FALSE, SPrefUtil.get("SP_IS_LOGIN", false));
        SPrefUtil.put("SP_IS_LOGIN", true);
        assertEquals(Boolean.TRUE, SPrefUtil.get("SP_IS_LOGIN", false));
    }

    @Test
    public void remindersComeBackInTimeOrderAndHistoryIsEmptied() {
        long now = System.currentTimeMillis();
        LocalRemindSource source = new LocalRemindSource();
        source.add(reminder("later", now + 7_200_000));
        source.add(reminder("past", now - 60_000));
        source.add(reminder("soon", now + 60_000));

        List<ReminderEntity> all = source.getReminderEntityList();
        assertEquals(Arrays.asList("past", "soon", "later"), messages(all));
        assertEquals("soon", source.getRecentReminderEntity().getMsg());
        assertTrue(source.isExistReminder(reminder("other", now + 60_000)));

        ReminderEntity soon = all.get(1);
        soon.setMsg("soon, edited");
        source.update(soon);
        source.emptyHistoryReminders(now);
        assertEquals(Arrays.asList("soon, edited", "later"), messages(source.getReminderEntityList()));

        source.delete(source.getRecentReminderEntity());
        assertEquals(Collections.singletonList("later"), messages(source.getReminderEntityList()));
        assertFalse(source.isExistReminder(reminder("gone", now + 60_000)));
    }

    @Test
    public void theRemindersTaskAnswersOnTheMainThreadWithUpcomingOnly() {
        long now = System.currentTimeMillis();
        // The repository is a process-wide singleton: the first one created keeps its source.
        ReminderReponsity repository = ReminderReponsity.create(new LocalRemindSource());
        repository.emptyHistoryReminders(Long.MAX_VALUE);
        repository.add(reminder("past", now - 60_000));
        repository.add(reminder("soon", now + 60_000));
        final List<GetRemindersTask.ResponseValue> answers = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        new GetRemindersTask(repository).execute(null,
                new UseCase.UseCaseCallback<GetRemindersTask.ResponseValue>() {
                    @Override
                    public void onSuccess(GetRemindersTask.ResponseValue response) {
                        answers.add(response);
                        threads.add(Thread.currentThread());
                    }

                    @Override
                    public void onError() {
                    }
                });
        long end = System.currentTimeMillis() + 5000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, answers.size());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals(Collections.singletonList("soon"), messages(answers.get(0).getReminders()));
    }

    private static ReminderEntity reminder(String msg, long time) {
        ReminderEntity entity = new ReminderEntity();
        entity.setMsg(msg);
        entity.setTimeStamp(time);
        return entity;
    }

    private static List<String> messages(List<ReminderEntity> entities) {
        List<String> result = new ArrayList<>();
        for (ReminderEntity entity : entities) {
            result.add(entity.getMsg());
        }
        return result;
    }

    @Test
    public void heartRatesAndBloodOfOneDayBelongToTheStoredUserAndSyncAgainReplaces() {
        DBManager.getInstance().getHeartRateDao().insert(Arrays.asList(
                heartRate(70, "2026-12-16 08:00:00", USER),
                heartRate(80, "2026-12-16 09:00:00", USER),
                heartRate(90, "2026-12-15 09:00:00", USER),
                heartRate(100, "2026-12-16 08:00:00", "u2")));
        DBManager.getInstance().getHeartRateDao().insert(Collections.singletonList(
                heartRate(75, "2026-12-16 08:00:00", USER)));
        DBManager.getInstance().getBloodDao().insert(Arrays.asList(
                blood(120, 80, 1000, "2026-12-16 07:00:00", USER),
                blood(130, 85, 1000, "2026-12-16 07:00:00", USER),
                blood(110, 70, 2000, "2026-12-16 07:30:00", "u2")));

        LocalHeartRateSource source = new LocalHeartRateSource();
        List<HeartRateEntity> rates = source.getHeartRates("2026-12-16");
        List<Integer> values = new ArrayList<>();
        for (HeartRateEntity rate : rates) {
            values.add(rate.getRate());
        }
        Collections.sort(values);
        assertEquals(Arrays.asList(75, 80), values);

        List<BloodEntity> bloods = source.getBloods("2026-12-16");
        assertEquals(1, bloods.size());
        assertEquals(130, bloods.get(0).getHblood());
        assertEquals(85, bloods.get(0).getLblood());
    }

    private static HeartRateEntity heartRate(int rate, String timestamp, String userId) {
        HeartRateEntity entity = new HeartRateEntity();
        entity.setRate(rate);
        entity.setTimestamp(timestamp);
        entity.setUserId(userId);
        return entity;
    }

    private static BloodEntity blood(int high, int low, long timestamp, String date, String userId) {
        BloodEntity entity = new BloodEntity();
        entity.setHblood(high);
        entity.setLblood(low);
        entity.setTimestamp(timestamp);
        entity.setDate(date);
        entity.setUserId(userId);
        return entity;
    }

    @Test
    public void stepRatesOfAPastMonthComeFromTheDatabaseButTheCurrentMonthDoesNot() {
        LocalCalendarSource source = new LocalCalendarSource();
        source.saveStepRate(Arrays.asList(stepRate("2025-03-01", 80), stepRate("2025-03-31", 40),
                stepRate("2025-04-01", 10)));

        final List<List<StepRate>> answers = new ArrayList<>();
        final int[] failures = {0};
        CallBack<List<StepRate>> callBack = new CallBack<List<StepRate>>() {
            @Override
            public void onResponse(List<StepRate> stepRates) {
                answers.add(stepRates);
            }

            @Override
            public void onFailure() {
                failures[0]++;
            }
        };
        source.obtainStepRateFromDB(USER, "2025-03", callBack);
        assertEquals(1, answers.size());
        assertEquals(2, answers.get(0).size());

        String thisMonth = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US)
                .format(new java.util.Date());
        source.obtainStepRateFromDB(USER, thisMonth, callBack);
        source.obtainStepRateFromDB(USER, "2025-05", callBack);
        assertEquals(2, failures[0]);
    }

    private static StepRate stepRate(String date, int rate) {
        return new Gson().fromJson("{\"userId\":\"" + USER + "\",\"date\":\"" + date
                + "\",\"stepRate\":" + rate + "}", StepRate.class);
    }

    @Test
    public void sleepCurvesOfALabelAreKeptPerUser() {
        LabelEntity label = new LabelEntity();
        label.setLabelId(7);
        label.setUserId(USER);
        DBManager.getInstance().getLabelDao().insert(Collections.singletonList(label));
        DBManager.getInstance().getSleepCurveDao().insert(Arrays.asList(
                curve(0, 30, 1), curve(30, 60, 2), curve(0, 45, 3)));
        List<SleepCurveEntity> curves = DBManager.getInstance().getSleepCurveDao().get(7, USER);
        assertEquals(2, curves.size());
        assertNull(firstWithOffset(curves, 5));
        assertEquals(3, firstWithOffset(curves, 0).getSleepType());
    }

    private static SleepCurveEntity curve(int offset, int length, int type) {
        SleepCurveEntity entity = new SleepCurveEntity();
        entity.setLabelId(7);
        entity.setUserId(USER);
        entity.setOffset(offset);
        entity.setLength(length);
        entity.setSleepType(type);
        return entity;
    }

    private static SleepCurveEntity firstWithOffset(List<SleepCurveEntity> curves, int offset) {
        for (SleepCurveEntity curve : curves) {
            if (curve.getOffset() == offset) {
                return curve;
            }
        }
        return null;
    }
}
