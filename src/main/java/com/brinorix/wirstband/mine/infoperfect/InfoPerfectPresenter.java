/*
 * Drives the profile-editing screen. It loads the cached user from shared preferences and fills
 * the page with display strings and picker lists. On save it copies the page's inputs back into
 * that same user and runs a background save task. setPage needs the context and user that
 * initContext sets. Height and weight are stored multiplied by 1000 and shown as whole numbers
 * with unit strings. startPhotoZoom turns a picked image URI into a file path for the crop screen.
 */
package com.brinorix.wirstband.mine.infoperfect;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.domain.usecase.SaveInfoTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.ImageUtil;
import com.brinorix.wirstband.webservice.ResponseCode;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/presenter/info_perfect")
public class InfoPerfectPresenter extends BasePresenter implements IInfoPerfectPresenter {

    private static final String TAG = InfoPerfectPresenter.class.getSimpleName();

    private IInfoPerfectPage mIInfoPerfectPage;
    private Context mContext;

    /**
     * Performs the save through the use-case handler; it is obtained from the factory in
     * initContext.
     */
    private SaveInfoTask mSaveInfoTask;

    /**
     * Derived from the stored user in initPersionInfo, with defaults for empty fields;
     * initPickerInfos uses them as the starting selections.
     */
    private String mOriginSex;
    private String mOriginHeight;
    private String mOriginWeight;
    private String mOriginCity;
    private String mOriginNickName;
    private String mOriginBirthday;

    /**
     * Cached user from shared preferences; updpateUserInfo writes inputs into this same object
     * before saving.
     */
    private UserBean mUserbean;

    /**
     * A null result from updpateUserInfo means a message was already shown or no user is cached,
     * so nothing is sent.
     */
    @Override
    public void saveInfo() {
        UserBean userBean = updpateUserInfo();
        if (userBean != null) {
            mIInfoPerfectPage.showLoadingDialog();
            UseCaseHandler.getInstance().
                    execute(mSaveInfoTask, new SaveInfoTask.RequestValues(userBean),
                            new UseCase.UseCaseCallback<SaveInfoTask.ResponseValue>() {
                                @Override
                                public void onSuccess(SaveInfoTask.ResponseValue response) {
                                    mIInfoPerfectPage.hideLoadingDialog();
                                    if (response != null) {
                                        // Only the success code navigates to the main screen; any
                                        // other code is turned into text by ResponseCode.getMsg.
                                        if (response.getResponse().getCode().equals(ResponseCode.SUCCESS.getCode())) {
                                            mIInfoPerfectPage.gotoMainActivity();
                                            mIInfoPerfectPage.showMessage(mContext.getString(R.string.yf_save_success));
                                        } else {
                                            mIInfoPerfectPage.showMessage(ResponseCode.getMsg(
                                                    mContext, response.getResponse().getCode()));
                                        }
                                    }
                                }

                                @Override
                                public void onError() {
                                    mIInfoPerfectPage.hideLoadingDialog();
                                    mIInfoPerfectPage.showMessage(mContext.getString(R.string.error_0000));
                                }
                            });
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mUserbean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replacing the bean drops any edits that were written into the old object but never
        // saved.
        mUserbean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    @Override
    protected void initContext(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        mSaveInfoTask = TaskFactory.getSaveInfoTask();
        mUserbean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    @Override
    public void setPage(IInfoPerfectPage page) {
        mIInfoPerfectPage = page;
        // Order matters: initPersionInfo re-reads the user and fills the mOrigin fields that
        // initPickerInfos then reads.
        initStatus();
        initPersionInfo();
        initPickerInfos();
    }

    @Override
    public void startPhotoZoom(Uri uri) {
        String originPath = "";

        // A URI with an authority is resolved through the content resolver; one without is treated
        // as a direct file path.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                originPath = ImageUtil.getPathByKitKat(mContext, uri);
            } else {
                // Before KitKat the path comes from the DATA column of the first row, and the
                // cursor is closed whether or not a row was found.
                Cursor cursor = mContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    originPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            // An unresolved path is reported as missing storage permission instead of opening the
            // crop screen.
            if (TextUtils.isEmpty(originPath)) {
                mIInfoPerfectPage.showMessage(mContext.getString(R.string.no_storage_permission));
            } else {
                mIInfoPerfectPage.gotoImageCropActivity(originPath);
            }
        } else if (new File(originPath = uri.getPath()).exists()) {
            mIInfoPerfectPage.gotoImageCropActivity(originPath);
        }
    }

    //##########################private method#########################

    private void initStatus() {
        // With no cached user, no mode or title is set. Zero target steps selects the next-step
        // view; any other count selects the save view.
        if (mUserbean != null) {
            if (mUserbean.getTargetSteps() == 0) {
                mIInfoPerfectPage.showNextStepView();
                mIInfoPerfectPage.showTitle(mContext.getString(R.string.set_title));
            } else {
                mIInfoPerfectPage.showSaveView();
                mIInfoPerfectPage.showTitle(mContext.getString(R.string.setting_user_information));
            }
        }
    }

    private void initPickerInfos() {

        List<IInfoPerfectPage.PickInfoSource> pickInfoSources = new ArrayList<>();
        // The raw sex values are "0" and "1", shown through packageSex; the selection comes from
        // mOriginSex, so "1" shows the female text.
        pickInfoSources.add(new IInfoPerfectPage.PickInfoSource(packageSex("0"), "0"));
        pickInfoSources.add(new IInfoPerfectPage.PickInfoSource(packageSex("1"), "1"));
        mIInfoPerfectPage.updateSexPickerInfo(new IInfoPerfectPage.PickerInfo(
                new IInfoPerfectPage.PickInfoSource(packageSex(mOriginSex), mOriginSex),
                pickInfoSources));

        pickInfoSources = new ArrayList<>();
        // Years run from 1930 through the current calendar year inclusive, so the list gains one
        // entry each year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1930; i <= year; i++) {
            pickInfoSources.add(new IInfoPerfectPage.PickInfoSource(packageBirthday(i + ""), i + ""));
        }
        mIInfoPerfectPage.updateBirthdayPickerInfo(new IInfoPerfectPage.PickerInfo(
                new IInfoPerfectPage.PickInfoSource(mOriginBirthday, mOriginBirthday)
                , pickInfoSources));

        pickInfoSources = new ArrayList<>();
        // Heights 100 to 255 inclusive give 156 entries.
        for (int i = 100; i <= 255; i++) {
            pickInfoSources.add(new IInfoPerfectPage.PickInfoSource(packageHeight(i + ""), i + ""));
        }
        mIInfoPerfectPage.updateHeightPickerInfo(new IInfoPerfectPage.PickerInfo(
                new IInfoPerfectPage.PickInfoSource(packageHeight(mOriginHeight), mOriginHeight)
                , pickInfoSources));


        // Sent only when a user is cached, since the range depends on its weight unit: unit 1
        // gives 67 to 450 (384 entries), any other unit 30 to 205 (176 entries).
        if (mUserbean != null) {
            pickInfoSources = new ArrayList<>();
            if (mUserbean.getWeightUnit() == 1) {
                for (int i = 67; i <= 450; i++) {
                    pickInfoSources.add(new IInfoPerfectPage.PickInfoSource(packageWeight(i + ""), i + ""));
                }
            } else {
                for (int i = 30; i <= 205; i++) {
                    pickInfoSources.add(new IInfoPerfectPage.PickInfoSource(packageWeight(i + ""), i + ""));
                }
            }
            mIInfoPerfectPage.updateWeightPickerInfo(new IInfoPerfectPage.PickerInfo(
                    new IInfoPerfectPage.PickInfoSource(packageWeight(mOriginWeight), mOriginWeight)
                    , pickInfoSources));
        }

    }

    /**
     * Re-reads the stored user, derives the mOrigin values and pushes them to the page as display
     * text; with no stored user, the page and mOrigin fields are left as they were.
     */
    private void initPersionInfo() {
        mUserbean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (mUserbean != null) {
            mOriginNickName = mUserbean.getNickname();
            // An empty birthday defaults to the year "1980", and an empty sex defaults to "0",
            // which packageSex shows as male.
            mOriginBirthday = (TextUtils.isEmpty(mUserbean.getBirthday())) ? "1980" : mUserbean.getBirthday();
            mOriginSex = (TextUtils.isEmpty(mUserbean.getSex())) ? "0" : mUserbean.getSex();
            // stature and weight are stored scaled by 1000
            mOriginHeight = "" + ((mUserbean.getStature() == 0) ? 170 : mUserbean.getStature() / 1000);
            // Zero means unset and gives 170 or 60. Otherwise integer division drops the fraction,
            // so a stored weight of 72500 becomes "72".
            mOriginWeight = "" + ((mUserbean.getWeight() == 0) ? 60 : mUserbean.getWeight() / 1000);
            mOriginCity = (TextUtils.isEmpty(mUserbean.getCity())) ? "广东-深圳" : mUserbean.getCity();
            String photo = mUserbean.getHeadPicUrl();
            mIInfoPerfectPage.updateName(mOriginNickName);
            if (!TextUtils.isEmpty(mOriginSex)) {
                mIInfoPerfectPage.updateSex(packageSex(mOriginSex));
            }
            if (!TextUtils.isEmpty(mOriginBirthday)) {
                mIInfoPerfectPage.updateBirthday(packageBirthday(mOriginBirthday));
            }
            if (!TextUtils.isEmpty(mOriginWeight)) {
                mIInfoPerfectPage.updateWeight(packageWeight(mOriginWeight));
            }
            if (!TextUtils.isEmpty(mOriginHeight)) {
                mIInfoPerfectPage.updateHeight(packageHeight(mOriginHeight));
            }
            if (!TextUtils.isEmpty(photo)) {
                // The stored value is a file name appended to the head-picture base URL, which the
                // "wristband.api.url" setting names as it names the API's.
                mIInfoPerfectPage.updateHeadPic(
                        System.getProperty("wristband.api.url", "http://headpics.example/") + photo);
            }
            if (!TextUtils.isEmpty(mOriginCity)) {
                mIInfoPerfectPage.updateCity(mOriginCity);
            }
        }
    }

    /**
     * Copies the inputs into the cached user and returns it. The name is checked first, so a
     * rejected name returns null with a message and leaves the bean untouched; no cached user
     * returns null silently.
     */
    private UserBean updpateUserInfo() {
        if (mUserbean != null) {
            if (TextUtils.isEmpty(mIInfoPerfectPage.getInputName())) {
                mIInfoPerfectPage.showMessage(mContext.getString(R.string.nickname_null));
                return null;
            } else if (mIInfoPerfectPage.getInputName().length() >= 30) {
                mIInfoPerfectPage.showMessage(mContext.getString(R.string.nickname_lenth));
                return null;
            } else {
                mUserbean.setNickname(mIInfoPerfectPage.getInputName());
            }
            // A head picture is attached only when the path names an existing file.
            if (!TextUtils.isEmpty(mIInfoPerfectPage.getHeadPicPath())) {
                File file = new File(mIInfoPerfectPage.getHeadPicPath());
                if (file.exists()) {
                    mUserbean.setHeadPic(file);
                }
            }
            if (!TextUtils.isEmpty(mIInfoPerfectPage.getInputBirthday())) {
                mUserbean.setBirthday(mIInfoPerfectPage.getInputBirthday());
            }
            if (!TextUtils.isEmpty(mIInfoPerfectPage.getInputSex())) {
                mUserbean.setSex(mIInfoPerfectPage.getInputSex());
            }
            // Parsed as a whole number and scaled by 1000, so "175" is stored as 175000;
            // Integer.valueOf throws NumberFormatException on text that is not an integer.
            if (!TextUtils.isEmpty(mIInfoPerfectPage.getInputHeight())) {
                Log.d("thtest", "Integer.valueOf(mIInfoPerfectPage.getInputHeight()) = " + Integer.valueOf(mIInfoPerfectPage.getInputHeight()));
                mUserbean.setStature(Integer.valueOf(mIInfoPerfectPage.getInputHeight()) * 1000);
            }
            if (!TextUtils.isEmpty(mIInfoPerfectPage.getInputWeight())) {
                Log.d("thtest", "Integer.valueOf(mIInfoPerfectPage.getInputWeight()) = " + Integer.valueOf(mIInfoPerfectPage.getInputWeight()));
                mUserbean.setWeight(Integer.valueOf(mIInfoPerfectPage.getInputWeight()) * 1000);
            }
            // Unlike the other fields, an empty city is not kept as stored but replaced by the
            // default city string resource.
            if (!TextUtils.isEmpty(mIInfoPerfectPage.getCityName())) {
                Log.d("thtestCity", "mIInfoPerfectPage.getCityName() = " + mIInfoPerfectPage.getCityName());
                mUserbean.setCity(mIInfoPerfectPage.getCityName());
            } else {
                mUserbean.setCity(mContext.getResources().getString(R.string.yf_default_city));
            }
            return mUserbean;
        } else {
            return null;
        }
    }

    /**
     * Only "0" maps to male; any other value, including null, maps to female.
     */
    private String packageSex(String sex) {
        return ("0".equals(sex)) ? mContext.getString(R.string.sex_male)
                : mContext.getString(R.string.sex_female);
    }

    /**
     * Appends the unit resource to the raw number; packageWeight and packageBirthday do the same
     * with kilograms and years.
     */
    private String packageHeight(String height) {
        return height + mContext.getResources().getString(R.string.unit_cm);
    }

    private String packageWeight(String weight) {
        return weight + mContext.getResources().getString(R.string.unit_kg);
    }

    private String packageBirthday(String birthday) {
        return birthday + mContext.getResources().getString(R.string.unit_year);
    }

}
