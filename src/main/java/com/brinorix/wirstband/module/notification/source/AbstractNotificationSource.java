/*
 * Base for the notification sources: the constructor stores the context, listener and filter, runs
 * ARouter injection, then calls the subclass's init(), where each source registers its broadcast
 * receiver.
 */
package com.brinorix.wirstband.module.notification.source;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.module.notification.NotifyFilter;

public abstract class AbstractNotificationSource {

	protected Context mContext;
	protected INotificationResponseListener mINotificationResponseListener;
	protected NotifyFilter mINotifyFilter;

	public AbstractNotificationSource(Context context,
			INotificationResponseListener iPhoneCallResponseListener, NotifyFilter iNotifyFilter) {
		mContext = context;
		mINotificationResponseListener = iPhoneCallResponseListener;
		mINotifyFilter = iNotifyFilter;

		ARouter.getInstance().inject(this);
		// init() runs inside this constructor, before subclass field initializers and constructor
		// bodies, so a field set in init() must not also have a declared initializer, which would
		// overwrite it.
		init();
	}

	protected abstract void init();

	public interface INotificationResponseListener {
		void onNotificationResponse(Notification notification);

		void onNoNotificationPermission();
	}
}
