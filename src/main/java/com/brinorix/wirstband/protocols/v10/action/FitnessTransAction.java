/*
 * Downloads the device's fitness data as one raw byte array through the data-set download base
 * class. requestData sends command 0x05 with an auto-sync flag. Replies whose first byte is 133
 * count as info and those starting with 6 count as data. isDataAvailable reads the device's state
 * byte. The completed set arrives in onReceiveDataSet, and parse returns it.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.utils.Verifier;

/**
 * The class about get the device sport fitness data.
 */

public class FitnessTransAction extends BaseDataSetDownloadTransAction<byte[]> {

    private boolean mAutoSync = false;
    private byte[] mResultData;

    public FitnessTransAction(boolean autoSync) {
        super(134);
        mAutoSync = autoSync;
    }

    @Override
    protected void onReceiveDataSet(byte[] bytes, boolean success, int totalSize) {
        if (success) {
            // A failed set keeps the previous value, so parse returns null until some set has
            // succeeded.
            mResultData = bytes;
        }
    }

    @Override
    protected void requestData() {
        byte[] sendBuffer = new byte[20];
        sendBuffer[0] = (byte) (0x05 & 0xff);
        sendBuffer[1] = (byte) (mAutoSync ? 1 : 0);
        Verifier.addChecksumToEnd(sendBuffer);
        write(sendBuffer);
    }

    @Override
    protected boolean receiveInfo(byte[] buffer) {
        int cmd = 0xff & buffer[0];
        return cmd == 133;
    }

    @Override
    protected boolean receiveData(byte[] buffer) {
        int cmd = 0xff & buffer[0];
        return cmd == 6;
    }

    @Override
    protected DataSetAvailable isDataAvailable(byte[] buffer) {
        // The state byte at index 2 maps 0 to (false, true), 1 to (true, true) and any other value
        // to (false, false), each keeping the raw state.
        int state = buffer[2] & 0xff;
        DataSetAvailable dataOk;
        switch (state) {
            case 0:
                dataOk = new DataSetAvailable(false, true, state);
                break;
            case 1:
                dataOk = new DataSetAvailable(true, true, state);
                break;
            default:
                dataOk = new DataSetAvailable(false, false, state);
        }
        return dataOk;
    }

    @Override
    public byte[] parse() {
        return mResultData;
    }
}
