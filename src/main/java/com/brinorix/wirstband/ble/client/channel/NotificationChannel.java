package com.brinorix.wirstband.ble.client.channel;

/**
 * Receives what the band notifies on one characteristic. The client switches notifications on
 * (CCCD) while connecting and hands each value to the listener on the main thread.
 */
public class NotificationChannel extends BaseChannel<NotificationChannel.OnNotificationListener> {

    private final OnNotificationListener mOnNotificationListener;

    public NotificationChannel(ChannelAttribute channelAttribute, OnNotificationListener listener) {
        super(channelAttribute);
        mOnNotificationListener = listener;
    }

    @Override
    public OnNotificationListener getChannelCallBack() {
        return mOnNotificationListener;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.NOTIFICATION;
    }

    public interface OnNotificationListener {
        void onNotificationRecieved(byte[] value);
    }
}
