/*
 * Signs up at the ApiServerSupport server, opens the feedback screen and answers its picker with
 * two freshly written PNGs. It then types the text, submits and waits for the finish toast.
 * Finally it reads back what the server recorded and downloads each picture URL it holds.
 */
package com.brinorix.wirstband.mine.feedback;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.webservice.ApiServerSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback with pictures: each picked picture is uploaded, and the text then goes to the API
 * stand-in with the URLs the server gave the pictures.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repositories are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.mine.feedback.ownsandbox")
public class FeedbackActivityTest extends ApiServerSupport {

    @Test
    public void feedbackWithTwoPicturesReachesTheServerWithBothUrls() throws Exception {
        signUp("ann@example.com", "secret1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        // the add tile opens the system picker, which answers with two pictures
        ((RecyclerView) feedback.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // The tile's click started an activity for result; its Intent is kept so receiveResult can
        // answer that same request.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // The pictures travel as ClipData items rather than in the Intent's data field, the form a
        // multi-select picker answers with: the first item comes from newRawUri, the second is
        // added to it.
        ClipData picked = ClipData.newRawUri("", picture(feedback, "first.png"));
        picked.addItem(new ClipData.Item(picture(feedback, "second.png")));
        Intent answer = new Intent();
        answer.setClipData(picked);
        // Delivers RESULT_OK to the activity's onActivityResult as if the picker had returned.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, answer);

        ((EditText) feedback.findViewById(R.id.feedback_editText)).setText("The band loses its connection.");
        feedback.findViewById(R.id.btn_submit).performClick();
        // Submission completes asynchronously, so the test polls for the finish toast instead of
        // asserting straight away.
        waitUntil(() -> feedback.getString(R.string.feedback_finish).equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one record: the text is posted once, not once per picture.
        assertEquals(1, server.feedback().size());
        JsonObject sent = server.feedback().get(0);
        assertEquals("The band loses its connection.", sent.get("description").getAsString());
        JsonArray urls = sent.getAsJsonArray("imgUrls");
        assertEquals(2, urls.size());
        // Distinct URLs show each picture got its own upload.
        assertNotEquals(urls.get(0), urls.get(1));
        for (int i = 0; i < 2; i++) {
            assertTrue(download(urls.get(i).getAsString()).length > 0);
        }
    }

    /**
     * Writes a blank 64×48 PNG into the cache directory and returns its file Uri; the quality of
     * 100 has no effect for the lossless PNG format.
     */
    private static Uri picture(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
