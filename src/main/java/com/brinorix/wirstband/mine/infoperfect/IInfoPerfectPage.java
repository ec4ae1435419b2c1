/*
 * Defines what a profile-editing screen offers its presenter: the presenter pushes titles, a mode
 * view, display strings and picker lists in, and reads the entered values back out when saving.
 * Each picker is a PickerInfo holding PickInfoSource entries, which pair displayed text with a raw
 * value.
 */
package com.brinorix.wirstband.mine.infoperfect;

import android.text.TextUtils;

import com.brinorix.wirstband.base.IBasePage;

import java.util.List;

public interface IInfoPerfectPage extends IBasePage {

    /**
     * Holds a picker's entries and the entry currently selected, keeping the given list reference
     * itself.
     */
    class PickerInfo {

        private PickInfoSource mSelectPickInfoSource;
        private List<PickInfoSource> mPickInfoSources;

        public PickerInfo(PickInfoSource selectPickInfoSource, List<PickInfoSource> pickInfoSources) {
            this.mSelectPickInfoSource = selectPickInfoSource;
            this.mPickInfoSources = pickInfoSources;
        }

        /**
         * Selects the first entry whose display text equals showInfo. Null or empty input, or no
         * match, leaves the selection unchanged. Because it matches on display text, a height
         * needs its unit suffix and not just "175".
         */
        public void setSelectPickInfoSource(String showInfo) {
            if (TextUtils.isEmpty(showInfo)) {
                return;
            }
            for (int i = 0; i < mPickInfoSources.size(); i++) {
                if (mPickInfoSources.get(i).getShowInfo().equals(showInfo)) {
                    this.mSelectPickInfoSource = mPickInfoSources.get(i);
                    break;
                }
            }
        }

        public PickInfoSource getSelectPickInfoSource() {
            return mSelectPickInfoSource;
        }

        public List<PickInfoSource> getPickInfoSources() {
            return mPickInfoSources;
        }


    }

    /**
     * Pairs shown text with its raw value; the presenter builds a height entry, for example, from
     * show text "170" plus the centimetre unit and origin "170".
     */
    class PickInfoSource {
        private String mShowInfo;
        private String mOriginInfo;

        public PickInfoSource(String showInfo, String originInfo) {
            this.mShowInfo = showInfo;
            this.mOriginInfo = originInfo;
        }

        public String getOriginInfo() {
            return mOriginInfo;
        }

        public String getShowInfo() {
            return mShowInfo;
        }

    }

    void showTitle(String title);

    void showNextStepView();

    void showSaveView();

    void updateSex(String sex);

    void updateBirthday(String birthday);

    void updateHeight(String height);

    void updateCity(String city);

    void updateWeight(String weight);

    void updateName(String name);

    void updateHeadPic(String headPicPath);

    String getCityName();

    String getHeadPicPath();


    void gotoTargetSettingActivity();

    void gotoMainActivity();

    void gotoImageCropActivity(String path);


    /**
     * An empty result means the stored value is kept. Height and weight are parsed with
     * Integer.valueOf, so they must be plain whole numbers.
     */
    String getInputName();

    String getInputBirthday();

    String getInputSex();

    String getInputWeight();

    String getInputHeight();

    void updateBirthdayPickerInfo(PickerInfo birthdayPickerInfo);

    void updateSexPickerInfo(PickerInfo sexPickerInfo);

    void updateWeightPickerInfo(PickerInfo weightPickerInfo);

    void updateHeightPickerInfo(PickerInfo heightPickerInfo);

}
