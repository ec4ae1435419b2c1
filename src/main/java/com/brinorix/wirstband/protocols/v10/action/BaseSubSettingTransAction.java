/*
 * Sends one setting byte under a sub-command as the frame 3, sub-command, byte, checksum. The
 * result is true only for a reply with a valid header and checksum, status byte 0 and the same
 * sub-command echoed in byte 2.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

abstract class BaseSubSettingTransAction extends TransActionV10<Boolean> {

	private int mSubCmd;
	private byte mEnabled;
	private boolean mOnReceive = false;

	BaseSubSettingTransAction(int subCmd, byte enabled) {
		mSubCmd = subCmd;
		mEnabled = enabled;
	}

	/**
	 * Takes effect only if called before onStart, which serializes mEnabled into the frame.
	 */
	protected void setEnabled(byte enabled) {
		mEnabled = enabled;
	}

	@Override
	protected void onStart() {
		write(serialize());
	}

	@Override
	public Boolean parse() {
		return mOnReceive;
	}

	private byte[] serialize() {
		byte[] cmd = new byte[20];
		cmd[0] = 3;
		cmd[1] = (byte) (mSubCmd & 0xFF);
		cmd[2] = mEnabled;
		Verifier.addChecksumToEnd(cmd);
		return cmd;
	}

	@Override
	public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
		mOnReceive = Action.isResponseHeaderValid(data, 3)
				&& Verifier.isValidData(data) && (data[1] & 0xFF) == 0
				&& (data[2] & 0xFF) == mSubCmd;
		return TransAction.ReceiveResult.COMPLETED;
	}

}
