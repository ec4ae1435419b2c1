/*
 * Sends one person-info frame when started and reports whether the band accepted it. serialize
 * builds command 3 with sub-command 0x04, followed by the type and two data bytes given at
 * construction, and adds the checksum last.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

abstract class BasePersonInfoTransAction extends
		TransActionV10<Boolean> {

	private static final int SUB_SETTINGS_CMD_PERSON_INFO = 0x04;

	protected static final byte UPDATE_PERSON_INFO = 0x00;
	protected static final byte UPDATE_TARGET_STEPS = 0x01;
	protected static final byte UPDATE_TARGET_NOTI_TIME = 0x02;

	private byte mType;
	private byte mData3;
	private byte mData4;

	private boolean mOnReceive = false;

	BasePersonInfoTransAction(byte type, byte data3, byte data4) {
		mType = type;
		mData3 = data3;
		mData4 = data4;
	}

	@Override
	protected void onStart() {
		write(serialize());
	}

	@Override
	public Boolean parse() {
		return mOnReceive;
	}

	byte[] serialize() {
		byte[] cmd = new byte[20];
		cmd[0] = 3;
		cmd[1] = SUB_SETTINGS_CMD_PERSON_INFO;
		cmd[2] = mType;
		cmd[3] = mData3;
		cmd[4] = mData4;
		Verifier.addChecksumToEnd(cmd);
		return cmd;
	}

	@Override
	public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
		// True only when the header is valid for command 3, the checksum holds, the status byte is
		// 0 and byte 2 echoes 0x04. Any reply completes the exchange, so a rejected one leaves
		// parse() false.
		mOnReceive = Action.isResponseHeaderValid(data, 3)
				&& Verifier.isValidData(data)
				&& (data[1] & 0xFF) == 0
				&& (data[2] & 0xFF) == SUB_SETTINGS_CMD_PERSON_INFO;
		return TransAction.ReceiveResult.COMPLETED;
	}
}
