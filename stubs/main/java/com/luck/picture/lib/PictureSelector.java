// Stand-in for the PictureSelector library (the served build is AndroidX-based and does not fit
// this support-library app): picking pictures through the system picker, with the members the
// feedback screen calls. Own code, written from that caller.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity).openGallery(kind)...forResult(code) starts a pick, and in
 * onActivityResult obtainMultipleResult(data) gives the selection: the preselected items followed
 * by the picked ones, up to the maximum, each copied into the cache as a JPEG of at most 1280 px
 * per side.
 */
public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    private static final int MAX_SIDE = 1280;

    /** The pick waiting for its answer; the system picker's result carries none of its settings. */
    static PictureSelectionModel sPending;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    /**
     * Shows the picture at position in the system viewer.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(media.getPath()), media.getPictureType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no viewer for " + media.getPath());
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel pick = sPending;
        sPending = null;
        List<LocalMedia> result = new ArrayList<>();
        if (pick == null) {
            return result;
        }
        result.addAll(pick.selectionMedia);
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        Context context = pick.activity.getApplicationContext();
        ContentResolver resolver = context.getContentResolver();
        for (Uri uri : uris) {
            if (result.size() >= pick.maxSelectNum) {
                break;
            }
            String type = resolver.getType(uri);
            LocalMedia media = new LocalMedia(uri.toString(), type == null ? "image/jpeg" : type);
            File copy = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + result.size() + ".jpg");
            try {
                compress(resolver, uri, copy);
                media.setCompressPath(copy.getAbsolutePath());
                result.add(media);
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + uri, e);
            }
        }
        return result;
    }

    private static void compress(ContentResolver resolver, Uri uri, File target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not a picture");
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            bitmap.recycle();
        }
    }
}
