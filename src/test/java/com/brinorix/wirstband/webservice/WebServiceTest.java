package com.brinorix.wirstband.webservice;

import android.app.Application;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.loginregister.domain.usecase.LoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.VerifyTokenTask;
import com.brinorix.wirstband.mine.domain.usecase.FetchMessageTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.datasync.DataSyncListener;
import com.brinorix.wirstband.module.datasync.DataSyncManager;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.module.datasync.SyncResult;
import com.brinorix.wirstband.module.datasync.upload.UploadDataListener;
import com.brinorix.wirstband.module.datasync.upload.UploadDataManager;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.SleepData;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash's token check and the end of a session whose token the server no longer knows, and a
 * night the band sent read back on the sleep tab's path, against the web API stand-in.
 */
@RunWith(AppTestRunner.class)
// The instrumented package names no class; it only gives this class a sandbox of its own, so the
// app's singletons (repositories, UploadDataManager) are built against this server, not left over
// from other test classes. (An instrumented server would read Robolectric's clock, not the real one.)
@Config(application = App.class, instrumentedPackages = "com.brinorix.wirstband.webservice.ownsandbox")
public class WebServiceTest extends ApiServerSupport {

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBean user = newAccount("ann@example.com", "secret3");
        assertEquals(true, SPrefUtil.get("SP_IS_LOGIN", false));
        // the splash's token check sends the stored token and gets the account back
        assertEquals(user.getUserId(), run(TaskFactory.getVerifyTokenTask(), new VerifyTokenTask.RequestValues())
                .getUserBean().getUserId());

        server.expireSessions();
        // the message list is told its token was refused, so its loading dialog closes
        assertNull(run(TaskFactory.getFetchMessageTask(), new FetchMessageTask.RequestValues()));
        assertNull(run(TaskFactory.getVerifyTokenTask(), new VerifyTokenTask.RequestValues()));

        // WebCallBack's expiry path: logged out locally, told so, and sent to the main page
        assertEquals(false, SPrefUtil.get("SP_IS_LOGIN", true));
        assertTrue(App.isLogout);
        assertEquals(app.getString(R.string.invalid_token), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNightTheBandSentIsReadBackFromTheStoreOnTheSleepTabsPath() throws Exception {
        newAccount("bob@example.com", "secret8");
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
        uploadSleep(records.toByteArray());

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

        // a night three days before that, stored too, is not read back with it
        Calendar earlier = (Calendar) night.clone();
        earlier.add(Calendar.DAY_OF_MONTH, -3);
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        sleep(other, at - 3 * 86400, 0, 1, 30);
        uploadSleep(other.toByteArray());
        sync(earlier.getTime());
        assertEquals(3, sync(night.getTime()).getDailyData().getJorotoSleeps().size());
    }

    // ---- the jobs' steps ----

    /** Signs up by e-mail, then logs in; returns the stored user. */
    private static UserBean newAccount(String email, String pwd) throws Exception {
        signUp(email, pwd);
        assertEquals("1000", run(TaskFactory.getLoginTask(), new LoginTask.RequestValues(email, pwd))
                .getUserInfoResponse().getCode());
        return (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    /** Sends the band's sleep records as the sync actions do. */
    private static void uploadSleep(byte[] records) throws Exception {
        Object[] result = new Object[1];
        UploadDataManager.getInstance().uploadSleep(records, new UploadDataListener() {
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

    private static void le(ByteArrayOutputStream b, long v, int n) {
        for (int i = 0; i < n; i++) {
            b.write((int) (v >> (8 * i)));
        }
    }

}
