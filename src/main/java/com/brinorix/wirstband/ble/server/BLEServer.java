/*
 * Opens the phone's GATT server and passes every server callback it handles to each registered
 * service, in the order the services were added. Calling openServer again closes the server
 * already open and forgets its services, so they must be added again afterwards. addService gives
 * each service the open server through attach before listing it and publishing it. The service
 * list is copy-on-write, so a callback loop running while addService appends works on a snapshot
 * and never throws ConcurrentModificationException.
 */
package com.brinorix.wirstband.ble.server;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.brinorix.wirstband.ble.server.ancs.AncsService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's GATT server, which the band connects to as a client. openServer must come before
 * addService. Every server callback is handed to each added service, which answers only for its
 * own characteristics and descriptors.
 */
public class BLEServer {
    private static final String TAG = BLEServer.class.getSimpleName();

    /**
     * The application context, so the server keeps no Activity alive.
     */
    private Context mContext;
    private BluetoothGattServer mGattServer;
    /**
     * Callbacks loop over this list while addService may append to it; copy-on-write lets both
     * happen at once.
     */
    private final List<AncsService> mServices = new CopyOnWriteArrayList<>();

    public BLEServer(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Leaves the server unopened when Bluetooth is off or missing; services added then are not
     * served.
     */
    public void openServer() {
        BluetoothManager bluetoothManager =
                (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // A second openServer drops the old server and its services; callers must add them again
        // to the new one.
        if (mGattServer != null) {
            mGattServer.close();
            mGattServer = null;
            mServices.clear();
        }
        if (bluetoothManager != null) {
            // mCallback is set by a field initializer, so it is ready before any method runs even
            // though it is declared below.
            mGattServer = bluetoothManager.openGattServer(mContext, mCallback);
        }
        if (mGattServer == null) {
            Log.w(TAG, "GATT server not opened");
        }
    }

    public void addService(AncsService service) {
        if (mGattServer == null) {
            return;
        }
        // attach runs first so that the service already holds the server when its first callback
        // arrives.
        BluetoothGattService gattService = service.attach(mContext, mGattServer);
        // The service is listed before it is published, so no callback for it can arrive while it
        // is still missing from the list.
        mServices.add(service);
        mGattServer.addService(gattService);
    }

    private final BluetoothGattServerCallback mCallback = new BluetoothGattServerCallback() {
        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            // newState is logged as the raw BluetoothProfile constant.
            Log.i(TAG, "onConnectionStateChange " + device.getAddress() + " " + newState);
            // Each service checks UUIDs and ignores requests for others, so handing every request
            // to all of them answers each one once.
            for (AncsService service : mServices) {
                service.onConnectionStateChange(device, status, newState);
            }
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                                 BluetoothGattCharacteristic characteristic,
                                                 boolean preparedWrite, boolean responseNeeded,
                                                 int offset, byte[] value) {
            for (AncsService service : mServices) {
                service.onCharacteristicWriteRequest(device, requestId, characteristic,
                        preparedWrite, responseNeeded, offset, value);
            }
        }

        @Override
        public void onDescriptorWriteRequest(BluetoothDevice device, int requestId,
                                             BluetoothGattDescriptor descriptor,
                                             boolean preparedWrite, boolean responseNeeded,
                                             int offset, byte[] value) {
            for (AncsService service : mServices) {
                service.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite,
                        responseNeeded, offset, value);
            }
        }

        @Override
        public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset,
                                            BluetoothGattDescriptor descriptor) {
            for (AncsService service : mServices) {
                service.onDescriptorReadRequest(device, requestId, offset, descriptor);
            }
        }

        @Override
        public void onMtuChanged(BluetoothDevice device, int mtu) {
            for (AncsService service : mServices) {
                service.onMtuChanged(device, mtu);
            }
        }

        @Override
        public void onNotificationSent(BluetoothDevice device, int status) {
            for (AncsService service : mServices) {
                service.onNotificationSent(device, status);
            }
        }
    };
}
