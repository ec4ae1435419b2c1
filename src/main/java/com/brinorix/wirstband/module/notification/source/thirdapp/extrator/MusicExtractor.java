/*
 * Delivers an extracted notification as music information, building a MusicInfo from message and
 * title and passing it to the listener's onMusicExtractor.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp.extrator;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;

public class MusicExtractor extends AbstractExtractor {

    private static final String TAG = MusicExtractor.class.getSimpleName();

    public MusicExtractor(Context context) {
        super(context);
    }

    /**
     * The message goes in the first MusicInfo argument and the title in the third, with an empty
     * string between them.
     */
    @Override
    protected void packageNotificationInfo(StatusBarNotification sourceNotifiCation,
                                           NotificationInfo info) {
        Log.i(TAG, "packageNotificationInfo info title:" + info.getTitle());
        Log.i(TAG, "packageNotificationInfo info message:" + info.getMessage());

        MusicInfoTransAction.MusicInfo musicInfo = new MusicInfoTransAction.MusicInfo(info.getMessage(), "",
                info.getTitle(), sourceNotifiCation.getPackageName());

        sendMusicInfo(musicInfo);
    }

    /**
     * The result is dropped when no listener was passed to the latest extractor call; subclasses
     * such as KuGouExtractor reuse this method.
     */
    protected void sendMusicInfo(MusicInfoTransAction.MusicInfo musicInfo) {
        if (null != mIExtractorListener) {
            mIExtractorListener.onMusicExtractor(musicInfo);
        }
    }

}
