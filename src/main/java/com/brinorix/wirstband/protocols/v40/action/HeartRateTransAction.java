/*
 * Downloads one data set from the device as raw bytes through the base class's download flow,
 * passing 0x93 to its constructor. requestData sends a 0x12 request, and receiveInfo and
 * receiveData recognise packets starting with 0x92 and 0x13. onReceiveDataSet keeps an available
 * buffer, and parse returns it.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.protocols.v10.action.BaseDataSetDownloadTransAction;
import com.brinorix.wirstband.utils.Verifier;

public class HeartRateTransAction extends BaseDataSetDownloadTransAction<byte[]> {

	private byte[] mResultData;

    public HeartRateTransAction() {
        super(0x93);
    }

    @Override
    protected void onReceiveDataSet(byte[] receiveBuffer, boolean available,int bufferLength) {
        // An unavailable buffer leaves mResultData unchanged, which is null on a new instance.
        if (available){
            mResultData = receiveBuffer;
        }
    }

    @Override
    protected void requestData() {
		byte[] cmd = new byte[20];
		cmd[0] = (byte) 0x12;
		Verifier.addChecksumToEnd(cmd);
		write(cmd);
    }

    @Override
    protected boolean receiveInfo(byte[] data) {
        int header = data[0] & 0xFF;
        return header == 0x92;
    }

    @Override
    protected boolean receiveData(byte[] data) {
        int header = data[0] & 0xFF;
        return header == 0x13;
    }

    @Override
    protected DataSetAvailable isDataAvailable(byte[] data) {
        // Byte 2 picks the result: 0x00 gives (false, true), 0x01 gives (true, true), and any
        // other value gives (false, false).
        int available = data[2] & 0xFF;
        DataSetAvailable deviceInfo;
        switch (available) {
            case 0x00:
                deviceInfo = new DataSetAvailable(false, true, available);
                break;
            case 0x01:
                deviceInfo = new DataSetAvailable(true, true, available);
                break;
            default:
                deviceInfo = new DataSetAvailable(false, false, available);
                break;
        }
        return deviceInfo;
    }

    @Override
    public byte[] parse() {
        return mResultData;
    }
}
