package com.brinorix.wirstband.mine.messagelist;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TabHost;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityMessageListBinding;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.loginregister.domain.usecase.LoginTask;
import com.brinorix.wirstband.mine.domain.usecase.FetchMessageTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.rank.domain.usecase.FriendAddTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendListDayTask;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message list, opened from the Me tab of the main screen, against the API stand-in: it shows
 * the invitations sent to the user; a row's swipe menu agrees to one (the sender becomes a friend)
 * or ignores it (the message is deleted), and the row goes once the server has done it; back on
 * the main screen, the tab's new-message point is gone.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repositories are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.mine.messagelist.ownsandbox")
public class MessageListActicityTest extends ApiServerSupport {

    @Test
    public void anInvitationAgreedToMakesAFriendAndOneIgnoredIsDeleted() throws Exception {
        UserBean bob = signUp("bob@example.com", "secret1");
        UserBean ann = signUp("ann@example.com", "secret2");
        run(TaskFactory.getFriendAddTask(), new FriendAddTask.RequestValues(bob.getUserId()));
        signUp("cid@example.com", "secret3");
        run(TaskFactory.getFriendAddTask(), new FriendAddTask.RequestValues(bob.getUserId()));
        run(TaskFactory.getLoginTask(), new LoginTask.RequestValues("bob@example.com", "secret1"));

        // the main screen's Me tab carries the new-message point; its icon opens the messages
        ActivityController<MainActivity> main = openMainOn(MainFragment.TAB_PERSONAL);
        TabHost tabs = main.get().findViewById(android.R.id.tabhost);
        View point = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getIndicatorAsView().findViewById(R.id.view_tab_point);
        waitUntil(() -> point.getVisibility() == View.VISIBLE);
        main.get().findViewById(R.id.iv_msg).performClick();
        main.pause();
        MessageListActicity page = Robolectric.buildActivity(MessageListActicity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ActivityMessageListBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        ListAdapter adapter = b.lvMessage.getAdapter();
        waitUntil(() -> adapter.getCount() == 2);
        assertEquals(View.GONE, b.layoutListEmpty.getVisibility());

        menuButton(adapter, 0, b, MessageListActicity.MENU_AGREE).performClick();
        waitUntil(() -> adapter.getCount() == 1);
        menuButton(adapter, 0, b, MessageListActicity.MENU_IGNORE).performClick();
        waitUntil(() -> adapter.getCount() == 0);
        assertEquals(View.VISIBLE, b.layoutListEmpty.getVisibility());
        // back on the main screen the point is gone
        b.title.atBtnLeft.performClick();
        main.resume();
        waitUntil(() -> point.getVisibility() == View.GONE);

        assertEquals(0, run(TaskFactory.getFetchMessageTask(), new FetchMessageTask.RequestValues())
                .getMessageResponse().getResult().size());
        // Bob's friends' ranking holds him and Ann, not the one he ignored
        Set<String> ranked = new TreeSet<>();
        for (JsonElement row : new Gson().toJsonTree(run(TaskFactory.getFrindListDayTask(),
                new FriendListDayTask.RequestValues()).getRankFriendResponse().getResult()).getAsJsonArray()) {
            ranked.add(row.getAsJsonObject().get("userId").getAsString());
        }
        assertEquals(new TreeSet<>(Arrays.asList(ann.getUserId(), bob.getUserId())), ranked);
    }

    /**
     * A row is the app's view followed by the menu, one button per item.
     */
    private static View menuButton(ListAdapter adapter, int position, ActivityMessageListBinding b, int index) {
        ViewGroup row = (ViewGroup) adapter.getView(position, null, b.lvMessage);
        return ((ViewGroup) row.getChildAt(1)).getChildAt(index);
    }
}
