package com.brinorix.wirstband.device.setting.widgets;

/**
 * Kinds of setting row: blank spacer, text row, or switch row.
 */
public enum SettingViewType {
    /**
     * 空格
     */
    space,

    /**
     * 文字
     */
    text,

    /**
     * 开关
     */
    toggle
}
