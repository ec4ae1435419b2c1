package com.brinorix.wirstband.arouter;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.setup.IImageCropPage;
import com.brinorix.wirstband.loginregister.setup.IImageCropPresenter;
import com.brinorix.wirstband.loginregister.setup.ImageCropPresenter;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.json.JsonServiceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Routes that App's own ARouter.init finds: a presenter by path and by interface, and the JSON
 * service the injectors use for object extras.
 */
@RunWith(AppTestRunner.class)
public class ARouterRoutesTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void presenterByPathAndByTypeIsOneInitialisedProvider() {
        Object byPath = ARouter.getInstance().build("/presenter/image_crop").navigation();
        IImageCropPresenter byType = ARouter.getInstance().navigation(IImageCropPresenter.class);

        assertTrue(byPath instanceof ImageCropPresenter);
        assertSame(byPath, byType);

        // Without a "path" extra the presenter reports the load error through the context that
        // ARouter handed to init(Context).
        FakeCropPage page = new FakeCropPage();
        byType.setPage(page);
        assertEquals(1, page.images.size());
        assertNull(page.images.get(0));
        assertEquals(app.getString(R.string.error_msg), page.messages.get(0));
    }

    @Test
    public void objectExtraTravelsAsJsonThroughSerializationService() {
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        assertTrue(json instanceof JsonServiceImpl);

        UserBean bean = new UserBean();
        bean.setNickname("Ann");
        Postcard postcard = ARouter.getInstance().build("/ui/account/feedback_activity")
                .withObject("mUserBean", bean);
        String extra = postcard.getExtras().getString("mUserBean");

        assertEquals("Ann", json.json2Object(extra, UserBean.class).getNickname());
        assertNull(json.json2Object(null, UserBean.class));
    }

    private static class FakeCropPage implements IImageCropPage {
        final List<Bitmap> images = new ArrayList<>();
        final List<String> messages = new ArrayList<>();

        @Override
        public void showImage(Bitmap bitmap) {
            images.add(bitmap);
        }

        @Override
        public void finishImageCrop(String url) {
        }

        @Override
        public Intent getIntent() {
            return new Intent();
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoadingDialog() {
        }

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }
    }
}
