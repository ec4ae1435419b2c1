package com.brinorix.wirstband.mine.infoperfect;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityInfoPerfectBinding;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.domain.usecase.VerifyTokenTask;
import com.brinorix.wirstband.mine.domain.usecase.SaveInfoTask;
import com.brinorix.wirstband.mine.targetset.TargetSettingActivity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.webservice.ApiServerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen through its presenter, against the API stand-in: it shows the stored
 * profile, and what is typed and picked is saved at the server; during registration the saved
 * profile leads on to the step target.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repository are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.mine.infoperfect.ownsandbox")
public class InfoPerfectActivityTest extends ApiServerSupport {

    @Test
    public void anEditedProfileIsSavedAndRegistrationGoesOnToTheStepTarget() throws Exception {
        saveProfile(signUp("ann@example.com", "secret1"), "Ann");

        Intent intent = new Intent().putExtra("isRegisting", true);
        InfoPerfectActivity info = Robolectric.buildActivity(InfoPerfectActivity.class, intent).setup().get();
        ActivityInfoPerfectBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        b.executePendingBindings();
        assertEquals("Ann", b.txtUserName.getText().toString());
        String cm = info.getString(R.string.unit_cm);
        assertEquals("170" + cm, b.textHeight.getText().toString());

        b.txtUserName.setText("Ann\uD83D\uDE00ie"); // the name field drops emoji
        // the height list runs from 100 cm
        b.layoutHeight.performClick();
        ListView heights = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        heights.performItemClick(null, 182 - 100, 0);
        b.executePendingBindings();
        assertEquals("182" + cm, b.textHeight.getText().toString());
        b.btnFinish.performClick();
        waitUntil(info::isFinishing);

        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(TargetSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRegisting", false));
        // the profile as the server now has it
        UserBean saved = run(TaskFactory.getVerifyTokenTask(), new VerifyTokenTask.RequestValues()).getUserBean();
        assertEquals("Annie", saved.getNickname());
        assertEquals(182000, saved.getStature());
        assertEquals(60000, saved.getWeight());
        assertEquals("Shenzhen", saved.getCity());

        // with the step target and a head picture saved, the personal tab opens the profile to edit
        saved.setTargetSteps(8000);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G'};
        File pic = new File(info.getFilesDir(), "headPic.png");
        Files.write(pic.toPath(), picture);
        saved.setHeadPic(pic);
        run(TaskFactory.getSaveInfoTask(), new SaveInfoTask.RequestValues(saved));
        InfoPerfectActivity edit = Robolectric.buildActivity(InfoPerfectActivity.class).setup().get();
        ActivityInfoPerfectBinding e = DataBindingUtil.getBinding(
                ((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(edit.getString(R.string.mine_save), e.btnFinish.getText().toString());
        // Fresco can't decode here: the address it is given, which the server answers with the picture
        String url = server.baseUrl() + ((UserBean) SPrefUtil.getObject("SP_USER_BEAN")).getHeadPicUrl();
        assertTrue(String.valueOf(e.btnHeadPic.getController()).contains(url));
        assertArrayEquals(picture, download(url));
    }
}
