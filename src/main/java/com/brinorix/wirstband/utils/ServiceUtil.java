/*
 * Reports whether a service class of this app appears among the running services the
 * ActivityManager lists. A match without a live process (pid at most 0) has its component disabled
 * and re-enabled, with DONT_KILL_APP, before true is returned; the toggle does not change the
 * answer.
 */
package com.brinorix.wirstband.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class ServiceUtil {

    private final static String LOG_TAG = ServiceUtil.class.getName();

    /**
     * 获取一个后台服务是否在运行。
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Integer.MAX_VALUE asks for the whole list rather than a capped number of entries.
        List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(Integer.MAX_VALUE);

        String packageName = context.getPackageName();

        for (ActivityManager.RunningServiceInfo runningServiceInfo : list) {

            // Comparing the package first keeps another app's service with the same class name
            // from matching.
            boolean isCurPackage = runningServiceInfo.service.getPackageName().equals(packageName);

            if (isCurPackage && runningServiceInfo.service.getClassName().equals(serviceClassName)) {
                if (runningServiceInfo.pid <= 0) {
                    // 服务没有所在进程时，先禁用再启用该组件
                    PackageManager pm = context.getPackageManager();

                    pm.setComponentEnabledSetting(new ComponentName(context, serviceClassName),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);

                    pm.setComponentEnabledSetting(new ComponentName(context, serviceClassName),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                }

                return true;
            }

        }

        return false;
    }
}
