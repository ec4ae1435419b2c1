/*
 * Contract for the notification selection page: it receives the app list, the result of a sync and
 * a request to close. NotifyItem carries one app's name, package, choice and icon.
 */
package com.brinorix.wirstband.device.notification.view;

import android.graphics.drawable.Drawable;

import com.brinorix.wirstband.base.IBasePage;

import java.util.List;

public interface INotificationPage extends IBasePage {

    void updateNotifyList(List<NotifyItem> notifyItems);

    void onSyncResult(boolean isSuccess);

    void finishActivity();

    /**
     * One row of the app list; setSelect lets the page flip the choice in place before it hands
     * the changed items back to setNotify.
     */
    class NotifyItem {
        private String name; //APP的名称
        private String packageName; //包名
        private boolean isSelect; //是否接收通知
        private Drawable mIconDrawable; //图标

        public NotifyItem(String name, String packageName, boolean isSelect, Drawable iconDrawable) {
            this.name = name;
            this.packageName = packageName;
            this.isSelect = isSelect;
            mIconDrawable = iconDrawable;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public Drawable getIconDrawable() {
            return mIconDrawable;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
