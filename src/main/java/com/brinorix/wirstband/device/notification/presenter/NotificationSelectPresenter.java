/*
 * Backs the page where the user picks which installed apps forward notifications to the band. When
 * a page is attached, a background thread scans installed packages and builds one item per app
 * with its label, icon and stored choice. It then posts the list to the page on the main thread.
 * When the user confirms, changed items whose packages match a band-supported WhiteApp are synced
 * to the device first and stored locally only if the band accepts them; otherwise they are stored
 * at once. initContext must run before setPage, because loading uses the package manager that
 * initContext sets.
 */
package com.brinorix.wirstband.device.notification.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.notification.view.INotificationPage;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.module.notification.NotificationManager;
import com.brinorix.wirstband.module.notification.WhiteList;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/presenter/notification_selsector")
public class NotificationSelectPresenter extends BasePresenter implements INotificationSelectPresenter,
        IConnectManager.IConnectionListener {

    private static final String TAG = NotificationSelectPresenter.class.getSimpleName();
    /**
     * Bound to the main looper so that results from the loader thread reach the page on the UI
     * thread.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private INotificationPage mINotificationPage;
    /**
     * Set in initContext and read from the loader thread through initNotifySelectItems and
     * createNotifyItem.
     */
    private PackageManager pm;

    @Override
    public void setPage(INotificationPage iNotificationSelectPage) {
        mINotificationPage = iNotificationSelectPage;
        // Loading starts as soon as a page is attached, so each setPage call rescans the installed
        // apps.
        initNotifySelectItems();
    }

    @Override
    protected void initContext(Context context) {
        mContext = context;
        pm = context.getPackageManager();
        ARouter.getInstance().inject(this);
    }

    /**
     * Runs the package scan off the UI thread; the loading dialog stays up until the posted
     * runnable hides it and hands over the list.
     */
    private void initNotifySelectItems() {
        mINotificationPage.showLoadingDialog();
        new Thread(() -> {
            // 获取系统已经安装的应用程序
            ArrayList<INotificationPage.NotifyItem> notifyItems = new ArrayList<INotificationPage.NotifyItem>();
            notifyItems.clear();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (PackageInfo packageInfo : packages) {
                String packageName = packageInfo.packageName;
                // Packages for which filterApp returns true get no item at all.
                if (filterApp(packageName)) {
                    continue;
                }
                INotificationPage.NotifyItem item = createNotifyItem(packageInfo);
                //首先是将已经被选择的通知项或者默认通知列表中的通知项先添加到集合中
                boolean isInDefaultNotifyList = WhiteList.getNotifyWhiteList().contains(packageName);
                // Each front-inserted item goes before the earlier ones, so these end up in
                // reverse scan order: selected A, then B, gives B, A, followed by the other apps
                // in scan order.
                if (item.isSelect() || isInDefaultNotifyList) {
                    notifyItems.add(0, item);
                } else {
                    notifyItems.add(item);
                }
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    mINotificationPage.hideLoadingDialog();
                    mINotificationPage.updateNotifyList(notifyItems);
                }
            });
        }).start();
    }

    /**
     * 过滤不需要的应用
     */
    private boolean filterApp(String packageName) {
        // Returns true for the packages that WhiteList.isInIndexPage reports, which makes the
        // caller skip them.
        boolean result = WhiteList.isInIndexPage(packageName);
        return result;
    }

    /**
     * Takes only the changed items. If none of them matches a band-supported app, the choices are
     * saved and success is reported at once; otherwise the band must confirm before anything is
     * saved.
     */
    @Override
    public void setNotify(List<INotificationPage.NotifyItem> changeItems) {
        //根据变化的项找出手表端的白名单应用并同步给手环
        List<WhiteAppTransAction.WhiteApp> whiteApps = getWatchWhiteApps(changeItems);
        if (whiteApps.size() == 0) {
            saveReceiveNotification(changeItems);
            mINotificationPage.showMessage(mContext.getString(R.string.sync_success));
            mINotificationPage.onSyncResult(true);
        } else {
            mINotificationPage.showLoadingDialog();
            ProtocolFactory.getProtocolManager()
                    .syncWhiteApps(whiteApps)
                    .execute(new TransAction.TransActionCallBack<Boolean>() {
                        @Override
                        public void onTimeOut() {
                            // On timeout nothing is saved and onSyncResult is not called; the page
                            // only gets the timeout message.
                            Log.i(TAG, "onGetFailed");
                            mINotificationPage.hideLoadingDialog();
                            mINotificationPage.showMessage(mContext.getString(R.string.sync_timeout));
                        }

                        @Override
                        public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                            Log.i(TAG, "onResponse res:" + res);
                            mINotificationPage.hideLoadingDialog();
                            // Local filters are updated only when the band accepted the list, so a
                            // rejected sync leaves the stored choices unchanged.
                            if (res) {
                                saveReceiveNotification(changeItems);
                                mINotificationPage.showMessage(mContext.getString(R.string.sync_success));
                            } else {
                                mINotificationPage.showMessage(mContext.getString(R.string.sync_fail));
                            }
                            mINotificationPage.onSyncResult(res);
                        }
                    });
        }
    }

    /**
     * 获取手表支持接收通知的白名单列表
     *
     * @param changeItems 变更的手机应用项
     * @return 在变更项中找到手表可接收通知的列表
     */
    @NonNull
    private List<WhiteAppTransAction.WhiteApp> getWatchWhiteApps(List<INotificationPage.NotifyItem> changeItems) {
        List<WhiteAppTransAction.WhiteApp> whiteApps = new ArrayList<>();
        // The outer loop runs over the enum, so the result follows WhiteApp declaration order and
        // holds each app at most once, however many changed items share its package; the break
        // stops at the first match.
        for (WhiteAppTransAction.WhiteApp app : WhiteAppTransAction.WhiteApp.values()) {
            for (int i = 0; i < changeItems.size(); i++) {
                if (app.getPackageName().equals(changeItems.get(i).getPackageName())) {
                    whiteApps.add(app);
                    break;
                }
            }
        }
        return whiteApps;
    }

    /**
     * 保存接收通知
     */
    private void saveReceiveNotification(List<INotificationPage.NotifyItem> notifyItems) {
        // Writes each item's current isSelect flag as its filter, so deselected apps are switched
        // off as well as selected ones switched on.
        for (int i = 0; i < notifyItems.size(); i++) {
            INotificationPage.NotifyItem notifyItem = notifyItems.get(i);
            NotificationManager.getInstance().updateFilter(notifyItem.getPackageName(), notifyItem.isSelect());
        }
    }

    /**
     * 通过应用信息创建通知项
     */
    private INotificationPage.NotifyItem createNotifyItem(PackageInfo packageInfo) {
        String packageName = packageInfo.packageName;
        String name = packageInfo.applicationInfo.loadLabel(pm).toString();
        // The choice stored in NotificationManager sets the initial checked state.
        boolean isSelect = NotificationManager.getInstance().isReceiveNotification(packageName);
        Drawable iconDrawable;
        try {
            // If the icon lookup throws, for example because the package was removed after the
            // scan, the bundled default icon is used instead.
            iconDrawable = pm.getApplicationIcon(packageName);
        } catch (Exception e) {
            iconDrawable = mContext.getResources().getDrawable(R.mipmap.default_app_icon);
        }
        INotificationPage.NotifyItem item = new INotificationPage.NotifyItem(name, packageName, isSelect, iconDrawable);
        return item;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and removed in onDestory, so disconnect events only arrive while the
        // presenter is alive.
        ConnectManager.getInstance().addConnectionListener(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        ConnectManager.getInstance().removeConnectionListener(this);
    }

    @Override
    public void onStartConnect(Device device) {

    }

    @Override
    public void onConnected(Device device) {

    }

    @Override
    public void onDisConnected() {
        // A lost connection closes the page, hiding any open sync dialog first.
        mINotificationPage.hideLoadingDialog();
        mINotificationPage.finishActivity();
    }
}
