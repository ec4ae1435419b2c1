/*
 * Application entry point that, on process start, sets up crash reporting and stores the
 * application context in a static field. It then initializes routing, logging, the database,
 * networking, image loading, Bluetooth, preferences and the device-related managers in a fixed
 * sequence.
 */
package com.brinorix.wirstband;

import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;
import com.brinorix.wirstband.ble.client.BLEClient;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.download.DownloadManager;
import com.brinorix.wirstband.module.notification.NotificationManager;
import com.brinorix.wirstband.module.ota.OTAManager;
import com.brinorix.wirstband.module.permission.PermissionManager;
import com.brinorix.wirstband.module.reminder.ReminderManager;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.log.LogConfig;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.RetrofitInstance;

import java.io.File;

public class App extends MultiDexApplication {

    private static Context context;
    public static boolean isLogout;//标记是否已退出登录,默认false
    public static final String DATA_DIR="acmefit";


    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // Assigned before init() so getContext() already returns a value for anything called
        // during initialization; before onCreate it is null.
        context = getApplicationContext();
        init();
    }

    private void init() {
        ARouter.init(this);

        initLog();
        DBManager.getInstance().init(this);
        RetrofitInstance.init();
        Fresco.initialize(this);
        BLEClient.getInstance().init(this);
        SPrefUtil.init(this);
        ConnectManager.getInstance().init(this);
        PermissionManager.getInstance().init(this);
        NotificationManager.getInstance().init(this);//初始化消息通知管理
        ReminderManager.getInstance().init(this);
        // Starts the timer right after ReminderManager.init on the same instance, so the manager
        // is set up first.
        ReminderManager.getInstance().statrtReminderTimer();//启动提醒闹钟定时器
        DownloadManager.getInstance().init(this);
        OTAManager.getInstance().init(this);
    }

    private void initLog() {
        // Logs are shown and also written to a DATA_DIR folder at the root of external storage; if
        // that root is /storage/emulated/0, files go to /storage/emulated/0/acmefit/.
        LogUtil.init(new LogConfig.Builder()
                .showLog(true)
                .setLogFilePath(Environment.getExternalStorageDirectory().toString() + File.separator
                        + DATA_DIR + File.separator)
                .writeToFile(true)
                .build()
        );
    }

    /**
     * Static access to the application context for code that has no Context of its own.
     */
    public static Context getContext() {
        return context;
    }

}
