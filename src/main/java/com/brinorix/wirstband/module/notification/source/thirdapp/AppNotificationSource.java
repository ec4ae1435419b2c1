/*
 * Relays results from NLService to the rest of the app. init() fetches the AudioManager and
 * registers one receiver for both NLService result actions; notification results go to the
 * base-class listener and music results are synced through the protocol manager. Nothing is
 * handled unless the BLE connection reports INITIALIZED.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.brinorix.wirstband.ble.client.IBLEClient;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.notification.NotifyFilter;
import com.brinorix.wirstband.module.notification.source.AbstractNotificationSource;
import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;

public class AppNotificationSource extends AbstractNotificationSource {

	private static final String TAG = AppNotificationSource.class.getSimpleName();

	private AudioManager mAudioManager;
	public AppNotificationSource(Context context, INotificationResponseListener notificationResponseListener, NotifyFilter iNotifyFilter) {
		super(context, notificationResponseListener, iNotifyFilter);
	}

	@Override
	protected void init() {
		Log.i(TAG, "start");

		// Must be set before the receiver is registered, since the music branch reads it on every
		// music broadcast.
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

		registerNLServiceBroadcast();
	}

	private void registerNLServiceBroadcast() {
		Log.i(TAG, "registerNLServiceBroadcast");
		BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.i(TAG, "onReceive getStatus() :" + ConnectManager.getInstance().getStatus());
				// Broadcasts that arrive while the connection is in any other state are dropped,
				// not queued.
				if (ConnectManager.getInstance().getStatus() != IBLEClient.State.INITIALIZED) {
					return;
				}
				switch (intent.getAction()) {
					case NLService.NLSERVICE_NOTIFICATION_RESULT:// 接收推送通知的结果
						// NLService puts both result types under the same extra key, so the action
						// decides which type is read.
						Notification noti = intent.getParcelableExtra(NLService.NLSERVICE_EXTRA);// 接收推送结果
						if (noti != null && mINotificationResponseListener != null) {
							mINotificationResponseListener.onNotificationResponse(noti);
						}
						break;
					case NLService.NLSERVICE_MUSIC_INFO_RESULT:// 接收音乐播放状态的结果
						MusicInfoTransAction.MusicInfo mi = intent.getParcelableExtra(NLService.NLSERVICE_EXTRA);
						// The current audio playback state is sent along with the track info; with
						// no protocol manager the info is dropped.
						if (mi != null && ProtocolFactory.getProtocolManager() != null) {
							// 发送蓝牙推送音乐播放信息
							ProtocolFactory.getProtocolManager().syncMusicInfo(mi, mAudioManager.isMusicActive()).
									execute(null);
						}
						break;
					default:
						break;
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NLService.NLSERVICE_NOTIFICATION_RESULT);
		intentFilter.addAction(NLService.NLSERVICE_MUSIC_INFO_RESULT);
		// From TIRAMISU on, the receiver is registered as not exported so other apps cannot send
		// to it; NLService sets this app's package on each intent, so its broadcasts still arrive.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(broadcastReceiver, intentFilter);
		}
	}
}
