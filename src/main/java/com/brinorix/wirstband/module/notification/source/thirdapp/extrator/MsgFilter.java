/*
 * Decides whether an extracted notification is dropped, by matching its message against fixed
 * phrases and, for this app's own notifications, against further markers.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp.extrator;

import android.content.Context;
import android.text.TextUtils;

import com.brinorix.wirstband.utils.log.LogUtil;

public class MsgFilter {

    private static final String TAG=MsgFilter.class.getSimpleName();

    /**
     * Matched as case-sensitive substrings of the message, so one hit anywhere in the message
     * drops the notification.
     */
    private static String [] filterMsgs ={"Touch for more information","正在运行",
            ":下载","后台运行","正在下载","上次同步","发送通知消息","正在QQ电话","视频聊天中","轻击以继续",
            "语音聊天中","点击按钮立即同步数据","正在QQ视频电话","点击了解详情或停止应用","qqsport-sport",
            "Connected","Disconnected",".apk:","下载了","运行中","正在呼叫你","邀请你视频电话"};

    private String mMyAppPackageName;

    public MsgFilter(Context context){
        mMyAppPackageName = context.getPackageName();
    }

    /**
     * A null info or an empty message is never filtered, and the title is never checked.
     */
    public boolean isFilterMsg(AbstractExtractor.NotificationInfo info,String packageName){
        if(null==info || TextUtils.isEmpty(info.getMessage())){
            return false;
        }

        String msg = info.getMessage();
        for(String s:filterMsgs){
            if(msg.contains(s)){
                LogUtil.d(TAG,"filter msgContent:"+msg);
                return true;
            }
        }

        // Only notifications posted by this app's own package are also dropped when the message
        // contains "!!!" or a run of spaces.
        if(packageName.equals(mMyAppPackageName)){
            LogUtil.d(TAG,mMyAppPackageName+", msgContent:"+msg);
            if(msg.contains("!!!")||msg.contains("       ")){
                LogUtil.d(TAG,"filter msgContent:"+msg);
                return true;
            }
        }

        return false;
    }
}
