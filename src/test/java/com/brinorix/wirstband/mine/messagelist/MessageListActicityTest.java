package com.brinorix.wirstband.mine.messagelist;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityMessageListBinding;
import com.brinorix.wirstband.factory.TaskFactory;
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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * The message list through its presenter, against the API stand-in: it shows the invitations
 * sent to the user; a row's swipe menu agrees to one (the sender becomes a friend) or ignores it
 * (the message is deleted), and the row goes once the server has done it.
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

        // the main screen's personal tab carries the new-message point
        MainFragment main = new MainFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        ArrayList<View> personal = new ArrayList<>();
        main.getView().findViewsWithText(personal, host.getString(R.string.home_tab_personal),
                View.FIND_VIEWS_WITH_TEXT);
        // "Home" holds "Me" too; the personal tab comes last
        View point = ((View) personal.get(personal.size() - 1).getParent()).findViewById(R.id.view_tab_point);
        waitUntil(() -> point.getVisibility() == View.VISIBLE);

        MessageListActicity page = Robolectric.buildActivity(MessageListActicity.class).setup().get();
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
