package com.brinorix.wirstband.webservice;

import android.app.Application;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.domain.usecase.DownloadResourceTask;
import com.brinorix.wirstband.device.resources.ResourcesType;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.loginregister.domain.usecase.ThirdLoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.LoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.PhoneRegisterTask;
import com.brinorix.wirstband.loginregister.domain.usecase.SendCodeTask;
import com.brinorix.wirstband.loginregister.domain.usecase.VerifyTokenTask;
import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.mine.domain.usecase.AgreeUserInviteTask;
import com.brinorix.wirstband.mine.domain.usecase.FetchMessageTask;
import com.brinorix.wirstband.mine.domain.usecase.FetchPersonInfoTask;
import com.brinorix.wirstband.mine.domain.usecase.SaveInfoTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.datasync.DataSyncListener;
import com.brinorix.wirstband.module.datasync.DataSyncManager;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.module.datasync.SyncResult;
import com.brinorix.wirstband.module.datasync.data.DailyDataResposity;
import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.module.datasync.data.source.RemoteDailyDataSource;
import com.brinorix.wirstband.module.datasync.upload.UploadDataListener;
import com.brinorix.wirstband.module.datasync.upload.UploadDataManager;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.SleepData;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.rank.domain.usecase.FriendAddTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendListDayTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendSearchTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.webservice.response.DailyDataResponse;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account, profile, friend and band-data jobs through the committed tasks, repositories and
 * remote/local sources, against the web API stand-in that RetrofitInstance is pointed at.
 */
@RunWith(AppTestRunner.class)
// The instrumented package names no class; it only gives this class a sandbox of its own, so the
// app's singletons (repositories, UploadDataManager) are built against this server, not left over
// from other test classes. (An instrumented server would read Robolectric's clock, not the real one.)
@Config(application = App.class, instrumentedPackages = "com.brinorix.wirstband.webservice.ownsandbox")
public class WebServiceTest extends ApiServerSupport {

    @Test
    public void registeringByPhoneNeedsTheCodeTheServerSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800000001";
        SendCodeTask.ResponseValue sent = run(TaskFactory.getSendCodeTask(),
                new SendCodeTask.RequestValues(phone, 1));
        assertEquals("1000", sent.getBaseResponse().getCode());
        String code = server.issuedCode(phone);

        // a wrong code is refused with the app's message for it, and nothing is stored
        UserInfoResponse refused = register(phone, code.equals("000000") ? "111111" : "000000", "secret1");
        assertEquals("1009", refused.getCode());
        assertEquals(app.getString(R.string.error_1009), ResponseCode.getMsg(app, refused.getCode()));
        assertNull(SPrefUtil.getObject("SP_USER_BEAN"));

        UserInfoResponse registered = register(phone, code, "secret1");
        assertEquals("1000", registered.getCode());
        UserBean stored = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        assertEquals(phone, stored.getMobile());
        assertEquals(registered.getResult().getAccessToken(), stored.getAccessToken());

        // the number is taken
        run(TaskFactory.getSendCodeTask(), new SendCodeTask.RequestValues(phone, 1));
        assertEquals("1002", register(phone, server.issuedCode(phone), "secret9").getCode());
    }

    @Test
    public void loginKeepsTheTokenThatTheSplashThenSends() throws Exception {
        String phone = "13800000002";
        newAccount(phone, "secret2");

        UserInfoResponse ok = login(phone, "secret2");
        assertEquals("1000", ok.getCode());
        assertEquals(true, SPrefUtil.get("SP_IS_LOGIN", false));
        String token = ((UserBean) SPrefUtil.getObject("SP_USER_BEAN")).getAccessToken();
        assertEquals(ok.getResult().getAccessToken(), token);

        // the splash's token check sends the stored token and gets the account back
        VerifyTokenTask.ResponseValue verified = run(TaskFactory.getVerifyTokenTask(),
                new VerifyTokenTask.RequestValues());
        assertEquals(phone, verified.getUserBean().getMobile());
        assertEquals(ok.getResult().getUserId(), verified.getUserBean().getUserId());
    }

    @Test
    public void aSignInServiceAccountLogsInByItsEncryptedOpenId() throws Exception {
        UserInfoResponse first = run(TaskFactory.getThirdLoginTask(),
                new ThirdLoginTask.RequestValues("wx-open-1", "wechat")).getUserInfoResponse();
        assertEquals("1000", first.getCode());
        UserInfoResponse again = run(TaskFactory.getThirdLoginTask(),
                new ThirdLoginTask.RequestValues("wx-open-1", "wechat")).getUserInfoResponse();
        UserInfoResponse other = run(TaskFactory.getThirdLoginTask(),
                new ThirdLoginTask.RequestValues("wx-open-2", "wechat")).getUserInfoResponse();
        assertEquals(first.getResult().getUserId(), again.getResult().getUserId());
        assertNotEquals(first.getResult().getUserId(), other.getResult().getUserId());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800000003";
        newAccount(phone, "secret3");
        assertEquals(true, SPrefUtil.get("SP_IS_LOGIN", false));

        server.expireSessions();
        assertNull(run(TaskFactory.getVerifyTokenTask(), new VerifyTokenTask.RequestValues()));

        // WebCallBack's expiry path: logged out locally, told so, and sent to the main page
        assertEquals(false, SPrefUtil.get("SP_IS_LOGIN", true));
        assertTrue(App.isLogout);
        assertEquals(app.getString(R.string.invalid_token), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    }

    @Test
    public void uploadedBandDataIsReadBackByTheDayQueryAndTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800000004";
        UserBean user = newAccount(phone, "secret4");

        // the profile with a head picture, as the info pages save it
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 0, (byte) 0xff, 13, 10};
        File pic = new File(app.getFilesDir(), "headPic.png");
        FileOutputStream out = new FileOutputStream(pic);
        out.write(picture);
        out.close();
        user.setHeadPic(pic);
        user.setNickname("Runner");
        user.setSex("1");
        user.setBirthday("1990");
        user.setCity("Shenzhen");
        user.setStature(170000);
        user.setWeight(60000);
        user.setTargetSteps(8000);
        SaveInfoTask.ResponseValue saved = run(TaskFactory.getSaveInfoTask(),
                new SaveInfoTask.RequestValues(user));
        assertEquals("1000", saved.getResponse().getCode());
        assertEquals(8000, ((UserInfoResponse) saved.getResponse()).getResult().getTargetSteps());

        // a walk the band recorded ten minutes ago: 1234 steps, 900 m, 45 kcal in 600 s
        long start = System.currentTimeMillis() / 1000 - 1388534400L - 600;
        List<DailyData> uploaded = upload(fitness(3, start, 600, 1234, 900, 45));
        String today = TimeUtil.formatDate(new Date());
        DailyData day = uploaded.get(0);
        assertTrue(TimeUtil.isToday(TimeUtil.parseTime(day.getDate())));
        assertEquals(1234, day.getStep());
        // sent again (the app re-sends a file it could not upload), it is not counted twice
        assertEquals(1234, upload(fitness(3, start, 600, 1234, 900, 45)).get(0).getStep());

        DailyDataResponse[] read = new DailyDataResponse[1];
        DailyDataResposity.create(new LocalDailyDataSource(), new RemoteDailyDataSource())
                .getDailyDataFromServer(user.getAccessToken(), today, today, new CallBack<DailyDataResponse>() {
                    @Override
                    public void onResponse(DailyDataResponse response) {
                        read[0] = response;
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        waitUntil(() -> read[0] != null);
        DailyData back = read[0].getResult().get(0);
        assertEquals(1234, back.getStep());
        assertEquals(900, back.getDistance());
        assertEquals(8000, back.getTargetSteps());
        assertEquals(1, back.getLabelDays().size());
        assertEquals(3, back.getLabelDays().get(0).getMode());
        assertEquals(600, back.getLabelDays().get(0).getDuration());

        // the personal page's statistics come from the same data, and the picture is served
        FetchPersonInfoTask.ResponseValue info = run(TaskFactory.getFetchPersonInfoTask(),
                new FetchPersonInfoTask.RequestValues(user.getUserId()));
        UserProfile profile = info.getUserProfileResponse().getResult();
        assertEquals("Runner", profile.getNickname());
        assertEquals(1, profile.getActiveDays());
        assertEquals(1234, profile.getAvgStepOfDay());
        assertEquals(1234, profile.getMaxStepOfDay());
        assertArrayEquals(picture, download(profile.getHeadPicFullUrl()));
    }

    @Test
    public void anAgreedInvitationPutsTheFriendInTheDayRanking() throws Exception {
        UserBean alice = newAccount("13800000005", "secret5");
        UserBean bob = newAccount("13800000006", "secret6");

        login("13800000005", "secret5");
        FriendSearchTask.ResponseValue found = run(TaskFactory.getFriendSearchTask(),
                new FriendSearchTask.RequestValues("13800000006"));
        JsonArray rows = json(found.getRankFriendResponse().getResult());
        assertEquals(bob.getUserId(), rows.get(0).getAsJsonObject().get("userId").getAsString());
        FriendAddTask.ResponseValue added = run(TaskFactory.getFriendAddTask(),
                new FriendAddTask.RequestValues(bob.getUserId()));
        assertNotNull("the invitation was sent", added);
        long start = System.currentTimeMillis() / 1000 - 1388534400L - 600;
        assertEquals(5000, upload(fitness(4, start, 600, 5000, 4000, 200)).get(0).getStep());

        login("13800000006", "secret6");
        FetchMessageTask.ResponseValue inbox = run(TaskFactory.getFetchMessageTask(),
                new FetchMessageTask.RequestValues());
        JsonArray messages = json(inbox.getMessageResponse().getResult());
        assertEquals(1, messages.size());
        assertEquals(alice.getUserId(), messages.get(0).getAsJsonObject().get("inviterId").getAsString());
        AgreeUserInviteTask.ResponseValue agreed = run(TaskFactory.getAgreeUserInviteTask(),
                new AgreeUserInviteTask.RequestValues(alice.getUserId()));
        assertTrue(agreed.getAgree());

        FriendListDayTask.ResponseValue ranking = run(TaskFactory.getFrindListDayTask(),
                new FriendListDayTask.RequestValues());
        JsonArray ranked = json(ranking.getRankFriendResponse().getResult());
        assertEquals(2, ranked.size());
        JsonObject first = ranked.get(0).getAsJsonObject(), second = ranked.get(1).getAsJsonObject();
        assertEquals(alice.getUserId(), first.get("userId").getAsString());
        assertEquals(5000, first.get("steps").getAsInt());
        assertEquals(1, first.get("ranking").getAsInt());
        assertEquals(bob.getUserId(), second.get("userId").getAsString());
        assertEquals(0, second.get("steps").getAsInt());
        FetchMessageTask.ResponseValue after = run(TaskFactory.getFetchMessageTask(),
                new FetchMessageTask.RequestValues());
        assertEquals(0, after.getMessageResponse().getResult().size());
    }

    @Test
    public void aNightTheBandSentIsReadBackFromTheStoreOnTheSleepTabsPath() throws Exception {
        newAccount("13800000008", "secret8");
        // the band's records of a night three days ago: asleep at 01:00 in light sleep for 30
        // minutes, then deep for 60, then awake for 10
        Calendar night = Calendar.getInstance();
        night.add(Calendar.DAY_OF_MONTH, -3);
        night.set(Calendar.HOUR_OF_DAY, 1);
        night.set(Calendar.MINUTE, 0);
        night.set(Calendar.SECOND, 0);
        long at = (night.getTimeInMillis() + night.getTimeZone().getOffset(night.getTimeInMillis())) / 1000 - 1388534400L;
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        sleep(records, at, 0, 1, 30);
        sleep(records, at + 1800, 1, 2, 60);
        sleep(records, at + 5400, 2, 0, 10);
        upload(listener -> UploadDataManager.getInstance().uploadSleep(records.toByteArray(), listener));

        // the sleep tab reads a day before yesterday from the store, which the first sync of the
        // day fills from the server
        assertEquals(IDataSyncManager.Action.DOWNLOAD_SERVER_DATA, sync(night.getTime()).getAction());
        SyncResult stored = sync(night.getTime());
        assertEquals(IDataSyncManager.Action.QUERY_LOCAL_DATA, stored.getAction());
        List<SleepData> sleeps = stored.getDailyData().getJorotoSleeps();
        assertEquals(3, sleeps.size());
        int minutes = 0;
        for (SleepData sleep : sleeps) {
            minutes += sleep.getSleepTime();
        }
        assertEquals(100, minutes);
    }

    @Test
    public void aPublishedFontIsOfferedAndDownloadsWithItsDigest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newAccount("13800000007", "secret7");
        byte[] font = new byte[3000];
        for (int i = 0; i < font.length; i++) {
            font[i] = (byte) (i * 31);
        }
        server.publishFont(1, font);

        File target = new File(app.getFilesDir(), "font.bin");
        DownloadResourceTask.ResponseValue[] last = new DownloadResourceTask.ResponseValue[1];
        UseCaseHandler.getInstance().execute(TaskFactory.getDownloadResourceTask(),
                new DownloadResourceTask.RequestValues(ResourcesType.Font, target.getPath()),
                new UseCase.UseCaseCallback<DownloadResourceTask.ResponseValue>() {
                    @Override
                    public void onSuccess(DownloadResourceTask.ResponseValue response) {
                        last[0] = response;
                    }

                    @Override
                    public void onError() {
                    }
                });
        waitUntil(() -> last[0] != null && (last[0].getResult() == DownloadResourceTask.ResponseValue.Result.DOWNLOAD_SUCCESS
                || last[0].getResult() == DownloadResourceTask.ResponseValue.Result.DOWNLOAD_FAIL));
        assertEquals(DownloadResourceTask.ResponseValue.Result.DOWNLOAD_SUCCESS, last[0].getResult());
        assertArrayEquals(font, Files.readAllBytes(last[0].getDownloadFile().toPath()));
    }

    // ---- the jobs' steps ----

    private static UserInfoResponse register(String phone, String code, String pwd) throws Exception {
        PhoneRegisterTask.ResponseValue r = run(TaskFactory.getPhoneRegisterTask(),
                new PhoneRegisterTask.RequestValues(phone, code, pwd, pwd));
        return r.getUserInfoResponse();
    }

    /** Registers with a code the server sends, then logs in; returns the stored user. */
    private static UserBean newAccount(String phone, String pwd) throws Exception {
        run(TaskFactory.getSendCodeTask(), new SendCodeTask.RequestValues(phone, 1));
        assertEquals("1000", register(phone, server.issuedCode(phone), pwd).getCode());
        assertEquals("1000", login(phone, pwd).getCode());
        return (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    private static UserInfoResponse login(String user, String pwd) throws Exception {
        return run(TaskFactory.getLoginTask(), new LoginTask.RequestValues(user, pwd))
                .getUserInfoResponse();
    }

    private static List<DailyData> upload(byte[] fitness) throws Exception {
        return upload(listener -> UploadDataManager.getInstance().uploadOriginalData(fitness, listener));
    }

    /** Sends band data as the sync actions do; returns the days the server answers with. */
    private static List<DailyData> upload(Consumer<UploadDataListener> send) throws Exception {
        Object[] result = new Object[1];
        send.accept(new UploadDataListener() {
            @Override
            public void onUploadSuccess(List<DailyData> dailyDataList) {
                result[0] = dailyDataList;
            }

            @Override
            public void onUploadFailed() {
                result[0] = "failed";
            }
        });
        waitUntil(() -> result[0] != null);
        assertNotEquals("failed", result[0]);
        @SuppressWarnings("unchecked")
        List<DailyData> days = (List<DailyData>) result[0];
        return days;
    }

    /** Syncs the day as the home tabs do; returns the run's first result after its starts. */
    private static SyncResult sync(Date day) throws Exception {
        SyncResult[] last = new SyncResult[1];
        DataSyncListener listener = result -> {
            if (last[0] == null && result.getState() != IDataSyncManager.State.START) {
                last[0] = result;
            }
        };
        DataSyncManager.getInstance().addDataSyncListener(listener);
        DataSyncManager.getInstance().syncData(day);
        waitUntil(() -> last[0] != null);
        DataSyncManager.getInstance().removeDataSyncListener(listener);
        return last[0];
    }

    /** One record of the stand-in's sleep format (see ApiServer). */
    private static void sleep(ByteArrayOutputStream b, long local2014, int status, int type, int minutes) {
        b.write(0xF2);
        le(b, local2014, 4);
        b.write(status << 4 | type);
        le(b, minutes, 2);
    }

    /** One label record of the stand-in's fitness format (see ApiServer). */
    private static byte[] fitness(int mode, long start2014, int seconds, int steps, int metres, int kcal) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0xE0);
        b.write(mode);
        le(b, start2014, 4);
        le(b, seconds, 2);
        le(b, steps, 4);
        le(b, metres, 2);
        le(b, kcal, 2);
        return b.toByteArray();
    }

    private static void le(ByteArrayOutputStream b, long v, int n) {
        for (int i = 0; i < n; i++) {
            b.write((int) (v >> (8 * i)));
        }
    }

    private static JsonArray json(Object beans) {
        return new Gson().toJsonTree(beans).getAsJsonArray();
    }
}
