/*
 * Sets the step target through person-info type 0x01 as low and high bytes: 8000 (0x1F40) goes as
 * 0x40, 0x1F.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 设置目标步数
 */
class TargetTransAction extends BasePersonInfoTransAction {

    TargetTransAction(int targetSteps) {
        super((byte) 0x01, (byte) targetSteps, (byte) (targetSteps >> 8));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 9;
    }
}
