package com.brinorix.wirstband.ble.client.channel;

import com.brinorix.wirstband.ble.client.BLEClient;

/**
 * Writes one characteristic. write returns at once whether the write was handed to the link.
 */
public class WriteChannel extends BaseChannel<WriteChannel.OnWriteListener> {

    private OnWriteListener mOnWriteListener;

    public WriteChannel(ChannelAttribute channelAttribute) {
        super(channelAttribute);
    }

    /**
     * False when there is no link, the band lacks the characteristic or the stack refused the
     * write (for instance while another request is in flight).
     */
    public boolean write(byte[] data, OnWriteListener listener) {
        mOnWriteListener = listener;
        return BLEClient.getInstance().write(this, data);
    }

    @Override
    public OnWriteListener getChannelCallBack() {
        return mOnWriteListener;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.WRITE;
    }

    public interface OnWriteListener {
    }
}
