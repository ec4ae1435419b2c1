package com.brinorix.wirstband.base;

import android.graphics.Bitmap;

/**
 * One banner of /bandbiz/banners/list.do, shown by the rank page's ConvenientBanner.
 */
public class BannerEntity {

    /**
     * Full image URL, loaded by Fresco.
     */
    private String imgurl;

    /**
     * Shown while the image loads; null means the bundled banner drawable. Local only, so Gson
     * neither reads nor writes it.
     */
    private transient Bitmap placehodlerImage;

    public String getImgurl() {
        return imgurl;
    }

    public Bitmap getPlacehodlerImage() {
        return placehodlerImage;
    }
}
