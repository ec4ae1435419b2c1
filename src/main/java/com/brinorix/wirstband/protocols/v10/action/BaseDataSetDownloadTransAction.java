/*
 * Receives a data set from the band in 20-byte frames and hands the assembled bytes to a subclass.
 * onStart calls requestData; onReceive sends frames the subclass marks as info to an availability
 * check, and data frames to a handler picked by the top two bits of byte 1: a head giving size,
 * CRC16 and block size, 16-byte data frames, and a last frame. Each reply is a 20-byte frame with
 * a trailing checksum, and mCmdEffectiveCount records how many of its bytes count. mRetryCount is
 * shared by info re-requests and checksum resends.
 */
package com.brinorix.wirstband.protocols.v10.action;

import android.os.Handler;
import android.os.Looper;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.BaseTransAction;
import com.brinorix.wirstband.utils.ByteUtils;
import com.brinorix.wirstband.utils.Verifier;

public abstract class BaseDataSetDownloadTransAction<T> extends BaseTransAction<T> {
    public static final String TAG = BaseDataSetDownloadTransAction.class.getSimpleName();

    /**
     * With the post-increment test, counts 0, 1 and 2 retry, so three consecutive failures are
     * retried and the fourth ends the download with error -1.
     */
    protected static final int RETRY_LIMIT = 3;

    /**
     * Consecutive failures across info re-requests and checksum resends; reset to 0 whenever an
     * info frame or data frame is accepted.
     */
    protected int mRetryCount;

    /**
     * Written as byte 0 of every reply frame.
     */
    private int mResponseCode;

    /**
     * Buffer sized by the head frame; mDataCount is how much of it is filled, mBlockSize the byte
     * count after which an ack is sent, and mCrc16 the checksum the head announced for the whole
     * buffer.
     */
    protected byte[] mData;
    protected int mDataCount;
    protected int mBlockSize;
    protected int mCrc16;

    /**
     * Index of the data frame expected next, which also equals the number of data frames accepted
     * since the head.
     */
    protected int mNextFrame;
    private int mCmdEffectiveCount;
    /**
     * Progress callbacks are posted to the main thread through this handler.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper());

    public BaseDataSetDownloadTransAction(int responseCode) {
        mResponseCode = responseCode;
    }

    @Override
    protected void onStart() {
        requestData();
    }

    protected abstract void requestData();

    /**
     * The subclass is told of the failure (null data, false, the code) before ERROR is returned to
     * the caller.
     */
    protected TransAction.ReceiveResult error(int errorCmd) {
        setErrorCmd(errorCmd);
        onReceiveDataSet(null, false, errorCmd);
        return TransAction.ReceiveResult.ERROR;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] value, int offset, int count) {
        TransAction.ReceiveResult result;
        // Only full 20-byte frames are parsed; anything else aborts with error -1.
        if (value == null || value.length != 20) {
            result = error(-1);
        } else {
            // A frame that is neither info nor data (one the band sent on its own) leaves the
            // download waiting.
            result = TransAction.ReceiveResult.CONTINUE;
            if (receiveInfo(value)) {
                result = onReceiveDataInfo(value);
            } else if (receiveData(value)) {
                result = onReceiveDataBody(value);
            }

            // Progress is posted only while the transfer goes on, not when it completes or fails.
            if (result == TransAction.ReceiveResult.CONTINUE) {
                updateProgress();
            }
        }

        return result;
    }

    private TransAction.ReceiveResult onReceiveDataInfo(byte[] value) {
        TransAction.ReceiveResult result;
        // A nonzero byte 1 in an info frame re-runs requestData, up to the retry limit.
        if ((value[1] & 0xFF) != 0) {
            if (mRetryCount++ < RETRY_LIMIT) {
                requestData();
                result = TransAction.ReceiveResult.CONTINUE;
            } else {
                result = error(-1);
            }
        } else {
            mRetryCount = 0;
            // The subclass decides from the info frame whether data will follow; if not, success
            // completes with no data delivered and failure reports the subclass's code.
            DataSetAvailable dataSetAvailable = isDataAvailable(value);
            if (!dataSetAvailable.isAvailable()) {
                result = dataSetAvailable.isSuccess() ? TransAction.ReceiveResult.COMPLETED : error(dataSetAvailable.getCmd());
            } else {
                result = TransAction.ReceiveResult.CONTINUE;
            }
        }
        return result;
    }

    protected abstract boolean receiveInfo(byte[] value);

    protected abstract DataSetAvailable isDataAvailable(byte[] value);

    protected abstract boolean receiveData(byte[] value);

    private TransAction.ReceiveResult onReceiveDataBody(byte[] value) {
        // The two top bits of byte 1 give the packet kind, e.g. 0xC5 >> 6 = 3 for a last packet.
        int dataStatus = (value[1] & 0xFF) >> 6;
        TransAction.ReceiveResult result;
        switch (dataStatus) {
            case 0: {
                // head packet
                result = onReceiveHead(value);
                break;
            }

            case 2:
                // handled the same as a normal data packet
            case 1: {
                // data packet
                result = onReceiveData(value);
                break;
            }

            case 3: {
                // last packet
                result = onReceiveLast(value);
                break;
            }

            default: {
                result = TransAction.ReceiveResult.CONTINUE;
                break;
            }
        }
        return result;
    }

    protected TransAction.ReceiveResult onReceiveHead(byte[] value) {
        // Size is little-endian in bytes 3 to 6, e.g. 20 01 00 00 gives 0x0120 = 288 bytes; a
        // value with the top bit set comes out negative and is refused like zero.
        int dataSize = ((value[6] & 0xFF) << 24)
                | ((value[5] & 0xFF) << 16)
                | ((value[4] & 0xFF) << 8)
                | (value[3] & 0xFF);
        boolean checkSum = Verifier.isValidData(value);

        int code = 0;
        if (dataSize <= 0) {
            // size 0, wrong size
            code = 1;
        }

        // A new head restarts the frame count and fill level; with code 1 the previous buffer is
        // left as it was.
        mNextFrame = 0;
        if (code != 1) {
            mData = new byte[dataSize];
        }
        mDataCount = 0;

        // CRC16 in bytes 7-8 and block size in bytes 9-10, both little-endian.
        mCrc16 = ((value[8] & 0xFF) << 8) | (value[7] & 0xFF);
        mBlockSize = ((value[10] & 0xFF) << 8) | (value[9] & 0xFF);

        // The block size must be whole 16-byte frames: 320 passes and 100 gives code 2, which
        // replaces code 1; 0 passes and then no per-block acks are sent.
        if (mBlockSize % 16 != 0) {
            code = 2;
        }

        // The head is answered with its code whatever the value, and the download keeps waiting
        // either way.
        responseHead(code, checkSum);
        return TransAction.ReceiveResult.CONTINUE;
    }

    private TransAction.ReceiveResult onReceiveData(byte[] value) {
        TransAction.ReceiveResult result;
        boolean checkSum = Verifier.isValidData(value);

        // A frame whose index is not mNextFrame is not stored; a resend reply naming the last
        // accepted frame goes out, and the retry count is left alone.
        if (!checkFrame(value)) {
            int index = ((0x3F & value[1]) << 8) | (value[2] & 0xFF);
            responseData(true, checkSum);

            result = TransAction.ReceiveResult.CONTINUE;
        } else if (!checkSum) {
            if (mRetryCount++ < RETRY_LIMIT) {
                responseData(true, false);

                result = TransAction.ReceiveResult.CONTINUE;
            } else {
                result = error(-1);
            }
        } else if (mData == null || mData.length - mDataCount < 16) {
            result = error(-1);
        } else {
            mNextFrame++;
            mRetryCount = 0;
            System.arraycopy(value, 3, mData, mDataCount, 16);
            mDataCount += 16;

            // acknowledge each completed block
            if (mBlockSize != 0 && mDataCount % mBlockSize == 0) {
                responseData(false, true);
            }

            result = TransAction.ReceiveResult.CONTINUE;
        }

        return result;
    }

    protected TransAction.ReceiveResult onReceiveLast(byte[] value) {
        TransAction.ReceiveResult result;
        boolean checkSum = Verifier.isValidData(value);

        if (!checkFrame(value)) {
            responseData(true, checkSum);

            result = TransAction.ReceiveResult.CONTINUE;
        } else if (!checkSum) {
            if (mRetryCount++ < RETRY_LIMIT) {
                responseLast(true, false, false);

                result = TransAction.ReceiveResult.CONTINUE;
            } else {
                result = error(-1);
            }
        } else {
            mRetryCount = 0;
            //  add last packet to array
            if (mData == null) {
                return error(-1);
            }
            // The last frame supplies exactly what is still missing, at most the 17 bytes after
            // its 3-byte prefix; e.g. 40 bytes with 32 filled takes 8.
            int lastPacketSize = mData.length - mDataCount;
            if (lastPacketSize < 0 || lastPacketSize > value.length - 3) {
                return error(-1);
            }
            System.arraycopy(value, 3, mData, mDataCount, lastPacketSize);
            mDataCount += lastPacketSize;

            // check crc16
            int tempCRC16 = Action.crc16(mData, mData.length, 0xFFFF) & 0xFFFF;
            boolean crc16Valid = tempCRC16 == mCrc16;
            responseLast(false, true, crc16Valid);

            if (crc16Valid) {
                onReceiveDataSet(mData, true, 0);

                result = TransAction.ReceiveResult.COMPLETED;
            } else {
                result = error(-1);
            }
        }
        return result;
    }

    protected abstract void onReceiveDataSet(byte[] data, boolean result, int errorCmd);

    /**
     * Head reply: byte 0 response code, byte 1 is 0 for a good checksum, bytes 2-3 the 14-bit code
     * big-endian with kind bits 0, byte 5 set to 1; six bytes count.
     */
    protected void responseHead(int responseCode, boolean checkSum) {
        byte[] bs = new byte[20];
        bs[0] = (byte) mResponseCode;
        bs[1] = (byte) (checkSum ? 0 : 1);
        int res = 0x3FFF & responseCode;
        bs[2] = (byte) (res >> 8);
        bs[3] = (byte) res;
        bs[5] = 1;
        Verifier.addChecksumToEnd(bs);
        mCmdEffectiveCount = 6;
        write(bs);
    }

    protected void responseData(boolean resend, boolean checkSum) {
        byte[] bs = new byte[20];
        bs[0] = (byte) mResponseCode;
        bs[1] = (byte) (checkSum ? 0 : 1);
        // Kind 2 names the last accepted frame, e.g. mNextFrame 5 gives 0x8000 | 4 = 0x8004;
        // before any frame is accepted it is kind 1 with frame 0. Byte 4 is 1 to ask for a resend.
        int sendDataStatus = 2;
        int frame = mNextFrame - 1;
        if (mNextFrame == 0) {
            sendDataStatus = 1;
            frame = 0;
        }
        int res = (sendDataStatus << 14) | (frame & 0x3FFF);
        bs[2] = (byte) (res >> 8);
        bs[3] = (byte) res;
        bs[4] = (byte) (resend ? 1 : 0);
        Verifier.addChecksumToEnd(bs);
        mCmdEffectiveCount = 5;
        write(bs);
    }

    protected void responseLast(boolean resend, boolean checkSum, boolean crc16Ok) {
        byte[] bs = new byte[20];
        bs[0] = (byte) mResponseCode;
        bs[1] = (byte) (checkSum ? 0 : 1);
        // Kind 3 carries mNextFrame, the count of data frames accepted; byte 5 is 0 when the CRC16
        // matched.
        int res = (3 << 14) | (mNextFrame & 0x3FFF);
        bs[2] = (byte) ((res >> 8) & (0xFF));
        bs[3] = (byte) (res & (0xFF));
        bs[4] = (byte) (resend ? 1 : 0);
        bs[5] = (byte) (crc16Ok ? 0 : 1);
        Verifier.addChecksumToEnd(bs);
        mCmdEffectiveCount = 6;
        write(bs);
    }

    /**
     * Builds the frame index from the bits ByteUtils.subByte takes from byte 1 as the high byte
     * and byte 2 as the low byte, and compares it with mNextFrame.
     */
    protected boolean checkFrame(byte[] values) {
        int high = ByteUtils.subByte(values[1], 0, 5) << 8;
        int low = values[2] & 0xFF;

        int tempFrame = high | low;
        return tempFrame == mNextFrame;
    }

    protected void updateProgress() {
        TransAction.TransActionCallBack svr = getCallBack();
        if (svr != null && mData != null && mData.length != 0) {
            // Percent of the buffer filled by integer division, e.g. 48 of 288 bytes gives 16.
            final int progress = mDataCount * 100 / mData.length;
            mUiHandler.post(() -> {
                if (svr != null) {
                    svr.onProgress(progress);
                }
            });
        }
    }

    @Override
    public int getCmdEffectiveCount() {
        return mCmdEffectiveCount;
    }

    /**
     * Subclass's answer to an info frame: available keeps the download waiting for data; otherwise
     * success completes it and failure ends it with the carried code.
     */
    public static class DataSetAvailable {
        private boolean mAvailable;
        private boolean mSuccess;
        private int mCmd;

        public DataSetAvailable(boolean available, boolean success, int cmd) {
            mAvailable = available;
            mSuccess = success;
            mCmd = cmd;
        }

        public boolean isAvailable() {
            return mAvailable;
        }

        public void setAvailable(boolean available) {
            mAvailable = available;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public void setSuccess(boolean success) {
            mSuccess = success;
        }

        public int getCmd() {
            return mCmd;
        }

        public void setCmd(int cmd) {
            mCmd = cmd;
        }
    }
}
