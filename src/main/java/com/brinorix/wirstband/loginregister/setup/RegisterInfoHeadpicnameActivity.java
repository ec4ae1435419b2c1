/*
 * Picking a picture takes two activity results in a row. A gallery pick returns under
 * REQUEST_PICK_IMAGE; its URI is turned into a file path and sent to the crop screen, whose result
 * comes back under REQUEST_CROP_IMAGE and is shown and kept in mHeadpicPath. Next checks the
 * nickname, writes the nickname and picture path into RegisterTempInfoUtil, then hands everything
 * stored there to presenter.saveInfo. The presenter answers through the page callbacks: loading
 * dialog, messages and moving on to the main screen.
 */
package com.brinorix.wirstband.loginregister.setup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityInfoHeadpicnameBinding;
import com.brinorix.wirstband.utils.ImageUtil;
import com.brinorix.wirstband.utils.RegisterTempInfoUtil;

/**
 * Last step of the registration flow: a head picture (picked from the gallery and cropped on the
 * crop screen) and a nickname. Finishing stores both and saves everything the steps collected
 * through the account-info presenter; a saved profile leads to the main screen.
 */
@Route(path = "/ui/account/register_info_headpicname")
public class RegisterInfoHeadpicnameActivity extends BaseActicity implements IAccountInfoPage {

    /**
     * The two request codes must differ, because onActivityResult tells the gallery result from
     * the crop result only by them.
     */
    static final int REQUEST_PICK_IMAGE = 1;
    static final int REQUEST_CROP_IMAGE = 2;

    @Autowired
    protected IAccountInfoPresenter presenter;

    private ActivityInfoHeadpicnameBinding mBinding;
    /**
     * Path of the cropped picture; empty while none is chosen.
     */
    private String mHeadpicPath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_info_headpicname);
        mBinding.setRegisterInfoHeadpicnameActivity(this);
        presenter.setPage(this);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.ivHeadpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
        mBinding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String nickname = mBinding.editNickname.getText().toString().trim();
        // An empty or all-space nickname stops here with a message, and nothing is stored.
        if (TextUtils.isEmpty(nickname)) {
            showToast(R.string.nickname_null);
            return;
        }
        RegisterTempInfoUtil.setNickName(getApplicationContext(), nickname);
        // Always stored, so the stored picture is never missing; an empty path sends no picture.
        RegisterTempInfoUtil.setHeadpic(getApplicationContext(), mHeadpicPath);
        // getInitUserInfo reads back everything the steps stored, including the two values just
        // written, so those writes must come first.
        presenter.saveInfo(RegisterTempInfoUtil.getInitUserInfo(getApplicationContext()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or one with no data, is ignored, and the current picture and
        // path stay as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE && data.getData() != null) {
            Uri uri = data.getData();
            String path = TextUtils.isEmpty(uri.getAuthority()) ? uri.getPath() : ImageUtil.getPathByKitKat(this, uri);
            if (TextUtils.isEmpty(path)) {
                // When no path comes back, the storage-permission message is shown and the crop
                // screen is not opened.
                showToast(R.string.no_storage_permission);
                return;
            }
            // The path goes to the crop screen under its own EXTRA_PATH key, and that screen's
            // result comes back under REQUEST_CROP_IMAGE.
            ARouter.getInstance().build("/ui/image_crop").withString(ImageCropActivity.EXTRA_PATH, path)
                    .navigation(this, REQUEST_CROP_IMAGE);
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            String path = data.getStringExtra(ImageCropActivity.EXTRA_PATH);
            // An empty result path leaves the earlier picture and path unchanged.
            if (!TextUtils.isEmpty(path)) {
                mHeadpicPath = path;
                // The whole file is decoded for display; if decodeFile cannot read it, it returns
                // null and the image view is cleared.
                mBinding.ivHeadpic.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }

    @Override
    public void gotoMainActivity() {
        ARouter.getInstance().build("/ui/account/main").navigation(this);
        // Finishing removes this step from the back stack, so going back from the main screen does
        // not return here.
        finish();
    }

    @Override
    public void showLoadingDialog() {
        // This screen shows a submitting text, not the wait text used on the other pages.
        showLoadDialogView(getString(R.string.submitting));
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
