/*
 * Sends a frame of command 3, a sub-command, an option byte and a value byte. The first reply
 * becomes a ValueResult holding a success flag and the value from byte 3. Success needs a valid
 * header and checksum, status byte 0, and byte 2 equal to the sub-command.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

public abstract class BaseSettingGetSetValueTransAction extends
		TransActionV10<BaseSettingGetSetValueTransAction.ValueResult> {

	private int mSubCmd;
	private int mOpt;
	private int mValue;

	private ValueResult mValueResult;

	BaseSettingGetSetValueTransAction(int subCmd, int opt, int value) {
		mSubCmd = subCmd;
		mOpt = opt;
		mValue = value;
	}

	@Override
	protected void onStart() {
		write(serialize());
	}

	@Override
	public ValueResult parse() {
		return mValueResult;
	}

	private byte[] serialize() {
		byte[] cmd = new byte[20];
		cmd[0] = 3;
		// Only the low byte of subCmd, opt and value is sent.
		cmd[1] = (byte) (mSubCmd & 0xFF);
		cmd[2] = (byte) mOpt;
		cmd[3] = (byte) mValue;
		Verifier.addChecksumToEnd(cmd);
		return cmd;
	}

	@Override
	public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
		boolean success = Action.isResponseHeaderValid(data, 3)
				&& Verifier.isValidData(data) && (data[1] & 0xFF) == 0
				&& (data[2] & 0xFF) == mSubCmd;
		// The value is read even on failure, so callers should check isSuccess before using it. A
		// sub-command above 255 can never match byte 2.
		int value = data[3] & 0xFF;

		mValueResult = new ValueResult(success, value);
		return TransAction.ReceiveResult.COMPLETED;
	}

	/**
	 * Inner, non-static class, so each instance keeps a reference to its enclosing action.
	 */
	public class ValueResult {

		private boolean isSuccess;
		private int value;

		public ValueResult(boolean success, int value) {
			this.isSuccess = success;
			this.value = value;
		}

		public boolean isSuccess() {
			return isSuccess;
		}

		public int getValue() {
			return value;
		}
	}
}
