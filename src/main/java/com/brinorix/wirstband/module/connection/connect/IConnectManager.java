/*
 * Contract for the connection service: scanning, connecting, state queries, and registering
 * listeners for scan results, connection progress and Bluetooth on/off. It extends ARouter's
 * IProvider, so an implementation can be looked up as a routed service. The nested interfaces are
 * the callbacks the implementation calls back into.
 */
package com.brinorix.wirstband.module.connection.connect;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.brinorix.wirstband.ble.client.IBLEClient;
import com.brinorix.wirstband.module.beans.Device;

public interface IConnectManager extends IProvider {

    void connect(Device device);

    void disConnect();

    IBLEClient.State getStatus();

    void startScan(IScanListener iScanListener);

    void stopScan();

    void addConnectionListener(IConnectionListener iConnectionListener);

    void removeConnectionListener(IConnectionListener iConnectionListener);

    void addBluetoothStatusListener(IBluetoothStatusListener iBluetoothStatusListener);

    void removeConnectionListener(IBluetoothStatusListener iBluetoothStatusListener);

    boolean isConnected();

    interface IScanListener {
        void onScaned(Device device);
    }

    interface IConnectionListener {
        void onStartConnect(Device device);

        void onConnected(Device device);

        void onDisConnected();
    }

    interface IBluetoothStatusListener {
        void onBluetoothOpen();

        void onBluetoothClose();
    }

}
