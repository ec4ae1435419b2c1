// Stand-in for the PictureSelector library (the served build is AndroidX-based and does not fit
// this support-library app): picking pictures through the system picker, with the members the
// feedback screen calls. Own code, written from that caller.
package com.luck.picture.lib.config;

/**
 * Media kinds: 1 image, 2 video, 3 audio.
 */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /**
     * The kind of a MIME type such as "image/jpeg": 2 for video/*, 3 for audio/*, otherwise 1.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
