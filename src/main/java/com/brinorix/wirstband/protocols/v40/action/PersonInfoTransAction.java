/*
 * Writes height, weight, age, target and sex to the device in one 0x03 settings frame with
 * sub-command 0x04. onStart sends whatever serialize returns. parse reports whether the last reply
 * was accepted.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.Verifier;

public class PersonInfoTransAction extends TransActionV20<Boolean> {

	protected static final int SUB_SETTINGS_CMD_PERSON_INFO = 0x04;

	protected int mHeight;
	protected int mWeight;
	protected int mAge;
	protected int mTarget;
	protected int mSex;

	private boolean mOnReceive = false;
	public static final byte GENDER_MALE = 0;
	public static final byte GENDER_FEMALE = 1;

	public PersonInfoTransAction(int height, int weight, int age, int target,
			int sex) {

		mHeight = height;
		mWeight = weight;
		mAge = age;
		mTarget = target;
		mSex = sex;

	}

	@Override
	protected void onStart() {
		write(serialize());
	}

	@Override
	public Boolean parse() {
		return mOnReceive;
	}

	protected byte[] serialize() {
		// Height, weight, age and sex keep only their low 8 bits. Target takes two bytes
		// little-endian, so 10000 (0x2710) becomes 10 27.
		byte[] cmd = new byte[20];
		cmd[0] = 0x03;
		cmd[1] = SUB_SETTINGS_CMD_PERSON_INFO;
		cmd[2] = (byte) mHeight;
		cmd[3] = (byte) mWeight;
		cmd[4] = (byte) mAge;
		cmd[5] = (byte) mTarget;
		cmd[6] = (byte) (mTarget >> 8);
		cmd[7] = (byte) mSex;

		Verifier.addChecksumToEnd(cmd);
		return cmd;
	}

	@Override
	public TransAction.ReceiveResult onReceive(byte[] data, int start, int length) {

		// Success also needs byte 2 to echo the 0x04 sub-command, besides a valid header, a valid
		// checksum and a zero status byte.
		mOnReceive = Action.isResponseHeaderValid(data, 0x03)
				&& Verifier.isValidData(data) && ((data[1] & 0xFF) == 0)
				&& ((data[2] & 0xFF) == SUB_SETTINGS_CMD_PERSON_INFO);
		return TransAction.ReceiveResult.COMPLETED;
	}

	@Override
	public int getCmdEffectiveCount() {
		return 9;
	}
}
