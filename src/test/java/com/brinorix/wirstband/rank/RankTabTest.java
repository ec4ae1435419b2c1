package com.brinorix.wirstband.rank;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.loginregister.domain.usecase.LoginTask;
import com.brinorix.wirstband.mine.domain.usecase.FetchMessageTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.rank.domain.usecase.AgreeUserRequestTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendAddTask;
import com.brinorix.wirstband.rank.friendsearch.FriendSearchActivity;
import com.brinorix.wirstband.rank.userprofile.UserProfileActivity;
import com.brinorix.wirstband.rank.worldrank.WorldRankActivity;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rank tab of the main screen: the published banners, the friends' ranking by day, week and
 * month, the world ranking it opens, and the friend search, whose row opens a stranger's profile
 * that sends the stranger a friend request.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenters and their repositories are made against this server
@Config(instrumentedPackages = "com.brinorix.wirstband.rank.ownsandbox")
public class RankTabTest extends ApiServerSupport {

    @Test
    public void ranksFriendsAndTheWorldAndFindsAndAddsAStranger() throws Exception {
        server.publishBanner(0, 7, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        UserBean bob = signUp("bob@example.com", "secret1");
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "headPic.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        bob.setHeadPic(picture);
        String bobPicture = "uri=" + server.baseUrl() + "files/" + saveProfile(bob, "Bob").getHeadPicUrl() + ",";
        uploadWalk(1234);
        UserBean ann = saveProfile(signUp("ann@example.com", "secret2"), "Ann");
        UserBean dan = saveProfile(signUp("dan@example.com", "secret3"), "Dan");
        uploadWalk(2345);
        run(TaskFactory.getFriendAddTask(), new FriendAddTask.RequestValues(ann.getUserId()));
        run(TaskFactory.getLoginTask(), new LoginTask.RequestValues("ann@example.com", "secret2"));
        run(TaskFactory.getAgreeUserRequestTask(), new AgreeUserRequestTask.RequestValues(dan.getUserId()));

        View rank = openMainOn(MainFragment.TAB_RANK).get().findFragment(MainFragment.class)
                .getChildFragmentManager().findFragmentByTag(MainFragment.TAB_RANK).getView();

        // the banner's picture is asked for at the address the server gave it
        ViewPager banner = (ViewPager) ((ViewGroup) rank.findViewById(R.id.cbBanner)).getChildAt(0);
        waitUntil(() -> banner.getChildCount() == 1);
        String bannerUri = "uri=" + server.baseUrl() + "files/banner/1.png,";
        assertTrue(picture(((ViewGroup) banner.getChildAt(0)).getChildAt(0)).contains(bannerUri));

        // the day's, week's and month's friends' rankings hold Dan's walk and Ann
        ViewGroup periods = rank.findViewById(R.id.segment_tab_layout);
        ViewPager pages = rank.findViewById(R.id.viewpager);
        for (int i = 0; i < 3; i++) {
            periods.getChildAt(i).performClick();
            Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(i);
            waitUntil(() -> page.getView() != null
                    && rows(page.getView().findViewById(R.id.lv_rank)).equals(Arrays.asList("Dan 2345", "Ann 0")));
        }

        // the world ranking holds everyone, with Bob's picture
        rank.findViewById(R.id.layoutRankdetail).performClick();
        WorldRankActivity world = Robolectric.buildActivity(WorldRankActivity.class, started()).setup().get();
        ListView worldDay = world.findViewById(R.id.lv_rank);
        waitUntil(() -> rows(worldDay).equals(Arrays.asList("Dan 2345", "Bob 1234", "Ann 0")));
        View bobRow = worldDay.getAdapter().getView(1, null, worldDay);
        assertTrue(picture(bobRow.findViewById(R.id.fri_iv_photo)).contains(bobPicture));

        // a search by e-mail finds Bob, whose row opens his profile with his career and picture
        rank.findViewById(R.id.at_btn_right).performClick();
        FriendSearchActivity search = Robolectric.buildActivity(FriendSearchActivity.class, started()).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("bob@example.com");
        search.findViewById(R.id.btn_search).performClick();
        ListView found = search.findViewById(R.id.lv_friend);
        waitUntil(() -> found.getCount() == 1);
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.sfi_tv_name)).getText().toString());
        assertTrue(picture(row.findViewById(R.id.sfi_iv_photo)).contains(bobPicture));
        found.performItemClick(row, 0, 0);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, started()).setup().get();
        TextView bestDay = profile.findViewById(R.id.itemBestDay).findViewById(R.id.option_value);
        waitUntil(() -> "1234".equals(bestDay.getText().toString()));
        assertTrue(picture(profile.findViewById(R.id.user_head)).contains(bobPicture));

        // Add friend sends Bob a request from Ann
        TextView add = profile.findViewById(R.id.at_btn_right);
        add.performClick();
        waitUntil(() -> !add.isEnabled());
        run(TaskFactory.getLoginTask(), new LoginTask.RequestValues("bob@example.com", "secret1"));
        String messages = new Gson().toJson(run(TaskFactory.getFetchMessageTask(),
                new FetchMessageTask.RequestValues()).getMessageResponse().getResult());
        assertTrue(messages, messages.contains("\"inviterId\":\"" + ann.getUserId() + "\""));
    }

    /** The activity the app asked to start. */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Each ranking row as "name steps". */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.fri_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.fri_value)).getText().toString().replaceAll("\\D", ""));
        }
        return rows;
    }

    /** What Fresco was given for the picture view, its address among it. */
    private static String picture(View view) {
        return String.valueOf(((SimpleDraweeView) view).getController());
    }
}
