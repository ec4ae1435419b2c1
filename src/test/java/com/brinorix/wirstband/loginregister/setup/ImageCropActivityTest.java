/*
 * Builds the crop screen under Robolectric from a real PNG on disk, taps OK, then checks the
 * activity's result code, the returned path and the pixel size of the image written there.
 */
package com.brinorix.wirstband.loginregister.setup;

import android.app.Activity;
import android.content.Intent;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The crop screen shows the picture named by "path", and OK saves its centred square through the
 * presenter and hands the saved file back.
 */
@RunWith(AppTestRunner.class)
public class ImageCropActivityTest {

    /**
     * TemporaryFolder gives each run a fresh directory that JUnit deletes afterwards, so the
     * source picture never outlives the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesTheCentredSquareAndReturnsItsPath() throws Exception {
        File picture = folder.newFile("photo.png");
        // A blank 120×80 image: the shorter side is 80, so a centred square is 80×80 wide and
        // high.
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", picture);

        Intent intent = new Intent().putExtra("path", picture.getPath());
        // setup() runs create, start and resume, so the OK button exists before it is clicked.
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        crop.findViewById(R.id.btn_crop_ok).performClick();

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String saved = shadowOf(crop).getResultIntent().getStringExtra("path");
        // Only the suffix is checked, since the directory in front depends on where the app's
        // storage lives.
        assertTrue(saved.endsWith("/picture/headPic.png"));
        BufferedImage square = ImageIO.read(new File(saved));
        // Both sides equal the source's height of 80.
        assertEquals(80, square.getWidth());
        assertEquals(80, square.getHeight());
    }
}
