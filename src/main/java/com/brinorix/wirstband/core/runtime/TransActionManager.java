/*
 * Serializes request/response transactions over a device data channel and routes unsolicited
 * packets to passive listeners. Once init has supplied the channel, queues and main-thread
 * Handler, start launches a data thread that drains the write queue to the channel and an action
 * thread that runs one queued TransAction at a time, enforces its timeout and reads fixed 20-byte
 * frames. A frame goes to a registered PassiveAction if its command code matches one, and
 * otherwise to the current transaction. Every callback is posted to the main looper.
 */
package com.brinorix.wirstband.core.runtime;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.brinorix.wirstband.core.action.PassiveAction;
import com.brinorix.wirstband.core.action.TransAction;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TransActionManager implements ITransActionManager {

    private String TAG = TransActionManager.class.getSimpleName();

    /**
     * Every inbound frame is read as exactly this many bytes, and readData also passes this value
     * to the channel as the read's waiting timeout.
     */
    public static final int MAX_MTU_SIZE = 20;

    /**
     * Error code that stop() reports to the callback of a transaction still in flight.
     */
    public static final int INTERRUPT_ERROR_CMD = -1;

    private volatile boolean isRunning = true;


    /**
     * FIFO of pending transactions; the action thread takes the next one only when
     * currentTransAction is null, so at most one runs at a time.
     */
    private BlockingQueue<TransAction> transActionBlockingQueue;
    private BlockingQueue<byte[]> dataBlockingQueue;

    /**
     * Maps each command code to its listener; access is synchronized on the map itself because
     * registration can happen on any thread while the action thread looks codes up.
     */
    private SparseArray<PassiveAction> passiveActions = new SparseArray<>();

    protected IDeviceDataChannel dataChannel;


    private Handler mainThreadHandler;


    private TransAction currentTransAction;

    /**
     * Each loop runs only while its own thread is the one stored here, so a later start() that
     * replaces these fields makes the earlier threads exit at their next check.
     */
    private volatile Thread mActionThread;


    private volatile Thread mDataThread;
    private long expiredTime = 0L;


    private TransActionManager() {
    }

    public static TransActionManager getInstance() {
        return TransActionManager.Singleton.mInstance;
    }

    private static class Singleton {
        private static TransActionManager mInstance = new TransActionManager();
    }

    @Override
    public void write(byte[] data) {
        try {
            // The queue created in init is unbounded, so put does not wait for space; init must
            // run before any write or enqueue.
            dataBlockingQueue.put(data);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void enqueue(TransAction transAction) {
        try {
            transActionBlockingQueue.put(transAction);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void register(PassiveAction passiveAction) {

        // Each listed code maps to this action; a code already registered to another action is
        // taken over by this one.
        int[] codes = passiveAction.listenOn();

        synchronized (passiveActions) {
            for (int code : codes) {
                passiveActions.put(code, passiveAction);
            }
        }
    }

    @Override
    public void removePassiveAction(int[] code) {
        synchronized (passiveActions) {
            for (int i : code) {
                passiveActions.remove(i);
            }
        }
    }

    private PassiveAction getPassiveAction(int cmd) {
        synchronized (passiveActions) {
            return passiveActions.get(cmd);
        }
    }


    private void refreshExpiredTime() {
        Log.d(TAG, "refreshExpiredTime");
        // Timeout is in seconds: with the default of 10 and an uptime of 5000 ms, expiredTime
        // becomes 15000.
        expiredTime = currentTransAction.getTimeout() * 1000 + SystemClock.uptimeMillis();
    }

    @Override
    public void start() {
        Log.d(TAG, "start");
        currentTransAction = null;
        isRunning = true;
        mDataThread = new Thread(() -> {
            while (isRunning && Thread.currentThread() == mDataThread) {
                try {
                    // The bounded poll lets the loop recheck isRunning and thread identity about
                    // every 100 ms plus the sleep when nothing is queued.
                    byte[] data = dataBlockingQueue.poll(100, TimeUnit.MILLISECONDS);
                    if (data != null) {
                        dataChannel.write(data);
                    }
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        mDataThread.setName("TransAction - dataThread");
        mDataThread.start();



        mActionThread = new Thread(() -> {
            expiredTime = 0L;
            while (isRunning && Thread.currentThread() == mActionThread) {

                try {
                    Thread.sleep(20);
                    if (currentTransAction == null) {

                        currentTransAction = transActionBlockingQueue.poll(100, TimeUnit.MILLISECONDS);
                        if (currentTransAction != null) {
                            refreshExpiredTime();
                            // An action cancelled while still queued is never started; only
                            // onCanceled is posted.
                            if (currentTransAction.isCanceled()) {
                                TransAction.TransActionCallBack transActionCallBack = currentTransAction.getCallBack();
                                mainThreadHandler.post(() -> {
                                    if (null != transActionCallBack) {
                                        transActionCallBack.onCanceled();
                                    }
                                });
                                currentTransAction = null;
                            } else {
                                currentTransAction.start();
                                // Fire-and-forget actions are dropped right after start, so the
                                // next queued one can begin on the following pass.
                                if (!currentTransAction.hasResponse()) {
                                    currentTransAction = null;
                                }
                            }
                        }
                    } else {
                        // Deadline passed with no frame since the last refresh: post onTimeOut and
                        // free the slot for the next queued action.
                        if (isRunning && SystemClock.uptimeMillis() > expiredTime) {
                            Log.d(TAG, "onTimeOut");
                            TransAction.TransActionCallBack timeCallBack = currentTransAction.getCallBack();
                            mainThreadHandler.post(() -> {
                                if (null != timeCallBack) {
                                    timeCallBack.onTimeOut();
                                }
                            });
                            currentTransAction = null;
                        }

                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // A fresh buffer on each pass, because the lambdas posted below keep a reference
                // to it after the loop moves on.
                byte[] data = new byte[MAX_MTU_SIZE];

                // Collects reads until a full 20-byte frame is filled or a read fails; the timeout
                // and queue checks above run again only after this returns.
                int readSize = readData(data, 0, MAX_MTU_SIZE);

                // Failed reads are discarded, and so are frames that arrive after stop or after
                // this thread was replaced.
                if (readSize == -1 || !isRunning || Thread.currentThread() != mActionThread) {
                    continue;
                }

                int cmd = dataChannel.getCommandCode(data);

                // Listeners take precedence: a frame whose command code is registered never
                // reaches the current transaction and does not refresh its deadline.
                PassiveAction passiveAction = getPassiveAction(cmd);
                if (passiveAction != null) {
                    Log.d(TAG, "receive passiveAction");
                    mainThreadHandler.post(() -> passiveAction.onReceive(data, 0, MAX_MTU_SIZE));

                } else {
                    if (currentTransAction != null) {
                        // Any frame for the current transaction pushes its deadline out by the
                        // full timeout, so a multi-frame reply only has to keep frames coming.
                        refreshExpiredTime();
                        TransAction.TransActionCallBack callBack = currentTransAction.getCallBack();
                        // A started action's cancellation is noticed only here, when its next
                        // frame arrives; that frame is not passed on.
                        if (currentTransAction.isCanceled()) {
                            Log.d(TAG, "onCanceled");
                            mainThreadHandler.post(() -> {
                                if (null != callBack) {
                                    callBack.onCanceled();
                                }
                            });
                            currentTransAction = null;
                        } else {
                            TransAction.ReceiveResult result = currentTransAction.onReceive(data, 0, MAX_MTU_SIZE);
                            // CONTINUE leaves the transaction current to collect more frames;
                            // COMPLETED parses and reports success; ERROR reports getErrorCmd with
                            // a null result.
                            if (result == TransAction.ReceiveResult.COMPLETED) {
                                Object obj = currentTransAction.parse();
                                boolean hasResponse = currentTransAction.hasResponse();
                                if (hasResponse) {
                                    mainThreadHandler.post(() -> {
                                        if (null != callBack) {
                                            callBack.onResponse(obj, true, 0);
                                        }
                                    });
                                }
                                currentTransAction = null;
                            } else if (result == TransAction.ReceiveResult.ERROR) {
                                int errorCmd = currentTransAction.getErrorCmd();
                                mainThreadHandler.post(() -> {
                                    if (null != callBack) {
                                        callBack.onResponse(null, false, errorCmd);
                                    }
                                });
                                currentTransAction = null;
                            }
                        }
                    }
                }
            }

        });
        mActionThread.setName("TransAction - actionThread");
        mActionThread.start();

    }

    @Override
    public void stop() {
        Log.d(TAG, "stop");
        // Threads exit only after their current iteration, and the action thread may still be
        // blocked in a read. Queued actions stay queued; currentTransAction is cleared by the next
        // start().
        isRunning = false;
        // Reports the in-flight transaction as failed with INTERRUPT_ERROR_CMD, posted to the main
        // thread like the other callbacks.
        if (currentTransAction != null) {
            TransAction.TransActionCallBack callBack = currentTransAction.getCallBack();
            mainThreadHandler.post(() -> {
                if (null != callBack) {
                    Log.d(TAG, "stop---INTERRUPT_ERROR");
                    callBack.onResponse(null, false, INTERRUPT_ERROR_CMD);
                }
            });
        }
    }


    @Override
    public void init(IDeviceDataChannel channel) {
        this.dataChannel = channel;
        transActionBlockingQueue = new LinkedBlockingQueue<>();
        dataBlockingQueue = new LinkedBlockingQueue<>();

        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 由于数据包存在分包，如果一次数据读取不够，需要多次读为一包
     *
     * @param data   read data
     * @param offset offset
     * @param len    length
     * @return 请求的字节数，-1 表示读取失败
     */
    private int readData(byte[] data, int offset, int len) {
        // Example: for len 20, reads that return 8 and then 12 reach a total of 20 and return 20;
        // a negative read returns -1 at once and leaves the buffer partly filled.
        int totalLen = 0;
        while (len > totalLen) {
            int l = dataChannel.read(data, offset + totalLen, len - totalLen, MAX_MTU_SIZE);
            if (l < 0) {
                len = -1;
                break;
            } else {
                totalLen += l;
            }
        }
        return len;
    }


    /**
     * 字节数组转16进制字符串
     *
     * @param b 字节数组
     * @param s 起始下标
     * @param l 结束下标（不包含）
     * @return 16进制字符串
     */
    private String byteArrayToHex(byte[] b, int s, int l) {
        // Each byte is masked to 0..255 and printed as two lowercase hex digits plus a comma, so
        // the bytes 0x0A and -1 give "[0a,ff,]".
        if (b == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = s; i < l; i++) {
            sb.append(String.format("%02x,", b[i] & 0xFF));
        }
        sb.append("]");
        return sb.toString();
    }
}
