/*
 * Forwards verification-code requests to the remote source, either through a shared instance or
 * through a directly built one.
 */
package com.brinorix.wirstband.loginregister.data.source;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteSendCodeSource;
import com.brinorix.wirstband.webservice.CallBack;

public class SendCodeReponsity {
    private RemoteSendCodeSource mRemoteSendCodeSource;
    /**
     * Built by the first create call; direct construction does not set it.
     */
    private static SendCodeReponsity mInstance;

    /**
     * Unlike the other repositories here, this constructor is public, so callers can build
     * instances besides the shared one.
     */
    public SendCodeReponsity(RemoteSendCodeSource mRemoteSendCodeSource) {
        this.mRemoteSendCodeSource = mRemoteSendCodeSource;
    }

    public void sendCode(String user, int type, CallBack<BaseResponse> callBack) {
        // The account and type are passed to the remote source unchanged, and the result goes to
        // the callback.
        mRemoteSendCodeSource.sendcode(user, type, callBack);
    }

    /**
     * Double-checked locking on this class. The first call's source is kept and arguments of later
     * calls are ignored.
     */
    public static SendCodeReponsity create(RemoteSendCodeSource mRemoteSendCodeSource) {
        if (mInstance == null) {
            synchronized (SendCodeReponsity.class) {
                if (mInstance == null) {
                    mInstance = new SendCodeReponsity(mRemoteSendCodeSource);
                }
            }
        }
        return mInstance;
    }
}
