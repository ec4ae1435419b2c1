/*
 * Keeps one process-wide GATT link to a band and moves it through DISCONNECTED, CONNECTING,
 * CONNECTED and INITIALIZED. The link callbacks feed onLinkChanged, onServicesDiscovered,
 * onRequestDone and onNotified, which share mGatt, mState, the characteristic map and the request
 * queue. Each of them first checks that the callback's gatt is still mGatt, so late events from a
 * closed link are dropped. Reads and CCCD writes wait in one FIFO queue with at most one in
 * flight, and dropLink is the single teardown path: it fails whatever is queued and tells the
 * listeners. init has to run first, because the handler and adapter are set there.
 */
package com.brinorix.wirstband.ble.client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brinorix.wirstband.ble.BtDevice;
import com.brinorix.wirstband.ble.client.channel.BaseChannel;
import com.brinorix.wirstband.ble.client.channel.ChannelAttribute;
import com.brinorix.wirstband.ble.client.channel.NotificationChannel;
import com.brinorix.wirstband.ble.client.channel.ReadChannel;
import com.brinorix.wirstband.ble.client.channel.WriteChannel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GATT client for one band at a time. connect opens the link, discovers the services, binds the
 * channels added beforehand and switches on the notification channels (CCCD writes, one at a
 * time), then reports onInitialized. GATT callbacks arrive on a binder thread and are handed to
 * the main thread, where all link state changes; requests made from other threads are passed there
 * too. Writes are the exception: they go out at once from the calling thread.
 */
public class BLEClient implements IBLEClient {

    private static final String TAG = BLEClient.class.getSimpleName();

    private Context mContext;
    private BluetoothAdapter mAdapter;
    /**
     * Created in init; any post from a non-main thread before init throws NullPointerException.
     */
    private Handler mHandler;

    /**
     * Copy-on-write, so listeners can be iterated while another thread adds one; the add methods
     * skip a listener that is already present by equals.
     */
    private final List<IConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();
    private final List<IStateListener> mStateListeners = new CopyOnWriteArrayList<>();

    /**
     * Kept in the order added and across disconnects; only clearChannels empties it.
     */
    private final List<BaseChannel> mChannels = new CopyOnWriteArrayList<>();

    /**
     * The characteristic each channel found on the band, filled at service discovery.
     */
    private final Map<BaseChannel, BluetoothGattCharacteristic> mCharacteristics = new ConcurrentHashMap<>();

    /**
     * Requests answered by a callback (reads and CCCD writes). The stack takes one at a time.
     */
    private final LinkedList<GattRequest> mRequests = new LinkedList<>();
    /**
     * The one request the stack is working on, or null while idle; read and written only on the
     * main thread.
     */
    private GattRequest mCurrentRequest;
    /**
     * Notification channels whose CCCD write has not yet succeeded; reaching zero marks the link
     * initialized.
     */
    private int mPendingNotifications;

    /**
     * Volatile because write, getCurrState and isInitSuccess read these from any thread while the
     * main thread changes them.
     */
    private volatile BluetoothGatt mGatt;
    private volatile State mState = State.DISCONNECTED;
    private volatile boolean mInitSuccess;
    /**
     * Kept after a drop, so dropLink can still name the band to the listeners.
     */
    private BtDevice mDevice;

    private BLEClient() {
    }

    public static BLEClient getInstance() {
        return Singleton.mInstance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance, and JVM class initialisation
     * makes that thread-safe.
     */
    private static class Singleton {
        private static BLEClient mInstance = new BLEClient();
    }

    /**
     * App and ConnectManager both call this with the application; only the first call for a
     * context does anything.
     */
    @Override
    public void init(Context context) {
        // Compared by identity, so a repeated call with the same application returns early and the
        // receiver is registered only once.
        Context appContext = context.getApplicationContext();
        if (appContext == mContext) {
            return;
        }
        mContext = appContext;
        mHandler = new Handler(Looper.getMainLooper());
        BluetoothManager manager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // A device without Bluetooth leaves mAdapter null, and connect then reports failure
        // instead of throwing.
        mAdapter = manager == null ? null : manager.getAdapter();
        appContext.registerReceiver(mAdapterStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public void addConnectionListener(IConnectionListener listener) {
        if (!mConnectionListeners.contains(listener)) {
            mConnectionListeners.add(listener);
        }
    }

    @Override
    public void addStateListener(IStateListener listener) {
        if (!mStateListeners.contains(listener)) {
            mStateListeners.add(listener);
        }
    }

    /**
     * Ignored unless DISCONNECTED. With Bluetooth off this ends at once in onInitialized(false).
     */
    @Override
    public void connect(final String mac) {
        runOnMain(() -> {
            if (mState != State.DISCONNECTED) {
                return;
            }
            if (mAdapter == null || !mAdapter.isEnabled()) {
                // No device is looked up on this path, so the reported BtDevice has a null name.
                notifyInitialized(false, new BtDevice(null, mac));
                return;
            }
            // getRemoteDevice throws IllegalArgumentException for a malformed MAC address, and
            // nothing here catches it.
            BluetoothDevice device = mAdapter.getRemoteDevice(mac);
            mDevice = new BtDevice(device.getName(), mac);
            // onLinkChanged promotes to CONNECTED only from CONNECTING, so this has to be set
            // before the connect callback runs.
            mState = State.CONNECTING;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // TRANSPORT_LE, available from API 23, keeps the stack from choosing classic
                // transport for a dual-mode device; autoConnect false makes a direct attempt.
                mGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mGatt = device.connectGatt(mContext, false, mGattCallback);
            }
            // connectGatt returns null when the attempt cannot start; no callback follows, so the
            // failure is reported here.
            if (mGatt == null) {
                mState = State.DISCONNECTED;
                notifyInitialized(false, mDevice);
            }
        });
    }

    @Override
    public void disconnect() {
        runOnMain(() -> {
            // Without a gatt no attempt is in flight; otherwise dropLink reports the drop just as
            // it would a lost link.
            if (mGatt != null) {
                dropLink();
            }
        });
    }

    @Override
    public State getCurrState() {
        return mState;
    }

    @Override
    public boolean isInitSuccess() {
        return mInitSuccess;
    }

    /**
     * Channels are set up while disconnected; they are bound on the next connect.
     */
    @Override
    public void clearChannels() {
        // Removing the bound characteristics makes later writes and reads on the removed channels
        // fail, because the map lookup returns null.
        mChannels.clear();
        mCharacteristics.clear();
    }

    @Override
    public ReadChannel addReadChannel(UUID service, UUID characteristic) {
        // Read and write channels carry no descriptor; only notification channels need the CCCD
        // UUID.
        ReadChannel channel = new ReadChannel(new ChannelAttribute(service, characteristic, null));
        mChannels.add(channel);
        return channel;
    }

    @Override
    public WriteChannel addWriteChannel(UUID service, UUID characteristic) {
        WriteChannel channel = new WriteChannel(new ChannelAttribute(service, characteristic, null));
        mChannels.add(channel);
        return channel;
    }

    @Override
    public NotificationChannel addNotificationChannel(UUID service, UUID characteristic, UUID descriptor,
                                                      NotificationChannel.OnNotificationListener listener) {
        NotificationChannel channel = new NotificationChannel(new ChannelAttribute(service, characteristic, descriptor), listener);
        mChannels.add(channel);
        return channel;
    }

    /**
     * Used by ReadChannel.
     */
    public void read(final ReadChannel channel, final ReadChannel.OnReadListener listener) {
        // If the link is down or the channel is unbound, nextRequest fails the read at once
        // through onRead(false, null).
        runOnMain(() -> {
            mRequests.add(new ReadRequest(channel, listener));
            nextRequest();
        });
    }

    /**
     * Used by WriteChannel; runs on the caller's thread.
     */
    public boolean write(WriteChannel channel, byte[] data) {
        // Local copy of the volatile field, so a concurrent dropLink cannot null it between the
        // check and the call.
        BluetoothGatt gatt = mGatt;
        BluetoothGattCharacteristic characteristic = mCharacteristics.get(channel);
        if (gatt == null || characteristic == null) {
            return false;
        }
        // Returns only whether the stack accepted the write; the outcome callback is not tracked,
        // and writes bypass the request queue.
        characteristic.setValue(data);
        return gatt.writeCharacteristic(characteristic);
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs inline and its effects are visible on return;
        // otherwise it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    private void onLinkChanged(BluetoothGatt gatt, boolean connected) {
        // Callbacks from a gatt that dropLink already closed are ignored; a new connection brings
        // a different object.
        if (gatt != mGatt) {
            return;
        }
        // Any failure status, or a disconnected state, ends the link whatever phase it was in.
        if (!connected) {
            dropLink();
        } else if (mState == State.CONNECTING) {
            mState = State.CONNECTED;
            for (IConnectionListener listener : mConnectionListeners) {
                listener.onConnected(mDevice);
            }
            // false means the request could not be sent and no callback will come, so the link is
            // dropped now.
            if (!gatt.discoverServices()) {
                dropLink();
            }
        }
    }

    private void onServicesDiscovered(BluetoothGatt gatt, boolean success) {
        // Discovery results count only while onLinkChanged's CONNECTED state holds.
        if (gatt != mGatt || mState != State.CONNECTED) {
            return;
        }
        if (!success) {
            dropLink();
            return;
        }
        // Reset for each discovery, so a count left by an earlier link cannot carry over.
        mPendingNotifications = 0;
        for (BaseChannel channel : mChannels) {
            ChannelAttribute attribute = channel.getChannelAttribute();
            BluetoothGattService service = gatt.getService(attribute.getServiceUUID());
            BluetoothGattCharacteristic characteristic = service == null ? null
                    : service.getCharacteristic(attribute.getCharacteristicUUID());
            // A missing read or write characteristic only makes that channel fail; a missing
            // notification fails the connection below.
            if (characteristic != null) {
                mCharacteristics.put(channel, characteristic);
            } else {
                Log.w(TAG, "not on the band: " + attribute.getCharacteristicUUID());
            }
            if (channel.getChannelType() == BaseChannel.ChannelType.NOTIFICATION) {
                // Example: channels {read, notify A, notify B} give a count of 2 and two queued
                // requests; the first success takes it to 1, the second to 0, which calls
                // onChannelsReady.
                mPendingNotifications++;
                mRequests.add(new NotificationRequest(channel));
            }
        }
        // With no notification channels there is nothing to switch on, so the link is ready at
        // once.
        if (mPendingNotifications == 0) {
            onChannelsReady();
        } else {
            nextRequest();
        }
    }

    private void onChannelsReady() {
        mState = State.INITIALIZED;
        mInitSuccess = true;
        notifyInitialized(true, mDevice);
    }

    private void onNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        if (gatt != mGatt) {
            return;
        }
        // Matched by object identity with the characteristic bound at discovery, so a value
        // reaches every notification channel bound to it.
        for (BaseChannel channel : mChannels) {
            if (channel.getChannelType() == BaseChannel.ChannelType.NOTIFICATION
                    && mCharacteristics.get(channel) == characteristic) {
                NotificationChannel.OnNotificationListener listener = ((NotificationChannel) channel).getChannelCallBack();
                if (listener != null) {
                    listener.onNotificationRecieved(value);
                }
            }
        }
    }

    private void nextRequest() {
        // Loops so that a request that cannot start fails at once and the next one is tried; it
        // stops once one is in flight or the queue is empty.
        while (mCurrentRequest == null && !mRequests.isEmpty()) {
            GattRequest request = mRequests.poll();
            if (mGatt != null && request.start(mGatt)) {
                mCurrentRequest = request;
            } else {
                request.done(false, null);
            }
        }
    }

    private void onRequestDone(BluetoothGatt gatt, boolean success, byte[] value) {
        // A callback with nothing in flight, such as one that arrives after its request was
        // failed, is ignored.
        if (gatt != mGatt || mCurrentRequest == null) {
            return;
        }
        GattRequest request = mCurrentRequest;
        // Cleared before done, because NotificationRequest.done may call dropLink, which would
        // otherwise fail this same request a second time.
        mCurrentRequest = null;
        request.done(success, value);
        nextRequest();
    }

    /**
     * Closes the link and tells the listeners: onDisConnected after a successful initialisation,
     * onInitialized(false) before it. Pending reads fail.
     */
    private void dropLink() {
        // Captured before the state is reset, to choose which event to send.
        boolean wasInitialized = mState == State.INITIALIZED;
        BtDevice device = mDevice;
        BluetoothGatt gatt = mGatt;
        // Cleared first, so callbacks still posted for the old gatt fail their identity checks.
        mGatt = null;
        mState = State.DISCONNECTED;
        mInitSuccess = false;
        mCharacteristics.clear();
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        // Snapshot and clear before any done runs, so no callback sees a half-cleared queue;
        // NotificationRequest.done then sees DISCONNECTED and returns.
        List<GattRequest> pending = new ArrayList<>(mRequests);
        if (mCurrentRequest != null) {
            // The in-flight request fails first, then the queued ones in FIFO order.
            pending.add(0, mCurrentRequest);
        }
        mRequests.clear();
        mCurrentRequest = null;
        for (GattRequest request : pending) {
            request.done(false, null);
        }
        if (wasInitialized) {
            for (IConnectionListener listener : mConnectionListeners) {
                listener.onDisConnected(device);
            }
        } else {
            notifyInitialized(false, device);
        }
    }

    private void notifyInitialized(boolean res, BtDevice device) {
        for (IConnectionListener listener : mConnectionListeners) {
            listener.onInitialized(res, device);
        }
    }

    private final BroadcastReceiver mAdapterStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With ERROR as the default, an intent without the extra matches neither branch.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // STATE_TURNING_ON and STATE_TURNING_OFF are ignored; only the final states reach the
            // listeners.
            if (state == BluetoothAdapter.STATE_ON) {
                notifyState(State.ON);
            } else if (state == BluetoothAdapter.STATE_OFF) {
                // The stack does not always report the lost link itself.
                if (mGatt != null) {
                    dropLink();
                }
                // Runs after dropLink, so connection listeners hear about the loss before state
                // listeners hear OFF.
                notifyState(State.OFF);
            }
        }
    };

    private void notifyState(State state) {
        for (IStateListener listener : mStateListeners) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Null-tolerant clone; the posted lambda sees the value as it was when the callback fired.
     */
    private static byte[] copy(byte[] value) {
        return value == null ? null : value.clone();
    }

    /**
     * Binder-thread callbacks. Values are copied here, before the stack reuses the
     * characteristic. The byte[] overloads are the ones Android 13 and later call.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Both conditions must hold; a failure status with any state counts as lost.
            boolean connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
            mHandler.post(() -> onLinkChanged(gatt, connected));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> BLEClient.this.onServicesDiscovered(gatt, status == BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = copy(characteristic.getValue());
            mHandler.post(() -> onRequestDone(gatt, status == BluetoothGatt.GATT_SUCCESS, value));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            byte[] copy = copy(value);
            mHandler.post(() -> onRequestDone(gatt, status == BluetoothGatt.GATT_SUCCESS, copy));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Descriptor writes carry no value; here only NotificationRequest issues them.
            mHandler.post(() -> onRequestDone(gatt, status == BluetoothGatt.GATT_SUCCESS, null));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = copy(characteristic.getValue());
            // The characteristic object is passed as it is for identity matching in onNotified;
            // only its value is copied.
            mHandler.post(() -> onNotified(gatt, characteristic, value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            byte[] copy = copy(value);
            mHandler.post(() -> onNotified(gatt, characteristic, copy));
        }
    };

    /**
     * start is called on the main thread with a live gatt, and done runs once per request: from
     * its callback, after a failed start, or from dropLink.
     */
    private interface GattRequest {
        /**
         * False when the request could not be sent.
         */
        boolean start(BluetoothGatt gatt);

        void done(boolean success, byte[] value);
    }

    private class ReadRequest implements GattRequest {
        private final ReadChannel mChannel;
        private final ReadChannel.OnReadListener mListener;

        ReadRequest(ReadChannel channel, ReadChannel.OnReadListener listener) {
            mChannel = channel;
            mListener = listener;
        }

        @Override
        public boolean start(BluetoothGatt gatt) {
            BluetoothGattCharacteristic characteristic = mCharacteristics.get(mChannel);
            // Also false when the stack refuses the read, for instance while another operation is
            // outstanding; nextRequest then fails it through done(false).
            return characteristic != null && gatt.readCharacteristic(characteristic);
        }

        @Override
        public void done(boolean success, byte[] value) {
            if (mListener != null) {
                // A failed read never passes a value, even if the stack supplied one.
                mListener.onRead(success, success ? value : null);
            }
        }
    }

    /**
     * Switches one notification channel on: locally, then on the band through its CCCD
     * (notification, or indication if that is all the characteristic offers).
     */
    private class NotificationRequest implements GattRequest {
        private final BaseChannel mChannel;

        NotificationRequest(BaseChannel channel) {
            mChannel = channel;
        }

        @Override
        public boolean start(BluetoothGatt gatt) {
            BluetoothGattCharacteristic characteristic = mCharacteristics.get(mChannel);
            UUID cccd = mChannel.getChannelAttribute().getDescriptorUUID();
            BluetoothGattDescriptor descriptor = characteristic == null || cccd == null ? null
                    : characteristic.getDescriptor(cccd);
            // setCharacteristicNotification only turns on routing inside the phone; the descriptor
            // write is what tells the band.
            if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, true)) {
                return false;
            }
            boolean notify = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
            descriptor.setValue(notify ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            return gatt.writeDescriptor(descriptor);
        }

        @Override
        public void done(boolean success, byte[] value) {
            // After dropLink the state is DISCONNECTED and nothing more is reported.
            if (mState != State.CONNECTED) {
                return;
            }
            if (!success) {
                // A failed CCCD write fails the whole connection; since the state is not yet
                // INITIALIZED, it surfaces as onInitialized(false).
                dropLink();
            } else if (--mPendingNotifications == 0) {
                onChannelsReady();
            }
        }
    }
}
