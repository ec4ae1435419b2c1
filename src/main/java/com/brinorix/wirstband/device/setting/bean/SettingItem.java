/*
 * Mutable model of one settings row: which setting it is, how it is drawn, and what text or state
 * it shows. Every setter returns this, so a row can be built in one chained expression.
 * BaseFeatureAdapter.updateItem copies option, valueResId and value from one instance into another
 * that has the same id.
 */
package com.brinorix.wirstband.device.setting.bean;

import com.brinorix.wirstband.device.setting.SettingConfig;
import com.brinorix.wirstband.device.setting.widgets.SettingViewType;

public class SettingItem {

    private SettingConfig.SettingId id;

    private SettingOption option;

    /**
     * Selects the row layout. Its ordinal becomes the RecyclerView view type, so it must be set
     * before the row is shown.
     */
    private SettingViewType type;

    /**
     * Free text for the row, such as the zero-padded "HH:mm" time that SettingPresenter writes
     * after a target reminder is set successfully.
     */
    private String value;

    private int titleResId;

    private int msgResId;

    /**
     * String resource for the row's value. SettingPresenter sets it to the left or right wear
     * label.
     */
    private int valueResId;

    private boolean isShowMore;

    public SettingConfig.SettingId getId() {
        return id;
    }

    public SettingItem setId(SettingConfig.SettingId id) {
        this.id = id;
        return this;
    }

    public SettingOption getOption() {
        return option;
    }

    public SettingItem setOption(SettingOption option) {
        this.option = option;
        return this;
    }

    public SettingViewType getType() {
        return type;
    }

    public SettingItem setType(SettingViewType type) {
        this.type = type;
        return this;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public SettingItem setTitleResId(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public int getMsgResId() {
        return msgResId;
    }

    public SettingItem setMsgResId(int msgResId) {
        this.msgResId = msgResId;
        return this;
    }

    public int getValueResId() {
        return valueResId;
    }

    public SettingItem setValueResId(int valueResId) {
        this.valueResId = valueResId;
        return this;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public SettingItem setShowMore(boolean showMore) {
        isShowMore = showMore;
        return this;
    }

    public String getValue() {
        return value;
    }

    public SettingItem setValue(String value) {
        this.value = value;
        return this;
    }
}
