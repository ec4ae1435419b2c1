/*
 * Relays phone notifications to a wristband over a BLE GATT service built as an AncsService. init
 * stores the Context and builds the NotifyFilter, and it must run before start or any filter
 * method, because those use mContext and mNotificationSelector. start opens a GATT server carrying
 * the service and then registers phone-call, SMS and app sources. Those sources report back
 * through onNotificationResponse, which pushes each non-null notification into the service and
 * passes it on to the caller's listener. startNLService launches the notification listener service
 * only when this app is in the system's enabled-listener list; otherwise it reports that
 * permission is missing.
 */
package com.brinorix.wirstband.module.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.brinorix.wirstband.ble.server.BLEServer;
import com.brinorix.wirstband.ble.server.ancs.AncsService;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.module.notification.bean.NotificationItem;
import com.brinorix.wirstband.module.notification.source.AbstractNotificationSource;
import com.brinorix.wirstband.module.notification.source.phonecall.PhoneCallNotificationSource;
import com.brinorix.wirstband.module.notification.source.sms.SMSNotificationSource;
import com.brinorix.wirstband.module.notification.source.thirdapp.AppNotificationSource;
import com.brinorix.wirstband.module.notification.source.thirdapp.NLService;
import com.brinorix.wirstband.utils.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationManager implements INotificationManager,
        AbstractNotificationSource.INotificationResponseListener {
    private final static String TAG = NotificationManager.class.getSimpleName();
    private List<AbstractNotificationSource> mAbstractNotificationSources = new ArrayList<>();
    private NotifyFilter mNotificationSelector;
    private Context mContext;
    private AbstractNotificationSource.INotificationResponseListener mINotificationResponseListener;
    private AncsService mAncsService;

    private NotificationManager() {
    }

    public static NotificationManager getInstance() {
        return NotificationManager.Singleton.mInstance;
    }

    @Override
    public void onNotificationResponse(Notification notification) {
        // A null notification skips the BLE service but is still passed to the outside listener.
        if(notification != null){
            sendMessage(notification);
        }

        if(mINotificationResponseListener != null){
            mINotificationResponseListener.onNotificationResponse(notification);
        }
    }

    @Override
    public void onNoNotificationPermission() {
        if(mINotificationResponseListener != null){
            mINotificationResponseListener.onNoNotificationPermission();
        }
    }

    @Override
    public void start(AbstractNotificationSource.INotificationResponseListener listener) {
        Log.i(TAG, "start");
        mINotificationResponseListener = listener;
        // The AncsService must exist before the sources start reporting, because sendMessage
        // dereferences mAncsService. Each call to start opens another server and appends three
        // more sources.
        initAncs(mContext);
        initNotificationSources(mContext);
        // Checked again now that a listener is set, so it learns of missing notification access.
        startNLService();
    }

    @Override
    public void updateFilter(String key, boolean isReceive) {
        // These filter methods delegate to mNotificationSelector, which is null until init has
        // run.
        mNotificationSelector.updateFilter(key, isReceive);
    }

    @Override
    public boolean isReceiveNotification(String key) {
        return mNotificationSelector.isReceive(key);
    }

    @Override
    public void addINotifyAddListener(NotifyFilter.INotifyAddListener listener) {
        mNotificationSelector.addINotifyAddListener(listener);
    }

    @Override
    public List<NotificationItem> getNotificationItems() {
        return mNotificationSelector.getNotificationItems();
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
        mNotificationSelector = new NotifyFilter(context);
        // This runs before start sets the listener; start checks again for its listener.
        startNLService();
    }

    private static class Singleton {
        private static NotificationManager mInstance = new NotificationManager();
    }

    /**
     * Each source gets this manager as its response listener and shares one filter, so all sources
     * read the same per-key receive flags.
     */
    private void initNotificationSources(Context context) {
        mAbstractNotificationSources.add(new PhoneCallNotificationSource(context, NotificationManager.this, mNotificationSelector));
        mAbstractNotificationSources.add(new SMSNotificationSource(context, NotificationManager.this, mNotificationSelector));
        mAbstractNotificationSources.add(new AppNotificationSource(context, NotificationManager.this, mNotificationSelector));
    }

    private void initAncs(Context context) {
        BLEServer bleServer = new BLEServer(context);
        bleServer.openServer();
        // The service is assembled from the UUIDs constants: the service itself, the
        // notification-source, control-point and data-source characteristics, and the CCCD
        // descriptor.
        mAncsService = new AncsService(UUIDs.ANCSUUIDs.SERVICE,
                UUIDs.ANCSUUIDs.NOTIFICATION_SOURCE, UUIDs.ANCSUUIDs.CONTROL_POINT, UUIDs.ANCSUUIDs.DATA_SOURCE,
                UUIDs.DescriptorUUIDs.CCCD);
        bleServer.addService(mAncsService);
    }

    private void sendMessage(Notification notify) {
        mAncsService.addNotification(notify);
    }

    private void startNLService() {
        Log.i(TAG, "startNLService");
        // An NLService that is already running is left alone, and no permission callback fires.
        if (!ServiceUtil.isServiceRunning(mContext, NLService.class.getName())) {
            String pkgName = mContext.getPackageName();
            // The setting lists enabled listeners as flattened component names joined by ':', for
            // example "a.b/.X:c.d/.Y", which splits into two names.
            final String flat = Settings.Secure.getString(mContext.getContentResolver(),
                    "enabled_notification_listeners");
            if (!TextUtils.isEmpty(flat)) {
                final String[] names = flat.split(":");
                for (int i = 0; i < names.length; i++) {
                    // A malformed entry gives null and is skipped.
                    final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                    if (cn != null) {
                        // Only the package is compared, so any component of this app in the list
                        // counts as granted access and stops the scan.
                        if (TextUtils.equals(pkgName, cn.getPackageName())) {
                            Log.i(TAG, "bindService");
                            // From Android O onward, a service started this way must call
                            // startForeground soon after it starts.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mContext.startForegroundService(new Intent(mContext, NLService.class));
                            } else {
                                mContext.startService(new Intent(mContext, NLService.class));
                            }
                            return;
                        }
                    }
                }
            }
            // Reached when the setting is empty or names no component of this app. During init the
            // listener is still null, so nobody is told.
            if (mINotificationResponseListener != null) {
                mINotificationResponseListener.onNoNotificationPermission();
            }
        }else{
            Log.i(TAG, "nlservice is running");
        }
    }
}
