/*
 * TEST STAND-IN, not app code: the notification side of a wristband, a GATT client of the phone's
 * ANCS-style server, played through Robolectric's Bluetooth shadows. It connects, subscribes to the
 * Notification Source and the Data Source by writing their CCCDs, writes Control Point requests,
 * and keeps what it is notified of. The shadow server sends no notification anywhere, so the stand-in
 * puts a recorder in the server's place for the Bluetooth stack: it keeps each notification by the
 * characteristic it was sent on and confirms it (onNotificationSent) from the main looper, as the
 * stack confirms one before the next may go.
 */
package com.brinorix.wirstband.ancsband;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.IBluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.brinorix.wirstband.module.notification.UUIDs;

import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class AncsBand {

    private static final int NOTIFICATION_SOURCE_HANDLE = 1;
    private static final int DATA_SOURCE_HANDLE = 2;

    /** Notification Source packets, one per notification. */
    public final List<byte[]> notificationSource = new ArrayList<>();
    /** Data Source pieces, in the order they came. */
    public final List<byte[]> dataSource = new ArrayList<>();

    private final ShadowBluetoothGattServer server;
    private final BluetoothGattServerCallback callback;
    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic notificationSourceCharacteristic;
    private final BluetoothGattCharacteristic controlPoint;
    private final BluetoothGattCharacteristic dataSourceCharacteristic;
    private int requestId;

    public AncsBand(BluetoothGattServer gattServer, String mac, UUID service, UUID notificationSourceUuid,
                    UUID controlPointUuid, UUID dataSourceUuid) {
        server = shadowOf(gattServer);
        callback = server.getGattServerCallback();
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        BluetoothGattService gattService = gattServer.getService(service);
        notificationSourceCharacteristic = gattService.getCharacteristic(notificationSourceUuid);
        controlPoint = gattService.getCharacteristic(controlPointUuid);
        dataSourceCharacteristic = gattService.getCharacteristic(dataSourceUuid);
        // The stack gives each characteristic a handle when the service is added.
        notificationSourceCharacteristic.setInstanceId(NOTIFICATION_SOURCE_HANDLE);
        dataSourceCharacteristic.setInstanceId(DATA_SOURCE_HANDLE);

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        IBluetoothGatt stack = (IBluetoothGatt) Proxy.newProxyInstance(IBluetoothGatt.class.getClassLoader(),
                new Class<?>[]{IBluetoothGatt.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendNotification")) {
                        int handle = (Integer) args[2];
                        byte[] value = ((byte[]) args[4]).clone();
                        (handle == NOTIFICATION_SOURCE_HANDLE ? notificationSource : dataSource).add(value);
                        mainHandler.post(() -> callback.onNotificationSent(device, 0));
                        return 0;
                    }
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 0 : type == boolean.class ? false : null;
                });
        ReflectionHelpers.setField(gattServer, "mService", stack);
        ReflectionHelpers.setField(gattServer, "mServerIf", 1);
    }

    public void connect() {
        server.notifyConnection(device);
    }

    public void subscribe() {
        for (BluetoothGattCharacteristic characteristic
                : new BluetoothGattCharacteristic[]{notificationSourceCharacteristic, dataSourceCharacteristic}) {
            callback.onDescriptorWriteRequest(device, ++requestId, characteristic.getDescriptor(UUIDs.DescriptorUUIDs.CCCD),
                    false, true, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }
    }

    public void changeMtu(int mtu) {
        callback.onMtuChanged(device, mtu);
    }

    public void writeControlPoint(byte[] request) {
        server.notifyOnCharacteristicWriteRequest(device, ++requestId, controlPoint, false, true, 0, request);
    }

    /** Everything the Data Source sent, joined. */
    public byte[] dataSourceBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] piece : dataSource) {
            out.write(piece, 0, piece.length);
        }
        return out.toByteArray();
    }
}
