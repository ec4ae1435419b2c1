/*
 * Turns a music notification whose message reads "artist - track" into a MusicInfo and sends it
 * through MusicExtractor's delivery method.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp.extrator;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;

public class KuGouExtractor extends MusicExtractor {

    private static final String TAG = KuGouExtractor.class.getSimpleName();

    public KuGouExtractor(Context context) {
        super(context);
    }

    /**
     * Only the first two pieces of a split on "-" are used, each trimmed; missing pieces fall back
     * to the message for artist and the title for track. Example: "Adele - Hello" gives "Adele"
     * and "Hello", while "A-" splits to just "A", so the track comes from the title.
     */
    @Override
    protected void packageNotificationInfo(StatusBarNotification sourceNotifiCation,
                                           NotificationInfo info) {
        String artist=null;
        String track=null;
        if(!TextUtils.isEmpty(info.getMessage())&&info.getMessage().contains("-")){
            String temp[] = info.getMessage().split("-");
            for(int i=0;i<temp.length;i++){
                if(i==0){
                    artist=temp[i].trim();
                }else if(i==1){
                    track=temp[i].trim();
                }
            }
        }

        if(null==artist){
            artist=info.getMessage();
        }

        if(null==track){
            track=info.getTitle();
        }

        MusicInfoTransAction.MusicInfo musicInfo = new MusicInfoTransAction.MusicInfo(artist, "",
                track, sourceNotifiCation.getPackageName());
        sendMusicInfo(musicInfo);
    }
}
