package com.brinorix.wirstband.mine.messagelist;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.databinding.ActivityMessageListBinding;
import com.brinorix.wirstband.mine.beans.Message;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The message list shows what its presenter loads; a row's swipe menu agrees to the sender's
 * request or ignores the message through the presenter, which then removes the row.
 */
@RunWith(AppTestRunner.class)
public class MessageListActicityTest {

    @Test
    public void rowsAgreeOrIgnoreThroughThePresenter() {
        MessageListActicity page = Robolectric.buildActivity(MessageListActicity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        page.presenter = new IMessageListPresenter() {
            @Override public void loadMessageList() { }
            @Override public void agreeUserRequest(String phone, int index) { calls.add("agree " + phone + " " + index); }
            @Override public void ignoreUserRequest(int requestType, int friendId, int index) {
                calls.add("ignore " + requestType + " " + friendId + " " + index);
            }
            @Override public void setPage(MessageListActicity mPage) { }
            @Override public void init(android.content.Context context) { }
        };
        ActivityMessageListBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, b.layoutListEmpty.getVisibility());

        Gson gson = new Gson();
        page.updateMessageList(Arrays.asList(
                gson.fromJson("{\"id\":7,\"msgType\":1,\"inviterId\":\"u1\"}", Message.class),
                gson.fromJson("{\"id\":8,\"msgType\":2,\"inviterId\":\"u2\"}", Message.class)));
        ListAdapter adapter = b.lvMessage.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals(View.GONE, b.layoutListEmpty.getVisibility());

        menuButton(adapter, 0, b, MessageListActicity.MENU_AGREE).performClick();
        menuButton(adapter, 1, b, MessageListActicity.MENU_IGNORE).performClick();
        assertEquals("agree u1 0", calls.get(0));
        assertEquals("ignore 2 8 1", calls.get(1));

        page.updateMessageList(0);
        assertEquals(1, adapter.getCount());
    }

    /**
     * A row is the app's view followed by the menu, one button per item.
     */
    private static View menuButton(ListAdapter adapter, int position, ActivityMessageListBinding b, int index) {
        ViewGroup row = (ViewGroup) adapter.getView(position, null, b.lvMessage);
        return ((ViewGroup) row.getChildAt(1)).getChildAt(index);
    }
}
