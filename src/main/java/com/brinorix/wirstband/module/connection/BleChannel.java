/*
 * Bridges a Bluetooth LE link to the byte-stream channel interface. The constructor subscribes to
 * device notifications, converts each one with the command converter for the current device type,
 * and queues the result; read then drains that queue in caller-sized pieces. write works the other
 * way, cutting outgoing data into 20-byte chunks and handing them to DeviceManager one by one with
 * retries. The deque is the only state shared between the notification callback and read.
 */
package com.brinorix.wirstband.module.connection;

import com.brinorix.wirstband.core.runtime.IDeviceDataChannel;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.NotificationListener;
import com.brinorix.wirstband.protocols.ConversionCmdManager;
import com.brinorix.wirstband.utils.ByteUtils;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

public class BleChannel implements IDeviceDataChannel {

    private static final String TAG = "BleChannel";

    /**
     * Holds received packets in arrival order; read takes from the head and puts any unread tail
     * back at the head, so bytes keep their order.
     */
    private BlockingDeque<byte[]> mBytesDeque = null;

    public BleChannel() {
        mBytesDeque = new LinkedBlockingDeque<>();
        DeviceManager.getInstance().setOnDataNotificationListener(new NotificationListener<byte[]>() {
            @Override
            public void onNotificationRecieved(byte[] data) {

                LogUtil.d("DX_Transaction_Data", "W2P:" + ByteUtils.bytesToHexString(data));
                // Each notification is rewritten into the converted command format before it is
                // queued, so readers only ever see converted bytes.
                byte[] result = ConversionCmdManager.getInstance().parseCommand(DeviceManager.getInstance().getDeviceType(), data);
                LogUtil.d("YF_Transaction_Data", "W2P:" + ByteUtils.bytesToHexString(result));
                cacheData(result);

            }
        });
    }

    @Override
    public int write(byte[] data) {
        LogUtil.d(TAG, "send:[" + ByteUtils.bytesToHexString(data) + "]\n");
        // Example: 45 bytes become chunks of 20, 20 and 5 bytes, each written separately.
        List<byte[]> dataList = splitToMTUs(data, 20);
        int lost = 0;
        for (int i = 0; i < dataList.size(); i++) {
            boolean res = DeviceManager.getInstance().write(dataList.get(i), null);
            if (!res) {
                int retryCount = 0;
                // A failed chunk gets up to five further attempts before the loop moves on to the
                // next chunk; a chunk that still fails is left out of the count returned.
                while (!res && retryCount < 5) {
                    res = DeviceManager.getInstance().write(dataList.get(i), null);
                    retryCount++;
                }
                if (!res) {
                    lost += dataList.get(i).length;
                }
            }
        }
        // The result counts only bytes of chunks that were written; if a 45-byte message's last
        // chunk fails every attempt, this returns 40.
        return data.length - lost;
    }

    /**
     * Builds length/max full slices, then one shorter slice for any remainder; an empty array
     * yields an empty list, so write returns 0.
     */
    private List<byte[]> splitToMTUs(byte[] array, int max) {
        int x = array.length / max;
        byte[] buf = null;
        int lower = 0;
        int upper = 0;

        List<byte[]> list = new ArrayList<>();
        for (int i = 0; i < x; i++) {
            upper += max;
            buf = Arrays.copyOfRange(array, lower, upper);
            list.add(buf);
            lower = upper;
        }

        if (upper < array.length) {
            lower = upper;
            upper = array.length;
            buf = Arrays.copyOfRange(array, lower, upper);
            list.add(buf);
        }

        return list;
    }

    @Override
    public int read(byte[] data, int offset, int len, int timeout) {
        int result = -1;
        int pos = len;
        byte[] bs;
        try {
            // poll does not wait, so an empty queue returns -1 at once rather than blocking.
            bs = mBytesDeque.poll();
            if (bs == null) {
                return result;
            }

            if (bs.length < pos) {
                pos = bs.length;
            } else if (bs.length > pos) {
                byte[] remainBytes = new byte[bs.length - pos];
                System.arraycopy(bs, pos, remainBytes, 0, remainBytes.length);
                mBytesDeque.addFirst(remainBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        System.arraycopy(bs, 0, data, offset, pos);
        result = pos;
        return result;
    }

    @Override
    public int getCommandCode(byte[] value) {
        if (value == null || value.length == 0) {
            return -1;
        }
        if ((value[0] & 0xFF) == 0x0A) {
            return value[1] & 0xFF | 0xA0;
        } else {
            return value[0] & 0xFF;
        }
    }

    private void cacheData(byte[] data) {
        LogUtil.d(TAG, "received:[" + ByteUtils.bytesToHexString(data) + "]\n");
        mBytesDeque.addLast(data);
    }

}
