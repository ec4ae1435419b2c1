/*
 * Base for a request that the manager runs one at a time: execute records the callback and timeout
 * and queues the action, start sends the request, and incoming frames go to onReceive until it
 * reports completion or error, after which parse supplies the result.
 */
package com.brinorix.wirstband.core.action;

import com.brinorix.wirstband.core.runtime.TransActionManager;

public abstract class TransAction<T> {

    public static abstract class TransActionCallBack<V> {
        public void onProgress(int current) {

        }

        public abstract void onResponse(V date, boolean isSuccess, int errorCmd);

        public abstract void onTimeOut();

        public void onCanceled() {

        }
    }

    public TransActionCallBack getCallBack() {
        return callBack;
    }

    private TransActionCallBack callBack;


    public int getErrorCmd() {
        return errorCmd;
    }

    protected void setErrorCmd(int errorCmd) {
        this.errorCmd = errorCmd;
    }

    private int errorCmd;


    private int timeout;

    public int getTimeout() {
        return timeout;
    }

    private volatile boolean isCanceled = false;


    protected abstract void onStart();

    public void start() {
        onStart();
    }

    public boolean hasResponse() {
        return true;
    }


    /**
     * Timeout is in whole seconds, counted from when the manager takes the action and restarted by
     * every frame it receives; executing again also clears an earlier cancel.
     */
    public void execute(TransActionCallBack<T> callBack, int timeout) {
        this.callBack = callBack;
        this.timeout = timeout;
        this.isCanceled = false;
        TransActionManager.getInstance().enqueue(this);
    }

    public void execute(TransActionCallBack<T> callBack) {
        execute(callBack, 10);
    }


    /**
     * Only sets a flag: the manager acts on it before starting the action, or when the action's
     * next frame arrives.
     */
    public void cancel() {
        isCanceled = true;
    }


    public abstract T parse();

    public abstract ReceiveResult onReceive(byte[] data, int offset, int length);

    public enum ReceiveResult {
        CONTINUE, COMPLETED, ERROR
    }

    public boolean isCanceled() {
        return isCanceled;
    }
}
