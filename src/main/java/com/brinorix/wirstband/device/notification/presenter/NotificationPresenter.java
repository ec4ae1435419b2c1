/*
 * Builds the notification app list shown on INotificationPage and syncs toggle changes to the
 * connected device. Each time setPage runs, the list is rebuilt: fixed phone and SMS entries
 * first, then every installed package that WhiteList.isInIndexPage accepts. Each entry takes its
 * selected state from NotificationManager. setNotify sends the device every WhiteApp that matches
 * a listed package, with a loading dialog shown meanwhile. Only a true response records the new
 * state in NotificationManager and on the item. initContext must run before setPage, because
 * building the list needs mContext and pm. Between onCreate and onDestory the presenter listens
 * for connection changes and closes the page on disconnect.
 */
package com.brinorix.wirstband.device.notification.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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

@Route(path = "/presenter/notification")
public class NotificationPresenter extends BasePresenter implements INotificationPresenter, IConnectManager.IConnectionListener {
    private static final String TAG = NotificationPresenter.class.getSimpleName();

    private Context mContext;
    /**
     * Rebuilt by initNotifyItems. Items are changed in place only after a successful sync.
     */
    private ArrayList<INotificationPage.NotifyItem> mNotifyItems = new ArrayList<>();

    private PackageManager pm;

    private INotificationPage mINotificationPage;


    @Override
    public void setPage(INotificationPage page) {
        mINotificationPage = page;
        // Building the list here uses mContext and pm, so initContext has to have run already.
        initNotifyItems();
    }

    @Override
    protected void initContext(Context context) {
        mContext = context;
        pm = context.getPackageManager();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setNotify(INotificationPage.NotifyItem notifyItem, boolean isSelect) {
        Log.i(TAG, "setNotify notifyItem name:" + notifyItem.getName()+" isSelect:"+isSelect);
        // Collects, in enum order, each WhiteApp whose package name equals that of any current
        // item. The break stops the inner loop after the first match, so each app is added at most
        // once. The list comes from all shown items, not from notifyItem or isSelect.
        List<WhiteAppTransAction.WhiteApp> whiteApps = new ArrayList<>();
        for (WhiteAppTransAction.WhiteApp app : WhiteAppTransAction.WhiteApp.values()) {
            for (int i = 0; i < mNotifyItems.size(); i++) {
                if (app.getPackageName().equals(mNotifyItems.get(i).getPackageName())) {
                    whiteApps.add(app);
                    break;
                }
            }
        }
        mINotificationPage.showLoadingDialog();
        // On timeout or a false response the item is left unchanged and the list is pushed to the
        // page again. That redraw resets the toggle to the stored isSelect. On success, no redraw
        // is needed because the toggle already shows the new state.
        ProtocolFactory.getProtocolManager().syncWhiteApps(whiteApps).execute(new TransAction.TransActionCallBack<Boolean>() {
            @Override
            public void onTimeOut() {
                Log.i(TAG, "onGetFailed");
                mINotificationPage.hideLoadingDialog();
                mINotificationPage.showMessage(mContext.getString(R.string.sync_timeout));
                mINotificationPage.updateNotifyList(mNotifyItems);
            }

            @Override
            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                Log.i(TAG, "onResponse res:" + res);
                mINotificationPage.hideLoadingDialog();
                if (res) {
                    NotificationManager.getInstance().updateFilter(notifyItem.getPackageName(), isSelect);
                    notifyItem.setSelect(isSelect);
                    mINotificationPage.showMessage(mContext.getString(R.string.sync_success));
                } else {
                    mINotificationPage.showMessage(mContext.getString(R.string.sync_fail));
                    mINotificationPage.updateNotifyList(mNotifyItems);
                }
            }
        });
    }

    private void initNotifyItems() {
        // Cleared so that calling setPage again does not append duplicate entries.
        mNotifyItems.clear();

        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        // The phone and SMS entries always come first and use fixed package-name strings as their
        // NotificationManager keys, rather than entries from the installed-package list.
        mNotifyItems.add(createPhoneCallAndSmsItem("com.yf.smart.phone"));
        mNotifyItems.add(createPhoneCallAndSmsItem("com.yf.smart.sms"));

        for (PackageInfo packageInfo : packages) {
            String packageName = packageInfo.packageName;
            if (WhiteList.isInIndexPage(packageName)) {//指定通知
                INotificationPage.NotifyItem item = createNotifyItem(packageInfo);
                mNotifyItems.add(item);
            }
        }

        mINotificationPage.updateNotifyList(mNotifyItems);
    }


    private INotificationPage.NotifyItem createNotifyItem(PackageInfo packageInfo) {
        String packageName = packageInfo.packageName;
        String name = packageInfo.applicationInfo.loadLabel(pm).toString();
        // The selected state comes from NotificationManager's stored setting for this package, not
        // from the device.
        boolean isSelect = NotificationManager.getInstance().isReceiveNotification(packageName);
        Drawable iconDrawable;
        // If the icon lookup throws, for example because the package is not found, the bundled
        // default icon is used instead.
        try {
            iconDrawable = pm.getApplicationIcon(packageName);
        } catch (Exception e) {
            iconDrawable = mContext.getResources().getDrawable(R.mipmap.default_app_icon);
        }
        INotificationPage.NotifyItem item = new INotificationPage.NotifyItem(name, packageName, isSelect, iconDrawable);
        return item;
    }

    private INotificationPage.NotifyItem createPhoneCallAndSmsItem(String packageName) {
        String name = "";
        Drawable iconDrawable;
        if ("com.yf.smart.phone".equals(packageName)) {
            name = mContext.getResources().getString(R.string.phone);
            iconDrawable = mContext.getResources().getDrawable(R.mipmap.label_phone);
        } else if ("com.yf.smart.sms".equals(packageName)) {
            name = mContext.getResources().getString(R.string.sms);
            iconDrawable = mContext.getResources().getDrawable(R.mipmap.label_message);
        } else {
            iconDrawable = mContext.getResources().getDrawable(R.mipmap.default_app_icon);
        }
        boolean isSelect = NotificationManager.getInstance().isReceiveNotification(packageName);
        INotificationPage.NotifyItem item = new INotificationPage.NotifyItem(name, packageName, isSelect, iconDrawable);
        return item;
    }


    @Override
    public void onCreate() {
        super.onCreate();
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
        // A disconnect closes the screen, and the loading dialog is hidden first so it does not
        // outlive the activity.
        mINotificationPage.hideLoadingDialog();
        mINotificationPage.finishActivity();
    }
}
