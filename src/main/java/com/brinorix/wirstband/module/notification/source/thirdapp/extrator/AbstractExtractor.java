/*
 * Turns a posted notification into a title and a message and hands them to a subclass. The
 * constructor picks one text-reading strategy for the running platform. extractor then reads the
 * expanded layout if present, else the normal layout, else the extras; it evens out the two
 * strings in correctText, drops them if MsgFilter matches, and otherwise calls
 * packageNotificationInfo. Each layout strategy walks the layout's text-setting actions in order,
 * keeps the first non-empty text as title and stacks later distinct texts into the message. The
 * listener is stored on each extractor call and read by subclasses when they deliver, so it must
 * be passed there.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp.extrator;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.brinorix.wirstband.module.notification.source.thirdapp.widget.YFHtcRemoteViews;
import com.brinorix.wirstband.module.notification.source.thirdapp.widget.YFRemoteViews2;
import com.brinorix.wirstband.module.notification.source.thirdapp.widget.YFRemoteViews3;
import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Subclasses decide what to build and deliver from the NotificationInfo; this class itself never
 * calls the listener.
 */
public abstract class AbstractExtractor {

    private static final String TAG = AbstractExtractor.class.getSimpleName();

    /**
     * Consulted after extraction and cleanup to decide whether a notification is dropped before
     * packageNotificationInfo runs.
     */
    private MsgFilter mMsgFilter;

    /**
     * Chosen once in the constructor from the SDK level and device maker, then used for every
     * notification this instance reads.
     */
    private Extractor mExtractor;

    /**
     * Overwritten by every extractor call and read by subclasses when delivering, so a result goes
     * to the listener passed in the current call.
     */
    protected IExtractorListener mIExtractorListener;

    /**
     * Mutable holder filled in stages: first by a layout strategy or the extras, then evened out
     * by correctText, then possibly rewritten by a subclass. Being an inner class, it can only be
     * created through an AbstractExtractor instance.
     */
    public class NotificationInfo {

        private String title;
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public AbstractExtractor(Context context) {
        mMsgFilter = new MsgFilter(context);
        // API 23 and up use one parcel layout, API 20 to 22 use another with a separate reader on
        // HTC devices, and anything older reads the actions by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mExtractor = new MarshmallowExtractor();
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if ("htc".equalsIgnoreCase(Build.MANUFACTURER)) {
                mExtractor = new HtcLollipopExtractor();
            } else {
                mExtractor = new LollipopExtractor();
            }
        } else {
            mExtractor = new KitKatExtractor();
        }
    }

    protected abstract void packageNotificationInfo(StatusBarNotification sourceNotifiCation,
                                                    NotificationInfo info);

    /**
     * Expects a non-null sourceNotifiCation; one whose getNotification is null produces no
     * callback at all.
     */
    public void extractor(StatusBarNotification sourceNotifiCation,
                          IExtractorListener listener) {
        mIExtractorListener = listener;
        Notification notification = sourceNotifiCation.getNotification();

        if (null != notification) {
            NotificationInfo info = new NotificationInfo();

            RemoteViews remoteViews = null;
            // When bigContentView is set, contentView is ignored even if it is also non-null.
            if (notification.bigContentView != null) {
                remoteViews = notification.bigContentView;
            } else {
                remoteViews = notification.contentView;
            }

            if (null != remoteViews) {
                // Any failure while parsing is only logged; whatever the strategy already stored
                // in info is still evened out, filtered and passed on.
                try {
                    mExtractor.onExtract(remoteViews, info);
                } catch (Throwable e) {
                    LogUtil.d(TAG,"extract error");
                }
            } else {
                // Without any RemoteViews, the extras are used instead. getString yields null when
                // EXTRA_TEXT holds a non-String CharSequence, such as styled text, which is why
                // the text is read again, and the title read, with getCharSequence.
                CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
                info.setTitle(title == null ? null : title.toString());
                info.setMessage(notification.extras.getString(Notification.EXTRA_TEXT));
                if (null == info.getMessage()) {
                    CharSequence cs=notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                    if(null!=cs) {
                        info.setMessage(cs.toString());
                    }
                }
            }
            // Runs for both the layout path and the extras path, so subclasses always receive
            // trimmed, mirrored text.
            correctText(info);

            // A filtered notification stops here, with no callback to the listener.
            if (!mMsgFilter.isFilterMsg(info,sourceNotifiCation.getPackageName())) {
                packageNotificationInfo(sourceNotifiCation, info);
            }
        }
    }

    /**
     * When one of title and message is empty it is copied from the other, then both are trimmed.
     * Example: title null and message " Hi " give title "Hi" and message "Hi"; when both are empty
     * nothing changes.
     */
    private void correctText(NotificationInfo info){

        if(TextUtils.isEmpty(info.getTitle())){
            if(!TextUtils.isEmpty(info.getMessage())){
                info.setTitle(info.getMessage());
            }
        }else if(TextUtils.isEmpty(info.getMessage())){
            info.setMessage(info.getTitle());
        }

        if(!TextUtils.isEmpty(info.getTitle())){
            info.setTitle(info.getTitle().trim());
        }

        if(!TextUtils.isEmpty(info.getMessage())){
            info.setMessage(info.getMessage().trim());
        }
    }

    /**
     * Puts the new text first, then a newline, then what was built so far. Example: "" then "a"
     * gives "a\n", then "b" gives "b\na\n"; the trailing newline is removed later by correctText.
     */
    @NonNull
    private String appendString(String ori, String append) {
        String ret = "";
        try {
            ret = ret + append + "\n" + ori;
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Each platform's parcel format has its own implementation; each implementation sets title and
     * message only while they are still null.
     */
    private interface Extractor {
        void onExtract(RemoteViews content, NotificationInfo contentInfo);
    }

    /**
     * Music subclasses deliver through onMusicExtractor and NotifyExtractor through
     * onNotificationExtractor.
     */
    public interface IExtractorListener {
        void onMusicExtractor(MusicInfoTransAction.MusicInfo musicInfo);

        void onNotificationExtractor(com.brinorix.wirstband.ble.server.ancs.notification.Notification notification);
    }

    /**
     * Mixes the package name's hash with the notification id by XOR. Example: "a".hashCode() is
     * 97, so id 3 gives 97 ^ 3 = 98.
     */
    private int getNotificationId(StatusBarNotification sourceNotifiCation) {
        int notificationID = sourceNotifiCation.getPackageName().hashCode()
                ^ sourceNotifiCation.getId();
        return notificationID;
    }


    /**
     * The parcel is recycled in the finally block as soon as YFRemoteViews3 has been built from
     * it, so p must not be read afterwards.
     */
    private class MarshmallowExtractor implements Extractor {

        @Override
        public void onExtract(RemoteViews content, NotificationInfo contentInfo) {
            Parcel p = Parcel.obtain();

            content.writeToParcel(p, 0);
            // writeToParcel leaves the position at the end of the data; rewinding to 0 lets the
            // reader parse from the start.
            p.setDataPosition(0);
            YFRemoteViews3 mRemoteViews;
            try {
                mRemoteViews = new YFRemoteViews3(p);
            } finally {
                p.recycle();
            }

            String str = "";

            // Only reflection actions named setText or setFormat are read, and their order in the
            // layout decides which text becomes the title.
            if (null != mRemoteViews.mActions && mRemoteViews.mActions.size() > 0) {
                for (YFRemoteViews3.Action action : mRemoteViews.mActions) {
                    if (action instanceof YFRemoteViews3.ReflectionAction) {
                        YFRemoteViews3.ReflectionAction reflectionAction = (YFRemoteViews3.ReflectionAction) action;
                        if ("setText".equals(reflectionAction.methodName)
                                || "setFormat".equals(reflectionAction.methodName)) {
                            if (null == reflectionAction.value) {
                                continue;
                            }
                            String temp = reflectionAction.value.toString();
                            if (!TextUtils.isEmpty(temp)) {
                                // The first non-empty text becomes the title; each later text is
                                // added to str unless str already contains it as a substring.
                                // Example: texts "Alice", "Hello", "Bye" give title "Alice" and
                                // str "Bye\nHello\n", which correctText trims to "Bye\nHello"; a
                                // later "Hell" would be skipped.
                                if (null == contentInfo.getTitle()) {
                                    contentInfo.setTitle(temp);
                                } else if (!TextUtils.isEmpty(temp) && !str.contains(temp)) {
                                    str = appendString(str, temp);
                                }
                            }
                        }
                    }
                }
            }

            // In the extractor flow info is newly created, so the message is still null here and
            // str, possibly empty, becomes the message.
            if (null == contentInfo.getMessage()) {
                contentInfo.setMessage(str);
            }
        }
    }

    /**
     * Same text selection as MarshmallowExtractor, rebuilding the parcel with YFRemoteViews2.
     */
    private class LollipopExtractor implements Extractor {
        @Override
        public void onExtract(RemoteViews content, NotificationInfo contentInfo) {
            Parcel p = Parcel.obtain();

            content.writeToParcel(p, 0);
            p.setDataPosition(0);
            YFRemoteViews2 mRemoteViews;
            try {
                mRemoteViews = new YFRemoteViews2(p);
            } finally {
                p.recycle();
            }

            String str = "";

            for (YFRemoteViews2.Action action : mRemoteViews.mActions) {
                if (action instanceof YFRemoteViews2.ReflectionAction) {
                    YFRemoteViews2.ReflectionAction reflectionAction = (YFRemoteViews2.ReflectionAction) action;
                    if ("setText".equals(reflectionAction.methodName)
                            || "setFormat".equals(reflectionAction.methodName)) {
                        if (null == reflectionAction.value) {
                            continue;
                        }
                        String temp = reflectionAction.value.toString();
                        if (!TextUtils.isEmpty(temp)) {
                            if (null == contentInfo.getTitle()) {
                                contentInfo.setTitle(temp);
                            } else if (!TextUtils.isEmpty(temp) && !str.contains(temp)) {
                                str = appendString(str, temp);
                            }
                        }
                    }
                }
            }

            if (null == contentInfo.getMessage()) {
                contentInfo.setMessage(str);
            }
        }
    }


    /**
     * Same text selection again, rebuilding the parcel with YFHtcRemoteViews.
     */
    private class HtcLollipopExtractor implements Extractor {
        @Override
        public void onExtract(RemoteViews content, NotificationInfo contentInfo) {
            Parcel p = Parcel.obtain();

            content.writeToParcel(p, 0);
            p.setDataPosition(0);
            YFHtcRemoteViews mRemoteViews;
            try {
                mRemoteViews = new YFHtcRemoteViews(p);
            } finally {
                p.recycle();
            }

            String str = "";

            for (YFHtcRemoteViews.Action action : mRemoteViews.mActions) {
                if (action instanceof YFHtcRemoteViews.ReflectionAction) {
                    YFHtcRemoteViews.ReflectionAction reflectionAction = (YFHtcRemoteViews.ReflectionAction) action;
                    if ("setText".equals(reflectionAction.methodName)
                            || "setFormat".equals(reflectionAction.methodName)) {
                        if (null == reflectionAction.value) {
                            continue;
                        }
                        String temp = reflectionAction.value.toString();
                        if (!TextUtils.isEmpty(temp)) {
                            if (null == contentInfo.getTitle()) {
                                contentInfo.setTitle(temp);
                            } else if (!TextUtils.isEmpty(temp) && !str.contains(temp)) {
                                str = appendString(str, temp);
                            }
                        }
                    }
                }
            }

            if (null == contentInfo.getMessage()) {
                contentInfo.setMessage(str);
            }
        }
    }


    /**
     * Chosen only below API 20; it reads the live RemoteViews' action list instead of rebuilding
     * the whole object from a parcel.
     */
    private class KitKatExtractor implements Extractor {

        /**
         * Reads the RemoteViews' private action list by reflection, writes each action
         * to a parcel and picks the text of "setText" and "setFormat" actions.
         */
        @Override
        public void onExtract(RemoteViews content, NotificationInfo contentInfo) {
            Field mActions = null;
            String str = "";

            // Any exception, such as a missing field or a parcel laid out differently than
            // expected, ends extraction silently; a title read before it stays in info, but the
            // message is set only if the loop finishes.
            try {
                mActions = content.getClass().getDeclaredField("mActions");
                mActions.setAccessible(true);
                ArrayList arrayList = (ArrayList<Parcelable>) mActions.get(content);
                for (Parcelable action : (ArrayList<Parcelable>) arrayList) {
                    Parcel parcel = Parcel.obtain();
                    // The finally block recycles each parcel even when continue skips the action.
                    try {
                    action.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);

                    // Actions whose first int is not 2 are skipped.
                    int tag = parcel.readInt();
                    if (tag != 2) {
                        continue;
                    }

                    // This int is read only to move past it to the method name.
                    parcel.readInt();

                    String methodName = parcel.readString();
                    if (null == methodName) {
                        continue;
                    } else if (methodName.equals("setText")) {

                        // One int is skipped before the CharSequence is read, and the text is
                        // trimmed.
                        parcel.readInt();

                        String temp = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString().trim();
                        if (null == contentInfo.getTitle()) {
                            contentInfo.setTitle(temp);
                        } else {
                            if (!TextUtils.isEmpty(temp) && !str.contains(temp)) {
                                str = appendString(str, temp);
                            }
                        }
                    } else if (methodName.equals("setFormat")) {
                        // Unlike setText, the string read here is neither trimmed nor checked for
                        // emptiness before it can become the title.
                        parcel.readInt();

                        String temp = parcel.readString();
                        if (null == contentInfo.getTitle()) {
                            contentInfo.setTitle(temp);
                        } else {
                            if (!TextUtils.isEmpty(temp) && !str.contains(temp)) {
                                str = appendString(str, temp);
                            }
                        }
                    }
                    } finally {
                        parcel.recycle();
                    }
                }
                // The message is set from str only if nothing set it earlier.
                if (null == contentInfo.getMessage()) {
                    contentInfo.setMessage(str);
                }
            } catch (Exception e) {

            }
        }
    }

}
