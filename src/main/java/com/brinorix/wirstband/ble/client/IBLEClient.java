package com.brinorix.wirstband.ble.client;

import android.content.Context;

import com.brinorix.wirstband.ble.BtDevice;
import com.brinorix.wirstband.ble.client.channel.NotificationChannel;
import com.brinorix.wirstband.ble.client.channel.ReadChannel;
import com.brinorix.wirstband.ble.client.channel.WriteChannel;

import java.util.UUID;

public interface IBLEClient {

    /**
     * DISCONNECTED, CONNECTING, CONNECTED (link up, channels being set up) and INITIALIZED
     * (channels ready) are link states, returned by getCurrState. ON and OFF are adapter states,
     * only passed to state listeners.
     */
    enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        INITIALIZED,
        ON,
        OFF,
    }

    /**
     * Called on the main thread. A link that ends before onInitialized(true) is reported once, as
     * onInitialized(false); one that ends later as onDisConnected.
     */
    interface IConnectionListener {
        void onConnected(BtDevice btDevice);

        void onDisConnected(BtDevice btDevice);

        void onInitialized(boolean res, BtDevice btDevice);
    }

    interface IStateListener {
        void onStateChanged(State state);
    }

    void init(Context context);

    void addConnectionListener(IConnectionListener listener);

    void addStateListener(IStateListener listener);

    void connect(String mac);

    void disconnect();

    State getCurrState();

    boolean isInitSuccess();

    void clearChannels();

    ReadChannel addReadChannel(UUID service, UUID characteristic);

    WriteChannel addWriteChannel(UUID service, UUID characteristic);

    NotificationChannel addNotificationChannel(UUID service, UUID characteristic, UUID descriptor,
                                               NotificationChannel.OnNotificationListener listener);
}
