// Stand-in for the PictureSelector library (the served build is AndroidX-based and does not fit
// this support-library app): picking pictures through the system picker, with the members the
// feedback screen calls. Own code, written from that caller.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked picture: path is where it came from (a content URI), compressPath the file of its
 * compressed copy in the app's cache, pictureType its MIME type.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }
}
