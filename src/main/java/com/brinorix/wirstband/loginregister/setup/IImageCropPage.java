/*
 * Page contract for the image-crop screen: it shows a bitmap, returns the saved file path, and
 * exposes its launch Intent, from which the presenter reads the "path" extra.
 */
package com.brinorix.wirstband.loginregister.setup;

import android.content.Intent;
import android.graphics.Bitmap;

import com.brinorix.wirstband.base.IBasePage;

public interface IImageCropPage extends IBasePage {

    void showImage(Bitmap bitmap);

    void finishImageCrop(String url);

    Intent getIntent();
}
