package com.brinorix.wirstband.ble.client.channel;

/**
 * Base for a channel that keeps its ChannelAttribute and leaves subclasses to supply a callback of
 * type T and declare whether it reads, writes or receives notifications.
 */
public abstract class BaseChannel<T> {

    protected ChannelAttribute mChannelAttribute;

    public BaseChannel(ChannelAttribute channelAttribute) {
        mChannelAttribute = channelAttribute;
    }

    public ChannelAttribute getChannelAttribute() {
        return mChannelAttribute;
    }

    public abstract T getChannelCallBack();

    public abstract ChannelType getChannelType();

    public enum ChannelType {
        READ,
        WRITE,
        NOTIFICATION,
    }
}
