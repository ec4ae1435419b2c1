/*
 * Notification listener that routes each posted notification to an extractor chosen by package
 * name. A static map, rebuilt in onCreate and extended when NotificationManager reports a newly
 * added item, links packages to extractors; onNotificationPosted looks one up when
 * NotificationManager allows that package. Extractors report back through onNotificationExtractor
 * or onMusicExtractor, which rebroadcast the result inside this app for AppNotificationSource to
 * pick up.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.module.notification.NotificationManager;
import com.brinorix.wirstband.module.notification.NotifyFilter;
import com.brinorix.wirstband.module.notification.WhiteList;
import com.brinorix.wirstband.module.notification.bean.NotificationItem;
import com.brinorix.wirstband.module.notification.source.thirdapp.extrator.AbstractExtractor;
import com.brinorix.wirstband.module.notification.source.thirdapp.extrator.KuGouExtractor;
import com.brinorix.wirstband.module.notification.source.thirdapp.extrator.MusicExtractor;
import com.brinorix.wirstband.module.notification.source.thirdapp.extrator.NotifyExtractor;
import com.brinorix.wirstband.module.notification.source.thirdapp.extrator.SkypeExtractor;
import com.brinorix.wirstband.module.notification.source.thirdapp.extrator.WhatsAppExtractor;
import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;

import java.util.HashMap;

public class NLService extends NotificationListenerService implements AbstractExtractor.IExtractorListener {
	private static final String TAG = NLService.class.getSimpleName();
	public static final String NLSERVICE_NOTIFICATION_RESULT = "com.intent.action.NLSERVICE_NOTIFICATION_RESULT";
	public static final String NLSERVICE_MUSIC_INFO_RESULT = "com.intent.action.NLSERVICE_MUSIC_INFO_RESULT";
	public static final String NLSERVICE_EXTRA = "com.intent.action.NLSERVICE_EXTRA";

	/**
	 * Static, so it is shared by every service instance and outlives any one of them; onCreate
	 * clears and refills it.
	 */
	private static HashMap<String, AbstractExtractor> mIExtractorHashMap = new HashMap<>();

	@Override
	public void onCreate() {
		super.onCreate();

		// 一定要有
		ARouter.getInstance().inject(this);
		// Filled before the add-listener is registered, so later additions land on an already
		// populated map.
		initIExtractorHashMap();

		NotificationManager.getInstance().addINotifyAddListener(new NotifyFilter.INotifyAddListener() {
			@Override
			public void onAddNotify(NotificationItem notificationItem) {
				// Only packages not yet mapped get a NotifyExtractor, so music and fixed-package
				// extractors are never replaced here.
				if (!mIExtractorHashMap.containsKey(notificationItem.getKey())) {
					mIExtractorHashMap.put(notificationItem.getKey(),
							new NotifyExtractor(getApplicationContext()));
				}
			}
		});

		Log.i(TAG, "NLService onCreate...");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG, "NLService onStartCommand...");
		final PackageManager pm = getApplicationContext().getPackageManager();
		// Disables and then re-enables this service's own component on every start command;
		// DONT_KILL_APP keeps the process alive through the toggle.
		pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NLService.class.getName()),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
		pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NLService.class.getName()),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onNotificationPosted(StatusBarNotification statusBarNotification) {
		Log.i(TAG, "NLService onNotificationPosted...");
		// Null notifications and empty package names are ignored before any lookup.
		if (statusBarNotification == null || TextUtils.isEmpty(statusBarNotification.getPackageName())) {
			return;

		}
		if (NotificationManager.getInstance().isReceiveNotification(statusBarNotification.getPackageName())) {
			// The extractor gets this service as its listener, so its results come back through
			// the two callbacks below.
			mIExtractorHashMap.get(statusBarNotification.getPackageName()).extractor(statusBarNotification, this);
		}
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		Log.i(TAG, "NLService onNotificationRemoved...");
	}

	private void initIExtractorHashMap() {
		// Later puts replace earlier ones: a package in both the notification items and the music
		// white list ends with a MusicExtractor, and the three fixed packages below end with their
		// own extractors whatever came before.
		mIExtractorHashMap.clear();
		for (int i = 0; i < NotificationManager.getInstance().getNotificationItems().size(); i++) {
			mIExtractorHashMap.put(NotificationManager.getInstance().getNotificationItems().get(i).getKey(),
					new NotifyExtractor(getApplicationContext()));
		}

		for (int i = 0; i < WhiteList.getMusicWhiteList().size(); i++) {
			mIExtractorHashMap.put(WhiteList.getMusicWhiteList().get(i),
					new MusicExtractor(getApplicationContext()));
		}

		mIExtractorHashMap.put("com.skype.raider", new SkypeExtractor(getApplicationContext()));
		mIExtractorHashMap.put("com.whatsapp", new WhatsAppExtractor(getApplicationContext()));
		mIExtractorHashMap.put("com.kugou.android", new KuGouExtractor(getApplicationContext()));


	}

	@Override
	public void onNotificationExtractor(Notification notification) {
		Intent intent = new Intent(NLSERVICE_NOTIFICATION_RESULT);
		// setPackage limits delivery to this app, which the not-exported receiver in
		// AppNotificationSource relies on.
		intent.setPackage(getPackageName());
		intent.putExtra(NLSERVICE_EXTRA, notification);
		sendBroadcast(intent);
	}

	@Override
	public void onMusicExtractor(MusicInfoTransAction.MusicInfo musicInfo) {
		// Music info uses its own action but the same extra key as notifications.
		Intent intent = new Intent(NLSERVICE_MUSIC_INFO_RESULT);
		intent.setPackage(getPackageName());
		intent.putExtra(NLSERVICE_EXTRA, musicInfo);
		sendBroadcast(intent);
	}
}
