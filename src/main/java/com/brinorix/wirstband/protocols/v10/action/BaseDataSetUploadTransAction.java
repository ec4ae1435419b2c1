/*
 * Sends a data set to the band in 20-byte frames. onStart loads the bytes from the subclass,
 * splits them into frames of 16 payload bytes and writes a header with size, CRC16 and block size.
 * Replies must start with the request code with 0x80 set, and the top two bits of byte 2 route
 * them to the header, ack-or-resend or final handler. Frames go out in bursts ending at each
 * multiple of mPackets or at the end, and each ack or resend request sets where the next burst
 * starts. Frame indexes wrap at 16384; mIndexCount counts wraps to map reply indexes back to
 * mDataSet.
 */
package com.brinorix.wirstband.protocols.v10.action;

import android.os.Handler;
import android.os.Looper;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.BaseTransAction;
import com.brinorix.wirstband.utils.Verifier;
import com.brinorix.wirstband.utils.log.LogUtil;

public abstract class BaseDataSetUploadTransAction<T> extends BaseTransAction<T> {
    protected static final String TAG = BaseUploadFileTransAction.class.getSimpleName();
    public static final int RETRY_LIMIT = 3;

    /**
     * The frame index is a 14-bit field, so indexes repeat every 2^14 = 16384 frames.
     */
    private static final int INDEX_MAX = 16384;

    protected int mRequestCode;
    private int mResponseCode;

    protected int mRetryCount;
    /**
     * One 20-byte frame per 16 data bytes: bytes 0-2 for code, kind and index, bytes 3-18 payload,
     * checksum added last.
     */
    private byte[][] mDataSet = null;
    /**
     * How many times the sent index has wrapped past INDEX_MAX.
     */
    private int mIndexCount;
    /**
     * Absolute index of the last resend served; requests at or below it are ignored.
     */
    private int mPreResendIndex = -1;

    protected int mDataSize = -1;
    protected int mCrc16 = -1;
    protected int mPackets = 20;   // how many 16 bytes  uploads one time, 0 means no need response
    private int mCmdEffectiveCount;

    private Handler mUiHandler = new Handler(Looper.getMainLooper());

    public BaseDataSetUploadTransAction(int requestCode) {
        mRequestCode = requestCode;
        // Replies carry the request code with the top bit set, e.g. 0x12 gives 0x92.
        mResponseCode = 0x80 | requestCode;
    }

    protected abstract byte[] loadData();

    @Override
    protected void onStart() {
        mIndexCount = 0;
        initData(loadData());
        // Without data nothing is written.
        if (mDataSize > 0 && mDataSet != null) {
            uploadHeader();
        } else {
            error();
        }
    }

    /**
     * Only returns ERROR; it neither records a code nor notifies anyone.
     */
    protected TransAction.ReceiveResult error() {
        return TransAction.ReceiveResult.ERROR;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] value, int offset, int count) {
        TransAction.ReceiveResult result;

        // A reply of any other length or first byte is an error.
        if (value != null && value.length == 20 && (value[0] & 0xFF) == mResponseCode) {
            int responseType = (value[2] & 0xFF) >> 6;
            switch (responseType) {
                case 0: {
                    result = onResponseHeader(value);
                    break;
                }

                case 1:
                case 2: {
                    result = onResponseOther(value);
                    break;
                }

                case 3: {
                    result = onResponseLast(value);
                    break;
                }

                default: {
                    result = error();
                }
            }
        } else {
            result = error();
        }
        return result;
    }

    protected void initData(byte[] data) {
        if (data == null || data.length == 0) {
            LogUtil.e(TAG, "empty data");
        } else {
            mDataSize = data.length;
            // CRC16 seeded with -1, that is 0xFFFF, and masked to 16 bits.
            mCrc16 = Action.crc16(data, mDataSize, -1) & 0xFFFF;

            // Rounds up, e.g. 40 bytes need 3 frames, the last holding 8 bytes followed by zeros.
            int len = mDataSize / 16 + (mDataSize % 16 == 0 ? 0 : 1);

            mDataSet = new byte[len][20];
            for (int i = 0; i < len; i++) {
                for (int j = 0; j < 16; j++) {
                    int index = i * 16 + j;

                    if (index >= mDataSize) {
                        break;
                    }

                    mDataSet[i][j + 3] = data[index];
                }
            }
        }
    }

    /**
     * Loads the data again only when no positive size is known yet.
     */
    protected void correctDataSize() {
        if (mDataSize <= 0) {
            initData(loadData());
        }
    }

    /**
     * A negative burst size falls back to 20; 0 is kept and means one burst for everything.
     */
    protected void correctBlockSize() {
        if (mPackets < 0) {
            mPackets = 20;
        }
    }

    protected void uploadHeader() {
        byte[] header = getHeader();
        Verifier.addChecksumToEnd(header);

        write(header);
    }

    protected byte[] getHeader() {
        byte[] header = new byte[20];
        header[0] = (byte) mRequestCode;
        header[1] = 0;
        header[2] = 0;
        // Little-endian size in bytes 3-6, CRC16 in 7-8 and block size in 9-10; e.g. mPackets 20
        // gives 320 = 0x0140, so bytes 9-10 are 0x40, 0x01.
        header[3] = (byte) mDataSize;
        header[4] = (byte) (mDataSize >> 8);
        header[5] = (byte) (mDataSize >> 16);
        header[6] = (byte) (mDataSize >> 24);
        header[7] = (byte) mCrc16;
        header[8] = (byte) (mCrc16 >> 8);
        int blockSize = mPackets * 16;
        header[9] = (byte) blockSize;
        header[10] = (byte) (blockSize >> 8);
        mCmdEffectiveCount = 11;

        return header;
    }

    protected TransAction.ReceiveResult onResponseHeader(byte[] value) {
        boolean resend = false;
        // 14-bit code: 1 reloads data when no size is known and 2 resets a negative burst size,
        // both resending the header; 0 and any other code start the data at frame 0.
        int responseCode = ((value[2] & 0x3F) << 8) | (value[3] & 0xFF);


        switch (responseCode) {
            case 1: {
                correctDataSize();
                resend = true;
                break;
            }

            case 2: {
                correctBlockSize();
                resend = true;
                break;
            }

            case 0: {
                mRetryCount = 0;
                break;
            }

            default: {
                break;
            }
        }

        if (resend) {
            // The header is resent at most three times in a row before the upload fails.
            if (mRetryCount++ < RETRY_LIMIT) {
                uploadHeader();
            } else {
                return error();
            }
        } else {
            uploadDataSet(0);
        }

        return TransAction.ReceiveResult.CONTINUE;
    }

    /**
     * Writes at least one frame, then stops once the next index is a multiple of mPackets or the
     * end is reached; with mPackets 20, index 0 sends 0-19 and index 20 sends 20-39.
     */
    protected void uploadDataSet(int index) {
        do {
            write(generateCmd(index++));
        } while ((mPackets == 0 || index % mPackets != 0) && index != mDataSet.length);
    }

    private TransAction.ReceiveResult onResponseOther(byte[] value) {
        // Byte 1 is 0 when the band's checksum passed and byte 4 is 1 when it asks for a resend;
        // bytes 2-3 hold the 14-bit frame index.
        boolean checkSum = (value[1] & 0xFF) == 0;
        int index = ((value[2] & 0x3F) << 8) | (value[3] & 0xFF);
        boolean lastHas255 = (value[4] & 0xFF) == 1;

        if (checkSum && !lastHas255) {
            mRetryCount = 0;
            // An ack names the last frame received, so the burst resumes one past it, e.g. ack 19
            // with no wraps continues at 20.
            index = index + mIndexCount * INDEX_MAX + 1;
        } else {
            // An index near the top of the range is taken to predate the latest wrap, so one wrap
            // is removed before mapping, e.g. 16370 with mIndexCount 1 maps to 16370.
            if (index > (INDEX_MAX - 20)) {
                mIndexCount--;
            }

            index = index + mIndexCount * INDEX_MAX;

            // try to avoid send data repeatedly if device keeps sending back resending
            if (mPreResendIndex >= index) {
                return TransAction.ReceiveResult.CONTINUE;
            }
            LogUtil.e(TAG, "onResponseOther need resend " + index);
            mPreResendIndex = index;

            // The resend starts one past the reported frame, except for the first or last frame,
            // which is sent again itself.
            if (index != 0 && index != mDataSet.length - 1) {
                index++;
            }
            // Each served resend counts toward the limit; the fourth in a row fails the upload.
            if (mRetryCount++ >= RETRY_LIMIT) {
                return error();
            }
        }

        updateProgress(index);
        uploadDataSet(index);
        return TransAction.ReceiveResult.CONTINUE;
    }

    protected TransAction.ReceiveResult onResponseLast(byte[] value) {
        TransAction.ReceiveResult result;
        boolean checkSum = (value[1] & 0xFF) == 0;
        // Byte 5 is 0 when the band confirms the whole set.
        boolean allUploaded = (value[5] & 0xFF) == 0;

        if (checkSum && allUploaded) {
            LogUtil.e(TAG, "onResponseLast success");

            // all packets sent, report full progress
            updateProgress(mDataSet.length);

            result = TransAction.ReceiveResult.COMPLETED;
        } else {
            LogUtil.e(TAG, "onResponseLast failed");

            result = error();
        }
        return result;
    }

    /**
     * Writes code, kind and index into the stored frame in place. Kind 1 is the first frame and 3
     * the last, so a single-frame set goes out as kind 1. Every frame counts 20 bytes except the
     * last, which counts mDataSize % 16, e.g. 8 for 40 bytes.
     */
    private byte[] generateCmd(int index) {
        mCmdEffectiveCount = 20;

        byte[] bytes = mDataSet[index];
        bytes[0] = (byte) mRequestCode;

        int sendStatus = 2;
        if (index == 0) {
            sendStatus = 1;
        } else if (index == mDataSet.length - 1) {
            sendStatus = 3;
            mCmdEffectiveCount = mDataSize % 16;
        }

        // Index 16384 is sent as 0 and bumps mIndexCount.
        int sendIndex = index % INDEX_MAX;
        if (index != 0 && sendIndex == 0) {
            mIndexCount++;
        }

        // Kind in the top two bits over the 14-bit index, big-endian in bytes 1-2; e.g. kind 2 at
        // index 5 gives 0x8005.
        int mask = (sendStatus << 14) | (sendIndex & 0x3FFF);
        bytes[1] = (byte) (mask >> 8);
        bytes[2] = (byte) mask;

        Verifier.addChecksumToEnd(bytes);

        return bytes;
    }

    protected void updateProgress(final int index) {
        TransAction.TransActionCallBack svr = getCallBack();
        if (svr == null) {
            return;
        }

        mUiHandler.post(() -> {
            // Computed on the main thread, e.g. index 20 of 40 frames gives 50.
            int progress = index * 100 / mDataSet.length;
            svr.onProgress(progress);
        });
    }

    @Override
    public int getCmdEffectiveCount() {
        return mCmdEffectiveCount;
    }
}
