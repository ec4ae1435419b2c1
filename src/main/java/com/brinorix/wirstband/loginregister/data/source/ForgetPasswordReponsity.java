/*
 * Gives the forgotten-password flow access to the remote reset-password source through one shared
 * instance.
 */
package com.brinorix.wirstband.loginregister.data.source;

import com.brinorix.wirstband.loginregister.data.source.remote.RemoteForgetPassWordSource;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class ForgetPasswordReponsity {
    /**
     * Built by the first create call and returned by every later call.
     */
    private static ForgetPasswordReponsity mInstance;
    private RemoteForgetPassWordSource mRemoteForgetPassWordSource;

    private ForgetPasswordReponsity(RemoteForgetPassWordSource mRemoteForgetPassWordSource) {
        this.mRemoteForgetPassWordSource = mRemoteForgetPassWordSource;
    }

    /**
     * Forwards all arguments to the remote source and returns its InputResult; the callback is
     * passed on for the remote result.
     */
    public RemoteForgetPassWordSource.InputResult resetPassword(String user, String pswd, int type, String checkcode, CallBack<UserInfoResponse> callBack) {
        return mRemoteForgetPassWordSource.resetPassword(user, pswd, type, checkcode, callBack);
    }

    /**
     * Double-checked locking on this class. The first call's source is kept and arguments of later
     * calls are ignored.
     */
    public static ForgetPasswordReponsity create(RemoteForgetPassWordSource mRemoteForgetPassWordSource) {
        if (mInstance == null) {
            synchronized (ForgetPasswordReponsity.class) {
                if (mInstance == null) {
                    mInstance = new ForgetPasswordReponsity(mRemoteForgetPassWordSource);
                }
            }
        }
        return mInstance;
    }
}
