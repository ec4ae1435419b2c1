// Stand-in for the PictureSelector library (the served build is AndroidX-based and does not fit
// this support-library app): picking pictures through the system picker, with the members the
// feedback screen calls. Own code, written from that caller.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code of a pick started with forResult. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
