package com.brinorix.wirstband.ble.client.channel;

import com.brinorix.wirstband.ble.client.BLEClient;

/**
 * Reads one characteristic. Reads are queued with the client's other GATT requests and answered
 * on the main thread; without a link the listener gets onRead(false, null).
 */
public class ReadChannel extends BaseChannel<ReadChannel.OnReadListener> {

    private OnReadListener mOnReadListener;

    public ReadChannel(ChannelAttribute channelAttribute) {
        super(channelAttribute);
    }

    public void read(OnReadListener listener) {
        mOnReadListener = listener;
        BLEClient.getInstance().read(this, listener);
    }

    /**
     * The listener of the latest read.
     */
    @Override
    public OnReadListener getChannelCallBack() {
        return mOnReadListener;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.READ;
    }

    public interface OnReadListener {
        void onRead(boolean res, byte[] value);
    }
}
