/*
 * Single entry point for scanning, connecting and Bluetooth state, layered over the BLEClient and
 * BLEScanner singletons. init must run first: it initializes the client, registers this object for
 * connection and adapter-state callbacks, and creates the scanner. connect prepares data channels
 * for the device type before asking the client to connect. Client callbacks are then fanned out to
 * the registered connection and Bluetooth-status listeners. Listeners hear "connected" only after
 * initialization succeeds, not when the link comes up.
 */
package com.brinorix.wirstband.module.connection.connect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brinorix.wirstband.ble.BtDevice;
import com.brinorix.wirstband.ble.client.BLEClient;
import com.brinorix.wirstband.ble.client.IBLEClient;
import com.brinorix.wirstband.ble.scan.BLEScanner;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.device.channel.ChannelInitializer;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接接口
 */

public class ConnectManager implements IConnectManager, IBLEClient.IConnectionListener, IBLEClient.IStateListener {
    private final static String TAG = ConnectManager.class.getSimpleName();

    /**
     * Created in init; until then, startScan and stopScan do nothing.
     */
    private BLEScanner mBLEScanner;

    private List<IConnectionListener> mIConnectionListeners;
    private List<IBluetoothStatusListener> mIBluetoothStatusListeners;

    private Device mCurrentDevice;

    /**
     * Private so the only instance is the one held by the nested Singleton class.
     */
    private ConnectManager() {
        mIConnectionListeners = new ArrayList<>();
        mIBluetoothStatusListeners = new ArrayList<>();
    }

    @Override
    public void addConnectionListener(IConnectionListener listener) {
        if (!mIConnectionListeners.contains(listener)) {
            mIConnectionListeners.add(listener);
        }
    }

    @Override
    public void removeConnectionListener(IConnectionListener listener) {
        if (mIConnectionListeners.contains(listener)) {
            mIConnectionListeners.remove(listener);
        }
    }

    @Override
    public void addBluetoothStatusListener(IBluetoothStatusListener listener) {
        if (!mIBluetoothStatusListeners.contains(listener)) {
            mIBluetoothStatusListeners.add(listener);
        }
    }

    @Override
    public void removeConnectionListener(IBluetoothStatusListener listener) {
        if (mIBluetoothStatusListeners.contains(listener)) {
            mIBluetoothStatusListeners.remove(listener);
        }
    }

    @Override
    public void startScan(IScanListener iScanListener) {
        LogUtil.i(TAG, "startScan");
        if (mBLEScanner != null) {
            // Each result is dropped when it is null or when ScanFilter rejects its name. Results
            // that pass are wrapped as a Device with name and MAC address and given to the
            // listener, which may be null.
            mBLEScanner.startLeScan(bleDevice -> {
                if (bleDevice == null)
                    return;

                if (ScanFilter.isFilter(bleDevice.name)) {
                    return;
                }

                Device device = new Device(bleDevice.name, bleDevice.macAddress);
                if (iScanListener != null) {
                    iScanListener.onScaned(device);
                }
            });
        }
    }

    @Override
    public boolean isConnected() {
        // Counts as connected only when the client is INITIALIZED and its initialization
        // succeeded; a link that is merely up does not count.
        return BLEClient.getInstance().getCurrState() == IBLEClient.State.INITIALIZED
                && BLEClient.getInstance().isInitSuccess();
    }

    @Override
    public void stopScan() {
        if (mBLEScanner != null) {
            mBLEScanner.stopScan();
        }
    }

    @Override
    public void connect(Device device) {
        Log.i(TAG, "connectDevice");
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            return;
        }

        // Ignored unless the client is DISCONNECTED, so calling again while connecting or
        // connected has no effect. Channels are set up for the device type before the connect
        // call, so they exist when data starts to flow.
        if (BLEClient.getInstance().getCurrState() == IBLEClient.State.DISCONNECTED) {
            ChannelInitializer.setUpChannels(device.getDeviceType());
            mCurrentDevice = device;
            notifyStartConnect(mCurrentDevice);
            BLEClient.getInstance().connect(device.getAddress());
        }
    }

    @Override
    public void disConnect() {
        BLEClient.getInstance().disconnect();
    }

    @Override
    public IBLEClient.State getStatus() {
        return BLEClient.getInstance().getCurrState();
    }

    @Override
    public void init(Context context) {
        BLEClient.getInstance().init(context);
        // Registering here is what routes client callbacks into the notify methods below; without
        // init, no listener is ever called.
        BLEClient.getInstance().addConnectionListener(this);
        BLEClient.getInstance().addStateListener(this);
        ChannelInitializer.init();
        mBLEScanner = new BLEScanner(context);
    }

    public static ConnectManager getInstance() {
        return Singleton.mInstance;
    }

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class Singleton {
        private static ConnectManager mInstance = new ConnectManager();
    }


    @Override
    public void onConnected(BtDevice btDevice) {
        // Only logs; listeners learn of the connection from onInitialized once initialization
        // succeeds.
        Log.i(TAG, "onConnected");
    }

    @Override
    public void onDisConnected(BtDevice btDevice) {
        Log.i(TAG, "onDisConnected");
        notifiyDisconnected();
    }

    @Override
    public void onInitialized(boolean res, BtDevice btDevice) {
        Log.i(TAG, "onInitialized result:" + res);
        if (res) {
            notifyConnected(new Device(btDevice.name, btDevice.macAddress));
        } else {
            notifiyDisconnected();
        }
    }

    private void notifyStartConnect(Device device) {
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without disturbing the loop.
        List<IConnectionListener> iConnectionListeners = new ArrayList<>(mIConnectionListeners);

        for (int i = 0; i < iConnectionListeners.size(); i++) {
            iConnectionListeners.get(i).onStartConnect(device);
        }
    }

    private void notifyConnected(Device device) {
        List<IConnectionListener> iConnectionListeners = new ArrayList<>(mIConnectionListeners);

        for (int i = 0; i < iConnectionListeners.size(); i++) {
            iConnectionListeners.get(i).onConnected(device);
        }
    }

    private void notifiyDisconnected() {
        List<IConnectionListener> iConnectionListeners = new ArrayList<>(mIConnectionListeners);

        for (int i = 0; i < iConnectionListeners.size(); i++) {
            iConnectionListeners.get(i).onDisConnected();
        }
    }

    private void notifyBluetoothOpen() {
        Log.i(TAG, "notifyBluetoothOpen");

        List<IBluetoothStatusListener> listeners = new ArrayList<>(mIBluetoothStatusListeners);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onBluetoothOpen();
        }
    }

    private void notifyBluetoothClose() {
        Log.i(TAG, "notifyBluetoothClose");
        List<IBluetoothStatusListener> listeners = new ArrayList<>(mIBluetoothStatusListeners);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onBluetoothClose();
        }
    }

    @Override
    public void onStateChanged(IBLEClient.State state) {
        // Only ON and OFF are forwarded; every other state is ignored here.
        if (state == IBLEClient.State.ON) {
            notifyBluetoothOpen();
        } else if (state == IBLEClient.State.OFF) {
            notifyBluetoothClose();
        }
    }
}
