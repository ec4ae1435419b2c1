/*
 * Builds an app notification whose only texts are in a RemoteViews, runs NotifyExtractor on it and
 * checks the ANCS notification handed to the listener. The two texts become the title and the
 * trimmed message. The ID mixes the package name with the notification id, and the event is 0,
 * added.
 */
package com.brinorix.wirstband.module.notification;

import android.app.Application;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.module.notification.source.thirdapp.extrator.AbstractExtractor;
import com.brinorix.wirstband.module.notification.source.thirdapp.extrator.NotifyExtractor;
import com.brinorix.wirstband.protocols.v10.action.MusicInfoTransAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * An app's notification drawn with a RemoteViews: NLService's extractor reads the texts out of the
 * RemoteViews parcel (YFRemoteViews3 on this Android version) and makes the ANCS notification.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AppNotificationExtractorTest {

    @Test
    public void remoteViewsTextsBecomeTitleAndMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // simple_list_item_2 has text1 and text2. text1 carries the title, and text2 the message,
        // padded with spaces to show that they are trimmed.
        RemoteViews views = new RemoteViews(app.getPackageName(), android.R.layout.simple_list_item_2);
        views.setTextViewText(android.R.id.text1, "Bob");
        views.setTextViewText(android.R.id.text2, " See you at six ");
        android.app.Notification posted = new android.app.Notification();
        posted.contentView = views;
        // Posted as package com.tencent.mm with notification id 3; both feed the expected ID.
        StatusBarNotification sbn = new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 3, null,
                1000, 0, posted, Process.myUserHandle(), null, 0L);

        // The list is read right after the call with no looper idle, so the callback has to come
        // during extractor.
        final List<Notification> extracted = new ArrayList<>();
        new NotifyExtractor(app).extractor(sbn, new AbstractExtractor.IExtractorListener() {
            // This notification carries no music info, so this callback does nothing.
            @Override
            public void onMusicExtractor(MusicInfoTransAction.MusicInfo musicInfo) {
            }

            @Override
            public void onNotificationExtractor(Notification notification) {
                extracted.add(notification);
            }
        });

        Notification received = extracted.get(0);
        assertEquals("Bob", received.getContent().getTitle());
        assertEquals("See you at six", received.getContent().getMessage());
        // The package name's hash XORed with the notification id 3.
        assertEquals("com.tencent.mm".hashCode() ^ 3, received.getContent().getId());
        // Category 4, the ANCS Social category, is what this package is given.
        assertEquals(4, received.getContent().getCategoryId());
        assertEquals("com.tencent.mm", received.getContent().getPackageName());
        assertEquals(0, received.getEventId());
    }
}
