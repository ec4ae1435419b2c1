package com.brinorix.wirstband.loginregister.setup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityCropViewBinding;

/**
 * Head picture crop: shows the picture named by the "path" extra (the presenter loads and turns
 * it upright), and on OK cuts the centred square out of it, which the presenter saves. The saved
 * file's path goes back to the caller as the "path" result extra.
 */
@Route(path = "/ui/image_crop")
public class ImageCropActivity extends BaseActicity implements IImageCropPage {

    public static final String EXTRA_PATH = "path";

    @Autowired
    protected IImageCropPresenter presenter;

    private ActivityCropViewBinding mBinding;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crop_view);
        mBinding.setImageCropActivity(this);
        mBinding.btnCropCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnCropOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBitmap != null) {
                    presenter.saveImage(centreSquare(mBitmap));
                }
            }
        });
        // setPage loads the picture named by the intent, so the image view must exist first.
        presenter.setPage(this);
    }

    static Bitmap centreSquare(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    @Override
    public void showImage(Bitmap bitmap) {
        mBitmap = bitmap;
        mBinding.ivCrop.setImageBitmap(bitmap);
    }

    @Override
    public void finishImageCrop(String url) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, url));
        finish();
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.yf_wait_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
