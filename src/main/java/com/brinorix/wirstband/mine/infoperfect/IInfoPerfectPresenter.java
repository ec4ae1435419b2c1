package com.brinorix.wirstband.mine.infoperfect;

import android.net.Uri;

import com.brinorix.wirstband.base.IPresenter;

public interface IInfoPerfectPresenter extends IPresenter<IInfoPerfectPage> {
    /**
     * Validates the page input, then uploads it.
     */
    void saveInfo();

    /**
     * Resolves an image URI to a file path for cropping.
     */
    void startPhotoZoom(Uri uri);

    /**
     * Page lifecycle: each re-reads the stored user.
     */
    void onCreate();

    void onResume();

}
