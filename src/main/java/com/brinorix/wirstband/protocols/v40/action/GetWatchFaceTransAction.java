/*
 * Asks the device for three watch-face ids with a 0x0D command and stores them as hex strings. A
 * reply counts only if it has a valid 0x0D header, a valid checksum and a zero status byte;
 * otherwise parse returns null.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.Verifier;

public class GetWatchFaceTransAction extends TransActionV20<String[]> {

	private String[] mIds = null;

	@Override
	protected void onStart() {
		byte[] cmd = new byte[20];
		cmd[0] = (byte) 0x0D;
		Verifier.addChecksumToEnd(cmd);
		write(cmd);
	}

	@Override
	public String[] parse() {
		return mIds;
	}

	@Override
	public TransAction.ReceiveResult onReceive(byte[] data, int start, int length) {

		boolean success = Action.isResponseHeaderValid(data, 0x0D)
				&& Verifier.isValidData(data)
				&& ((data[1] & 0xFF) == 0);

		if (success) {
			String[] ids = new String[3];
			for (int i = 0; i < 3; i++) {
				int offset = 2 + i * 4;
				// Each id is a little-endian 32-bit word at offsets 2, 6 and 10, so bytes 78 56 34
				// 12 give "12345678".
				int temp = (data[offset + 0] & 0xFF)
						| (data[offset + 1] & 0xFF) << 8
						| (data[offset + 2] & 0xFF) << 16
						| (data[offset + 3] & 0xFF) << 24;
				ids[i] = String.format ("%08x", temp);
			}
			mIds = ids;
		}

		return TransAction.ReceiveResult.COMPLETED;
	}

	@Override
	public int getCmdEffectiveCount() {
		return 2;
	}
}
