/*
 * Keeps a per-package map that says whether each package's notifications should be received, and
 * persists the whole map through SPrefUtil under one key. On construction it loads the stored map.
 * When none is stored, it seeds every package on the notify and music white lists, plus the
 * phone-call and SMS keys, as enabled, and saves that map. updateFilter replaces a key's item and
 * saves the full map; for a key not seen before, it first tells each registered
 * INotifyAddListener. Unknown keys read as not received.
 */
package com.brinorix.wirstband.module.notification;

import android.content.Context;

import com.brinorix.wirstband.module.notification.bean.NotificationItem;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotifyFilter {
    private static final String TAG = NotifyFilter.class.getSimpleName();
    private static final String SP_NOTIFICATION_SELECTOR = "SP_NOTIFICATION_SELECTOR";
    private Context mContext;
    private HashMap<String, NotificationItem> mItemHashMap = new HashMap<>();
    private List<INotifyAddListener> mINotifyAddListeners = new ArrayList<>();

    private NotifyFilter() {
    }

    public NotifyFilter(Context context) {
        init(context);
    }

    public List<NotificationItem> getNotificationItems() {
        // Returns a new list in HashMap order, so the order is not stable. Adding to or removing
        // from the list leaves the map unchanged.
        List<NotificationItem> notificationItemList = new ArrayList<>(mItemHashMap.values());
        return notificationItemList;
    }

    public boolean isReceive(String key) {
        boolean isReceive = false;
        // A key missing from the map yields false, so its notifications are filtered out.
        if (mItemHashMap.containsKey(key)) {
            isReceive = mItemHashMap.get(key).isReceiveMessage();
        }
        return isReceive;
    }

    public void updateFilter(String key, boolean isReceive) {
        // A new item replaces any existing one rather than changing it in place.
        NotificationItem notificationItem = new NotificationItem(key, isReceive);
        // Listeners fire before the put, so during onAddNotify the new key is still absent from
        // the map.
        if (!mItemHashMap.containsKey(key)) {
            nofityItemAdd(notificationItem);
        }
        mItemHashMap.put(key, notificationItem);
        // The whole map is rewritten on every update, including when the flag did not change.
        SPrefUtil.putObject(SP_NOTIFICATION_SELECTOR, mItemHashMap);
    }

    public void addINotifyAddListener(INotifyAddListener listener) {
        // Duplicates are detected with equals, so registering the same listener twice has no
        // further effect.
        if (!mINotifyAddListeners.contains(listener)) {
            mINotifyAddListeners.add(listener);
        }
    }

    private void init(Context context) {
        this.mContext = context;

        // The stored object is cast to this map type; an object of another type under this key
        // would throw ClassCastException.
        HashMap<String, NotificationItem> map = (HashMap<String, NotificationItem>) SPrefUtil.getObject(SP_NOTIFICATION_SELECTOR);
        if (map == null) {
            NotificationItem notificationItem = null;
            // PHONE_CALL and SMS are also in the notify list, so the explicit puts after the loops
            // only overwrite those same keys, and the HashMap keeps one entry for each.
            for (int i = 0; i < WhiteList.getNotifyWhiteList().size(); i++) {
                notificationItem = new NotificationItem(WhiteList.getNotifyWhiteList().get(i), true);
                mItemHashMap.put(WhiteList.getNotifyWhiteList().get(i), notificationItem);
            }

            for (int i = 0; i < WhiteList.getMusicWhiteList().size(); i++) {
                notificationItem = new NotificationItem(WhiteList.getMusicWhiteList().get(i), true);
                mItemHashMap.put(WhiteList.getMusicWhiteList().get(i), notificationItem);
            }

            mItemHashMap.put(WhiteList.PHONE_CALL, new NotificationItem(WhiteList.PHONE_CALL, true));
            mItemHashMap.put(WhiteList.SMS, new NotificationItem(WhiteList.SMS, true));
            SPrefUtil.putObject(SP_NOTIFICATION_SELECTOR, mItemHashMap);
        } else {
            mItemHashMap = map;
        }
    }

    private void nofityItemAdd(NotificationItem notificationItem) {
        // The loop runs over a copy, so a listener that registers another listener during its
        // callback does not disturb the iteration.
        List<INotifyAddListener> listeners = new ArrayList<>(mINotifyAddListeners);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAddNotify(notificationItem);
        }
    }

    public interface INotifyAddListener {
        void onAddNotify(NotificationItem notifyItem);
    }
}
