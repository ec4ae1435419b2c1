package com.brinorix.wirstband.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.brinorix.wirstband.ble.BtDevice;

/**
 * BLE scan. Every advertisement heard is passed on, repeats included; filtering is left to the
 * listener. One scan at a time: starting again replaces the running scan.
 */
public class BLEScanner {

    private final Context mContext;

    private ScanCallback mScanCallback;

    public BLEScanner(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Does nothing while Bluetooth is off.
     */
    public void startLeScan(final OnScanListener listener) {
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null) {
            return;
        }
        stopScan();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                listener.onScan(toBtDevice(result));
            }
        };
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        scanner.startScan(null, settings, mScanCallback);
    }

    public void stopScan() {
        BluetoothLeScanner scanner = getScanner();
        if (scanner != null && mScanCallback != null) {
            scanner.stopScan(mScanCallback);
        }
        mScanCallback = null;
    }

    private BluetoothLeScanner getScanner() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // The LE scanner is null while the adapter is off.
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    /**
     * The advertised name is preferred: the phone may not have cached a name for a band it has
     * never connected to.
     */
    private static BtDevice toBtDevice(ScanResult result) {
        String name = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
        if (name == null) {
            name = result.getDevice().getName();
        }
        return new BtDevice(name, result.getDevice().getAddress());
    }

    public interface OnScanListener {
        void onScan(BtDevice device);
    }
}
