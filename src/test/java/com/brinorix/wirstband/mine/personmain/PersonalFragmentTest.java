package com.brinorix.wirstband.mine.personmain;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityInfoPerfectBinding;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.MainFragment;
import com.brinorix.wirstband.loginregister.setup.ImageCropActivity;
import com.brinorix.wirstband.mine.infoperfect.InfoPerfectActivity;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab of the main screen shows the user's profile and career figures that its presenter
 * fetches from the API stand-in, and shows them again as saved on the profile page it opens.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repository are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.mine.personmain.ownsandbox")
public class PersonalFragmentTest extends ApiServerSupport {

    @Test
    public void showsTheProfileFromTheServerAndAsSavedOnTheProfilePage() throws Exception {
        saveProfile(signUp("ann@example.com", "secret1"), "Ann");
        uploadWalk(1234);
        ActivityController<MainActivity> main = openMainOn(MainFragment.TAB_PERSONAL);
        TextView name = main.get().findViewById(R.id.nick_name);
        waitUntil(() -> "Ann".equals(name.getText().toString()));
        TextView bestDay = main.get().findViewById(R.id.bestDay).findViewById(R.id.tv_value);
        assertEquals("1234", bestDay.getText().toString());

        // the profile row opens the profile page: a new name and a picture picked and cropped, saved
        main.get().findViewById(R.id.profile).performClick();
        main.pause();
        InfoPerfectActivity info = Robolectric.buildActivity(InfoPerfectActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ActivityInfoPerfectBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        b.txtUserName.setText("Annie");
        File picture = new File(info.getFilesDir(), "headPic.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        b.btnHeadPic.performClick();
        ShadowActivity page = shadowOf(info);
        page.receiveResult(page.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        page.receiveResult(page.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(ImageCropActivity.EXTRA_PATH, picture.getPath()));
        b.btnFinish.performClick();
        waitUntil(info::isFinishing);

        // back on the tab; Fresco is given the address of the head picture on the server
        main.resume();
        waitUntil(() -> "Annie".equals(name.getText().toString()));
        SimpleDraweeView portrait = main.get().findViewById(R.id.portrait);
        assertTrue(String.valueOf(portrait.getController()).contains("uri=" + server.baseUrl() + "files/"));
    }
}
