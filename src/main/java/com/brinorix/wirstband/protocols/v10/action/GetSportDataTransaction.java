/*
 * Declares a data-set download action whose hooks do nothing. It sends no request, treats no reply
 * as info or data, returns null for availability and parses to an empty array.
 */
package com.brinorix.wirstband.protocols.v10.action;

public class GetSportDataTransaction extends BaseDataSetDownloadTransAction<byte[]> {

    /**
     * The response code goes straight to the base class.
     */
    public GetSportDataTransaction(int responseCode) {
        super(responseCode);
    }

    @Override
    protected boolean receiveInfo(byte[] buffer) {
        return false;
    }

    @Override
    protected boolean receiveData(byte[] buffer) {
        return false;
    }

    @Override
    protected DataSetAvailable isDataAvailable(byte[] buffer) {
        return null;
    }

    @Override
    protected void onReceiveDataSet(byte[] bytes, boolean success, int totalSize) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    public byte[] parse() {
        return new byte[0];
    }

}
