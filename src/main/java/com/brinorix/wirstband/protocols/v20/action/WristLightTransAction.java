/*
 * Switches the wrist-light setting with sub-command 0x7. Only displayEnabled reaches the frame, as
 * 1 or 0, and vibrateEnabled does not affect it.
 */
package com.brinorix.wirstband.protocols.v20.action;

public class WristLightTransAction extends BaseSubSettingTransAction {
    private static final int SUB_SETTINGS_CMD_WRIST_LIGHT_ENABLE = 0x7;

    public WristLightTransAction(boolean vibrateEnabled, boolean displayEnabled) {
        super(SUB_SETTINGS_CMD_WRIST_LIGHT_ENABLE, (byte) 0);
        setEnabled((byte) (displayEnabled ? 1 : 0));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
