/*
 * Sends the user's height and then weight through person-info type 0x00, each cut to its low byte.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 设置用户的体重和身高
 */
class WeightHeightTransAction extends BasePersonInfoTransAction {

    WeightHeightTransAction(int height, int weight) {
        super((byte) 0x00, (byte) height, (byte) weight);
    }

    @Override
    public int getCmdEffectiveCount() {
        return 9;
    }
}
