/*
 * Loads an image and saves a bitmap for the image-crop page. The image path comes from the page's
 * launch Intent; the image is scaled, rotated by its stored orientation and then shown. saveImage
 * writes a bitmap as a PNG named headPic.png in a "picture" directory under external storage. It
 * passes the file path to the page, or shows an error when no path results. setPage starts loading
 * at once, so initContext must run first because the failure branch uses mContext.
 */
package com.brinorix.wirstband.loginregister.setup;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.utils.FileUtils;
import com.brinorix.wirstband.utils.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;

@Route(path = "/presenter/image_crop")
public class ImageCropPresenter extends BasePresenter implements IImageCropPresenter {

    private IImageCropPage mIImageCropPage;
    private Context mContext;

    @Override
    protected void initContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void setPage(IImageCropPage ui) {
        this.mIImageCropPage = ui;
        // Loading starts as soon as the page is attached, because initData needs the page's
        // Intent.
        initData();
    }

    @Override
    public void saveImage(Bitmap bitmap) {
        String url = saveBitmap(bitmap);
        // saveBitmap returns null on every failure path, so a null or empty result means nothing
        // usable was written.
        if (!TextUtils.isEmpty(url)) {
            mIImageCropPage.finishImageCrop(url);
        } else {
            mIImageCropPage.showMessage(mContext.getString(R.string.error_0002));
        }
    }

    private String saveBitmap(Bitmap bmp) {
        String url = null;
        String dirUrl = Environment.getExternalStorageDirectory().getPath()
                + "/picture";
        // If the directory can't be created, url stays null and nothing is written.
        boolean isSuccess = FileUtils.createFileDir(dirUrl);
        if (isSuccess) {
            int permission = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                Log.d("thtesta", "无权限");
            } else {
                Log.d("thtesta", "无权限");
            }

            File file = FileUtils.createFile(dirUrl + "/headPic.png");
            FileOutputStream out = null;
            try {
                // Environment.getExternalStorageDirectory().getPath()为当前Android设备SD卡的路径
                out = new FileOutputStream(file.getPath());
                // PNG is a lossless format, so Bitmap.compress ignores the quality value 30 here.
                bmp.compress(Bitmap.CompressFormat.PNG, 30, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
                // A write error returns null, which makes saveImage show the error message instead
                // of finishing.
                return url;
            }
            // The path is recorded only after the stream has been written, flushed and closed
            // without an exception.
            url = file.getPath();
        }
        return url;
    }

    private void initData() {
        // The source image path is passed to this screen as the "path" Intent extra.
        String imageUrl = mIImageCropPage.getIntent().getStringExtra("path");
        Bitmap bitmap = ImageUtil.scaleBitmap(imageUrl);
        // When the image can't be decoded, the view is cleared with null and an error is shown.
        if (bitmap == null) {
            mIImageCropPage.showImage(null);
            mIImageCropPage.showMessage(mContext.getString(R.string.error_msg));
        } else {
            //获取图片角度
            int degreee = ImageUtil.getBitmapDegree(imageUrl);
            //旋转角度
            bitmap = ImageUtil.rotateBitmapByDegree(bitmap, degreee);

            mIImageCropPage.showImage(bitmap);
        }

    }

}
