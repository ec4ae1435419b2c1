/*
 * Downloads one data set through the base download flow and keeps the payload reported valid.
 * requestData sends the request frame. receiveInfo and receiveData tell the base class which
 * incoming frames belong to it by their first byte, and isDataAvailable reads the length byte of
 * the info frame.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.protocols.v10.action.BaseDataSetDownloadTransAction;
import com.brinorix.wirstband.utils.Verifier;

public class SleepDataTransAction extends BaseDataSetDownloadTransAction<byte[]> {

    private byte[] mResultData;

    public SleepDataTransAction() {
        super(0xAE);
    }

    @Override
    protected void onReceiveDataSet(byte[] data, boolean valid, int reason) {
        // Invalid sets are dropped without clearing a stored one, so parse returns null when no
        // valid set arrived.
        if (valid) mResultData = data;
    }

    @Override
    protected void requestData() {
        byte[] cmd = new byte[20];
        cmd[0] = 45;
        Verifier.addChecksumToEnd(cmd);
        write(cmd);
    }

    @Override
    protected boolean receiveInfo(byte[] data) {
        return (data[0] & 0xff) == 0xAD;
    }

    @Override
    protected boolean receiveData(byte[] data) {
        return (data[0] & 0xff) == 46;
    }

    @Override
    protected DataSetAvailable isDataAvailable(byte[] data) {
        // Byte 2 is read unsigned. Lengths 0 and 1 each get their own flag pair, and any other
        // length falls to the default.
        int dataLength = data[2] & 0xff;
        DataSetAvailable available;
        switch (dataLength) {
            case 0:
                available = new DataSetAvailable(false, true, dataLength);
                break;
            case 1:
                available = new DataSetAvailable(true, true, dataLength);
                break;
            default:
                available = new DataSetAvailable(false, false, dataLength);
                break;
        }
        return available;
    }

    @Override
    public byte[] parse() {
        return mResultData;
    }
}
