package com.brinorix.wirstband.webservice;

import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.brinorix.wirstband.apiserver.ApiServer;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.loginregister.domain.usecase.EmailRegisterTask;
import com.brinorix.wirstband.mine.domain.usecase.SaveInfoTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.datasync.upload.UploadDataListener;
import com.brinorix.wirstband.module.datasync.upload.UploadDataManager;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * Base of the test classes that run against the web API stand-in: the server is started before
 * the class's first App, whose RetrofitInstance.init() reads "wristband.api.url", and stopped
 * after its last test. The app's repositories and presenters keep the Retrofit of the App that
 * made them, so each such class needs a sandbox of its own (an instrumentedPackages entry that
 * names no class).
 */
public abstract class ApiServerSupport {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ApiServer().start();
        System.setProperty("wristband.api.url", server.baseUrl());
        // Retrofit answers on the main thread, as WebCallBack needs, only where the VM is Dalvik;
        // let it choose so here as on a phone, then give the JVM its name back
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("wristband.api.url");
        server.shutdown();
    }

    /** Registers the address through the app's e-mail task, which keeps the new user; returns it. */
    protected static UserBean signUp(String email, String pwd) throws Exception {
        EmailRegisterTask.ResponseValue registered = run(TaskFactory.getEmailRegisterTask(),
                new EmailRegisterTask.RequestValues(email, pwd, pwd));
        assertEquals("1000", registered.getUserInfoResponse().getCode());
        return (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    /** Saves a profile as the registration steps do, with the nickname; returns the stored user. */
    protected static UserBean saveProfile(UserBean user, String nickname) throws Exception {
        user.setNickname(nickname);
        user.setSex("0");
        user.setBirthday("1990");
        user.setCity("Shenzhen");
        user.setStature(170000);
        user.setWeight(60000);
        SaveInfoTask.ResponseValue saved = run(TaskFactory.getSaveInfoTask(), new SaveInfoTask.RequestValues(user));
        assertEquals("1000", saved.getResponse().getCode());
        return (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    /**
     * Uploads, as the sync does, a walk of the steps that the band recorded ten minutes ago: one
     * label record of the stand-in's fitness format (see ApiServer).
     */
    protected static void uploadWalk(int steps) throws Exception {
        long start = System.currentTimeMillis() / 1000 - 1388534400L - 600;
        byte[] walk = {(byte) 0xE0, 3, (byte) start, (byte) (start >> 8), (byte) (start >> 16), (byte) (start >> 24),
                88, 2, (byte) steps, (byte) (steps >> 8), (byte) (steps >> 16), 0, (byte) 0x84, 3, 45, 0};
        boolean[] uploaded = new boolean[1];
        UploadDataManager.getInstance().uploadOriginalData(walk, new UploadDataListener() {
            @Override
            public void onUploadSuccess(List<DailyData> days) {
                uploaded[0] = true;
            }

            @Override
            public void onUploadFailed() {
            }
        });
        waitUntil(() -> uploaded[0]);
    }

    /** Runs the task as the presenters do and waits for its answer on the main thread; null on onError. */
    protected static <Q extends UseCase.RequestValues, R extends UseCase.ResponseValue> R run(UseCase<Q, R> task, Q values)
            throws Exception {
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        UseCaseHandler.getInstance().execute(task, values, new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                result[0] = response;
                done[0] = true;
            }

            @Override
            public void onError() {
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
        @SuppressWarnings("unchecked")
        R response = (R) result[0];
        return response;
    }

    /** Opens the main screen and picks the tab as a tap does (Robolectric's tab bar takes none). */
    protected static ActivityController<MainActivity> openMainOn(String tab) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        pickTab(main.get(), tab);
        return main;
    }

    /** Picks the main screen's tab as a tap does; its page. */
    protected static Fragment pickTab(MainActivity main, String tab) throws Exception {
        MainFragment shell = main.findFragment(MainFragment.class);
        ((TabHost) shell.getView().findViewById(android.R.id.tabhost)).setCurrentTabByTag(tab);
        waitUntil(() -> shell.getChildFragmentManager().findFragmentByTag(tab) != null);
        return shell.getChildFragmentManager().findFragmentByTag(tab);
    }

    /** The file the server serves at the URL. */
    protected static byte[] download(String url) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
        }
        return b.toByteArray();
    }
}
