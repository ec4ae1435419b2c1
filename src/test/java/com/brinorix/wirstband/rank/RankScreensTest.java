package com.brinorix.wirstband.rank;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.rank.rankfragment.RankFragment;
import com.brinorix.wirstband.rank.userprofile.UserProfileActivity;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rank tab shows the banners the server publishes, and another user's profile, opened as the
 * friend search and the world ranking open it, shows that user's career.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenters and their repositories are made against this server
@Config(instrumentedPackages = "com.brinorix.wirstband.rank.ownsandbox")
public class RankScreensTest extends ApiServerSupport {

    @Test
    public void theRankTabShowsThePublishedBanners() throws Exception {
        signUp("ann@example.com", "secret1");
        // the rank tab asks for banners of type 0 for app type 7
        server.publishBanner(0, 7, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        server.publishBanner(0, 7, new byte[]{(byte) 0x89, 'P', 'N', 'G'});

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankFragment rank = new RankFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank).commitNow();
        ConvenientBanner<?> banner = rank.getView().findViewById(R.id.cbBanner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitUntil(() -> pages.getChildCount() == 2);

        // each page's picture is asked for at the address the server gave it
        for (int i = 0; i < 2; i++) {
            SimpleDraweeView picture = (SimpleDraweeView) ((ViewGroup) pages.getChildAt(i)).getChildAt(0);
            String uri = "uri=" + server.baseUrl() + "files/banner/" + (i + 1) + ".png,";
            assertTrue(picture.getController().toString().contains(uri));
        }
    }

    @Test
    public void aStrangersProfileShowsTheirCareer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBean bob = saveProfile(signUp("bob@example.com", "secret2"), "Bob");
        uploadWalk(1234);

        signUp("cat@example.com", "secret3");
        UserProfileActivity.open(app, bob.getUserId(), UserProfileActivity.RELATION_STRANGER);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TextView name = profile.findViewById(R.id.nick_name);
        waitUntil(() -> "Bob".equals(name.getText().toString()));
        TextView activeDays = profile.findViewById(R.id.itemActiveDay).findViewById(R.id.option_value);
        assertEquals("1", activeDays.getText().toString());
        TextView bestDay = profile.findViewById(R.id.itemBestDay).findViewById(R.id.option_value);
        assertEquals("1234", bestDay.getText().toString());
    }
}
