/*
 * Presenter contract for the image-crop screen: it binds the page and saves a bitmap.
 */
package com.brinorix.wirstband.loginregister.setup;

import android.graphics.Bitmap;

import com.brinorix.wirstband.base.IPresenter;

public interface IImageCropPresenter extends IPresenter<IImageCropPage> {


    void saveImage(Bitmap bitmap);

}
