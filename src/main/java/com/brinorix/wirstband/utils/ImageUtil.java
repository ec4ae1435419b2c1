/*
 * Helpers for a picked picture: they turn a document, content or file Uri into a file path, decode
 * that file with subsampling, read its EXIF rotation and rotate a bitmap by a given angle. Every
 * method is static and keeps no state, so they can be chained in that order, from path to upright
 * bitmap. Failures in lookups and decoding give null, or 0 for the angle, rather than an
 * exception.
 */
package com.brinorix.wirstband.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.IOException;

public class ImageUtil {

    /**
     * Longest side the decoded picture may keep; larger pictures are subsampled by powers of two.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 按比例缩小图片后解码。Null when the file cannot be decoded.
     */
    public static Bitmap scaleBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // If the file cannot be decoded, both sizes are -1, so the loop is skipped and the second
        // decode returns null.
        int longest = Math.max(options.outWidth, options.outHeight);
        // The size doubles while the halved side still reaches 1280. For 4000×3000: 4000/2 = 2000
        // ≥ 1280 gives 2, then 4000/4 = 1000 stops, so the result is 2000×1500. Any side under
        // 2560 keeps size 1.
        while (longest / (inSampleSize * 2) >= MAX_SIDE) {
            inSampleSize *= 2;
        }
        // The real decode, with the chosen power-of-two size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 读取图片的旋转角度 (0, 90, 180 or 270) from its EXIF orientation; 0 when there is none.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL, which gives 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                // Normal and mirrored orientations all stay at 0.
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转。Returns the source bitmap itself when degree is 0; otherwise a
     * new bitmap, and the source is recycled.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // Multiples of 360, including 0 and -360, return the same object.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The true flag smooths the result. At 90 or 270 the sides swap, e.g. 1280×960 becomes
        // 960×1280.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return its source, and recycling that would break the bitmap being
        // returned.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * File path behind a content or file Uri picked on KitKat and later (documents of external
     * storage, downloads and media, plus plain content:// and file:// Uris). Null when the Uri
     * has no file path.
     */
    public static String getPathByKitKat(Context context, Uri uri) {
        // Document Uris come from the KitKat document picker; they are resolved by authority.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Example: "primary:DCIM/a.jpg" becomes external storage plus "/DCIM/a.jpg". Other
                // volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // The document id must be a number; anything else throws
                    // NumberFormatException, which gives null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Example: "image:42" queries the images table for _id 42.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unknown media type, or an id with no part after the colon, gives null.
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried as it is.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path.
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // The same _data column name is read for the image, video, audio and download tables.
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            // Any failure, such as a denied query or a missing column, ends in null.
            e.printStackTrace();
        } finally {
            // Runs on every path, the early return included, so the cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
