/*
 * The presenter drives the screen: it pushes display texts into six observable fields that the
 * layout binds to, and hands over the four PickerInfo objects the list dialogs work from. A row
 * click reads its picker at click time, shows its choices, and writes the choice into both the
 * picker and the row's field. The city is typed freely instead. A new head picture goes gallery,
 * presenter, crop screen, and back here. The getInput* methods give the presenter the pickers'
 * origin values rather than the texts shown.
 */
package com.brinorix.wirstband.mine.infoperfect;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityInfoPerfectBinding;
import com.brinorix.wirstband.loginregister.setup.ImageCropActivity;

import java.io.File;
import java.util.List;

/**
 * Profile screen: nickname, sex, birth year, height, weight, city and head picture. The presenter
 * fills the fields and the pickers' choices; each row opens a list of its picker's choices. Saving
 * hands the choices back to the presenter. Opened during registration ("isRegisting"), a saved
 * profile leads on to the step target; otherwise the screen closes.
 */
@Route(path = "/ui/account/info_perfect")
public class InfoPerfectActivity extends BaseActicity implements IInfoPerfectPage {

    /**
     * Request codes told apart in onActivityResult: 1 answers the gallery pick, 2 answers the crop
     * screen started through ARouter.
     */
    static final int REQUEST_PICK_IMAGE = 1;
    static final int REQUEST_CROP_IMAGE = 2;

    /**
     * Filled by the ARouter injector with the registered IInfoPerfectPresenter; onCreate calls it
     * straight away, so injection has to happen first.
     */
    @Autowired
    protected IInfoPerfectPresenter presenter;
    /**
     * Read by the injector from the extra of the same name; it decides where a finished save leads
     * and is passed on to the target screen.
     */
    @Autowired
    protected boolean isRegisting;

    private ActivityInfoPerfectBinding mBinding;

    /**
     * Start as "" so the bound views show blank text until the presenter fills them; the layout
     * reaches them through the getters at the end.
     */
    private final ObservableField<String> userName = new ObservableField<>("");
    private final ObservableField<String> sex = new ObservableField<>("");
    private final ObservableField<String> birthday = new ObservableField<>("");
    private final ObservableField<String> height = new ObservableField<>("");
    private final ObservableField<String> weight = new ObservableField<>("");
    private final ObservableField<String> city = new ObservableField<>("");

    /**
     * Set by the update*PickerInfo calls and null before them, in which case a row click does
     * nothing and the matching getInput* returns null.
     */
    private PickerInfo mSexPickerInfo;
    private PickerInfo mBirthdayPickerInfo;
    private PickerInfo mHeightPickerInfo;
    private PickerInfo mWeightPickerInfo;
    /**
     * Path of a newly cropped head picture; empty while the stored one is kept.
     */
    private String mHeadPicPath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_info_perfect);
        // Exposes this activity to the layout's binding expressions, which read the observable
        // fields through the public getters.
        mBinding.setInfoPerfectActivity(this);
        initView();
        // The presenter is shared: onCreate reads the stored user afresh, and setPage fills the
        // title, fields and pickers from it.
        presenter.onCreate();
        presenter.setPage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void initView() {
        // Only the left title button is used, and it closes the screen without saving anything.
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener pickHeadPic = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        };
        mBinding.layoutHeadpic.setOnClickListener(pickHeadPic);
        mBinding.btnHeadPic.setOnClickListener(pickHeadPic);
        mBinding.layoutSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker field is read when the row is clicked, not when the listener is made,
                // so a picker handed over after initView is still used.
                choose(mSexPickerInfo, sex);
            }
        });
        mBinding.layoutBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(mBirthdayPickerInfo, birthday);
            }
        });
        mBinding.layoutHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(mHeightPickerInfo, height);
            }
        });
        mBinding.layoutWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(mWeightPickerInfo, weight);
            }
        });
        mBinding.rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCity();
            }
        });
        mBinding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveInfo();
            }
        });
    }

    /**
     * Lists the picker's choices with the current one checked; a choice becomes the picker's
     * selection and the row's text.
     */
    private void choose(final PickerInfo pickerInfo, final ObservableField<String> field) {
        if (pickerInfo == null) {
            return;
        }
        final List<PickInfoSource> sources = pickerInfo.getPickInfoSources();
        // Builds the dialog texts in the sources' order, so a dialog index is also a sources
        // index. checked stays -1, meaning nothing is ticked, when no text matches the current
        // selection. With ["Male", "Female"] and selection "Female", checked becomes 1. The loop
        // does not stop at a match, so with repeated texts the last one is ticked.
        String[] items = new String[sources.size()];
        int checked = -1;
        for (int i = 0; i < items.length; i++) {
            items[i] = sources.get(i).getShowInfo();
            if (items[i].equals(pickerInfo.getSelectPickInfoSource().getShowInfo())) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String showInfo = sources.get(which).getShowInfo();
                        // The picker is told the chosen text, which keeps it in step for
                        // getInput*; the row's field gets the same text so the row shows it.
                        pickerInfo.setSelectPickInfoSource(showInfo);
                        field.set(showInfo);
                        // A single-choice list without buttons stays open, so the dialog is closed
                        // by hand once a choice is made.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void editCity() {
        final EditText editText = new EditText(this);
        // Starts from the current city so the user edits rather than retypes it.
        editText.setText(city.get());
        new AlertDialog.Builder(this)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored trimmed, and an empty entry is accepted as it is; Cancel leaves
                        // the city unchanged.
                        city.set(editText.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer is dropped for both request codes, so the stored picture
        // stays.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE && data.getData() != null) {
            // The picked image's Uri goes to the presenter to start cropping.
            presenter.startPhotoZoom(data.getData());
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            // An empty or missing path from the crop screen keeps the previous picture and leaves
            // mHeadPicPath as it was.
            String path = data.getStringExtra(ImageCropActivity.EXTRA_PATH);
            if (!TextUtils.isEmpty(path)) {
                // Kept so getHeadPicPath hands the new picture to the presenter, and shown at once
                // from the file.
                mHeadPicPath = path;
                updateHeadPic(path);
            }
        }
    }

    @Override
    public void showTitle(String title) {
        mBinding.includeTitle.atTvTitle.setText(title);
    }

    @Override
    public void showNextStepView() {
        // The same button reads "next" or "save" depending on which one the presenter asks for;
        // its click is always saveInfo.
        mBinding.btnFinish.setText(R.string.mine_next);
    }

    @Override
    public void showSaveView() {
        mBinding.btnFinish.setText(R.string.mine_save);
    }

    @Override
    public void updateSex(String sex) {
        this.sex.set(sex);
    }

    @Override
    public void updateBirthday(String birthday) {
        this.birthday.set(birthday);
    }

    @Override
    public void updateHeight(String height) {
        this.height.set(height);
    }

    @Override
    public void updateCity(String city) {
        this.city.set(city);
    }

    @Override
    public void updateWeight(String weight) {
        this.weight.set(weight);
    }

    @Override
    public void updateName(String name) {
        // A null name is stored as "" so getInputName never returns null; the other update methods
        // store what they are given.
        userName.set(name == null ? "" : name);
    }

    /**
     * Shows a picture on the server (an http address) through Fresco, or one stored on the phone.
     */
    @Override
    public void updateHeadPic(String headPicPath) {
        // Any address beginning with "http", https included, is loaded from the network. Anything
        // else must be an existing file, which is decoded at full size. A null path or a missing
        // file leaves the current picture.
        if (headPicPath != null && headPicPath.startsWith("http")) {
            mBinding.btnHeadPic.setImageURI(headPicPath);
        } else if (headPicPath != null && new File(headPicPath).exists()) {
            mBinding.btnHeadPic.setImageBitmap(BitmapFactory.decodeFile(headPicPath));
        }
    }

    @Override
    public String getCityName() {
        return city.get();
    }

    @Override
    public String getHeadPicPath() {
        return mHeadPicPath;
    }

    @Override
    public void gotoTargetSettingActivity() {
        // The flag is passed on so the target screen knows it is still part of registration.
        // Finishing removes this screen, so Back does not lead here.
        ARouter.getInstance().build("/ui/account/target_setting")
                .withBoolean("isRegisting", isRegisting)
                .navigation(this);
        finish();
    }

    /**
     * Called once the profile is saved. During registration the step target comes next.
     */
    @Override
    public void gotoMainActivity() {
        if (isRegisting) {
            gotoTargetSettingActivity();
        } else {
            finish();
        }
    }

    @Override
    public void gotoImageCropActivity(String path) {
        // Started for a result, so the cropped path returns to onActivityResult under
        // REQUEST_CROP_IMAGE.
        ARouter.getInstance().build("/ui/image_crop").withString(ImageCropActivity.EXTRA_PATH, path)
                .navigation(this, REQUEST_CROP_IMAGE);
    }

    @Override
    public String getInputName() {
        return userName.get();
    }

    @Override
    public String getInputBirthday() {
        return origin(mBirthdayPickerInfo);
    }

    @Override
    public String getInputSex() {
        return origin(mSexPickerInfo);
    }

    @Override
    public String getInputWeight() {
        return origin(mWeightPickerInfo);
    }

    @Override
    public String getInputHeight() {
        return origin(mHeightPickerInfo);
    }

    /**
     * The selected source's origin value, or null when the presenter has not yet handed the picker
     * over.
     */
    private static String origin(PickerInfo pickerInfo) {
        return pickerInfo == null ? null : pickerInfo.getSelectPickInfoSource().getOriginInfo();
    }

    @Override
    public void updateBirthdayPickerInfo(PickerInfo birthdayPickerInfo) {
        // Replacing a picker does not touch the row's text; the presenter sets that separately
        // through updateBirthday and the like.
        mBirthdayPickerInfo = birthdayPickerInfo;
    }

    @Override
    public void updateSexPickerInfo(PickerInfo sexPickerInfo) {
        mSexPickerInfo = sexPickerInfo;
    }

    @Override
    public void updateWeightPickerInfo(PickerInfo weightPickerInfo) {
        mWeightPickerInfo = weightPickerInfo;
    }

    @Override
    public void updateHeightPickerInfo(PickerInfo heightPickerInfo) {
        mHeightPickerInfo = heightPickerInfo;
    }

    @Override
    public void showLoadingDialog() {
        // Shown while a save is being submitted.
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

    /**
     * The getters return the same field objects each time, so the bindings observe the values the
     * dialogs and update methods set.
     */
    public ObservableField<String> getUserName() {
        return userName;
    }

    public ObservableField<String> getSex() {
        return sex;
    }

    public ObservableField<String> getBirthday() {
        return birthday;
    }

    public ObservableField<String> getHeight() {
        return height;
    }

    public ObservableField<String> getWeight() {
        return weight;
    }

    public ObservableField<String> getCity() {
        return city;
    }
}
