/*
 * Hosts the main screen. On create it sets up the transaction manager with a BLE channel, loads
 * MainFragment as the root fragment, and registers two broadcast receivers that push clock and
 * language changes to a connected band. On resume it refreshes the time zone; if App.isLogout has
 * been set, it clears the flag, routes to the login page and finishes. The receivers are
 * registered in onCreate and unregistered in onDestroy, and the back key sends the task to the
 * home screen instead of closing this activity.
 */
package com.brinorix.wirstband.home.main.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.App;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.BleChannel;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.timezone.TimeZoneManager;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.Locale;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

@Route(path = "/ui/account/main")
public class MainActivity extends BaseActicity {
    /**
     * Both receivers share one filter for time zone, time and locale changes, so this one runs on
     * all three actions: it reloads the time zone only on a zone change but pushes the time to the
     * device every time.
     */
    private BroadcastReceiver mTimezoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                TimeZoneManager.getInstance().updateTimezone();
            }
            TimeZoneManager.getInstance().updateTimeToDevice();
        }
    };

    /**
     * 监听语言切换
     */
    private BroadcastReceiver mLangugeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("thtest","mLangugeReceiver onReceive");
            // Time broadcasts also arrive here through the shared filter and are dropped by this
            // check.
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                Locale locale;
                // From API 24 the configuration holds a locale list whose first entry is the
                // primary locale; older releases expose a single locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = getResources().getConfiguration().getLocales().get(0);
                } else {
                    locale = getResources().getConfiguration().locale;
                }
                Log.d("thtest","locale.getLanguage() = "+locale.getLanguage());
                // Nothing is sent while no band is connected.
                if (ConnectManager.getInstance().isConnected()) {
                    // Only the language code is compared, so any Chinese variant sends
                    // setLanguage(false) and every other language sends setLanguage(true); both
                    // callbacks only log.
                    if (locale.getLanguage().equals("zh")) {
                        ProtocolFactory.getProtocolManager().setLanguage(false).execute(new TransAction.TransActionCallBack<Boolean>() {
                            @Override
                            public void onTimeOut() {
                                Log.d("thtest","onTimeOut");
                            }

                            @Override
                            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                                Log.d("thtest","Success");
                            }
                        });
                    } else {
                        ProtocolFactory.getProtocolManager().setLanguage(true).execute(new TransAction.TransActionCallBack<Boolean>() {
                            @Override
                            public void onTimeOut() {
                                Log.d("thtest","onTimeOut");
                            }

                            @Override
                            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                                Log.d("thtest","Success");
                            }
                        });
                    }

                }
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_main);

        TransActionManager.getInstance().init(new BleChannel());
        // After recreation the fragment manager restores MainFragment itself, so a new one is
        // loaded only when none is found, which avoids stacking duplicates.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, new MainFragment());
        }
        registerTimezoneReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeZoneManager.getInstance().updateTimezone();
        // The flag is cleared before navigating so that a later resume does not send the user to
        // login again.
        if (App.isLogout) {
            LogUtil.d("yftest-MainActivity", "回到登录界面");
            App.isLogout  = false;
            ARouter.getInstance().build("/ui/account/login").navigation();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterTimezoneReceiver();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Starting the home-category intent moves this task to the background; returning
                // true consumes the key, so the default back handling that would finish the
                // activity does not run.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void registerTimezoneReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        this.registerReceiver(mTimezoneReceiver,intentFilter);
        // The same filter object serves both receivers; each receiver checks the action itself.
        this.registerReceiver(mLangugeReceiver,intentFilter);
    }

    private void unRegisterTimezoneReceiver() {
        // Both receivers must have been registered in onCreate, or unregisterReceiver throws
        // IllegalArgumentException.
        this.unregisterReceiver(mTimezoneReceiver);
        this.unregisterReceiver(mLangugeReceiver);
    }
}
