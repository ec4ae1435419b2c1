/*
 * Supplies package-name lists that decide which apps' notifications are enabled by default and
 * which keys count as index-page items. getMusicWhiteList and getNotifyWhiteList build a new list
 * on every call, and NotifyFilter seeds its default map from both. PHONE_CALL and SMS serve as the
 * keys for calls and texts in the same package-keyed filter.
 */
package com.brinorix.wirstband.module.notification;

import com.brinorix.wirstband.App;

import java.util.ArrayList;
import java.util.List;

public class WhiteList {
    private final static String TAG = WhiteList.class.getSimpleName();
    public static final String WECHAT = "com.tencent.mm";
    public static final String FACE_BOOK = "com.facebook.katana";
    public static final String WHATS_APP = "com.whatsapp";
    public static final String GENIEWDIGET = "com.google.android.apps.genie.geniewidget";
    public static final String SKYPE = "com.skype.raider";
    public static final String TWITTER = "com.twitter.android";

    public static final String GM = "com.google.android.gm";
    public static final String KUGOU = "com.kugou.android";

    public static final String PHONE_CALL = "com.yf.smart.phone";
    public static final String SMS = "com.yf.smart.sms";

    /**
     * Each call returns a new mutable list, so a caller can change it without affecting anyone
     * else.
     */
    public static final List<String> getMusicWhiteList(){
        List<String> musiclist=new ArrayList<>();
        musiclist.add("com.oppo.music");
        musiclist.add("com.duomi.android.sony");
        musiclist.add("com.duomi.android");
        musiclist.add("cn.kuwo.player");
        musiclist.add("com.spotify.music");
        musiclist.add("com.android.bbkmusic");
        musiclist.add("com.ting.mp3.android");
        musiclist.add("com.ting.mp3.oemc.android");
        musiclist.add("com.baidu.music.pad");
        musiclist.add("com.kugou.android");
        musiclist.add("com.weloopx.music");
        musiclist.add("com.netease.cloudmusic");
        musiclist.add("com.tencent.qqmusic");
        return musiclist;
    }

    public static final List<String> getNotifyWhiteList(){
        List<String> strings = new ArrayList<>();
        strings.add("com.tencent.mobileqq");
        strings.add("com.tencent.mm");
        strings.add(PHONE_CALL);
        strings.add(SMS);
        // Needs App.getContext to return a Context; the app's own package is enabled by default
        // too.
        strings.add(App.getContext().getPackageName());
        return strings;
    }

    /**
     * An exact string match against four keys, using a list built fresh on every call; any other
     * package name returns false.
     */
    public static final boolean isInIndexPage(String packageName){
        List<String> strings = new ArrayList<>();
        strings.add(PHONE_CALL);
        strings.add(SMS);
        strings.add(WECHAT);
        strings.add("com.tencent.mobileqq");
        return strings.contains(packageName);
    }

}
