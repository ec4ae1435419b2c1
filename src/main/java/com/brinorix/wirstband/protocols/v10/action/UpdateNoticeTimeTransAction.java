/*
 * Sets the band's reminder time through person-info type 0x02, with the hour and the minute sent
 * as one byte each.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 设置手环的提醒时间
 */
public class UpdateNoticeTimeTransAction extends BasePersonInfoTransAction {

    public UpdateNoticeTimeTransAction(int hour, int minute) {
        super((byte) 0x02, (byte) hour, (byte) minute);
    }


    @Override
    public int getCmdEffectiveCount() {
        return 9;
    }
}
