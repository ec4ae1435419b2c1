/*
 * Repository for changing the phone number: alterPhone forwards token, user id, new phone number
 * and SMS code to the remote source, which answers through the callback as a BaseResponse.
 * getUserId and getToken both read from the local source and supply the first two arguments
 * alterPhone needs. create returns a single shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.mine.data.source.local.LocalAlterPhoneSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteAlterPhoneSource;
import com.brinorix.wirstband.webservice.CallBack;

public class AlterPhoneReponsity {

    private static AlterPhoneReponsity mInstance;

    private RemoteAlterPhoneSource mRemoteAlterPhoneSource;
    private LocalAlterPhoneSource mLocalAlterPhoneSource;

    /**
     * The remote source comes first here, then the local one; the two types differ, so swapped
     * arguments fail to compile.
     */
    public AlterPhoneReponsity(RemoteAlterPhoneSource mRemoteAlterPhoneSource, LocalAlterPhoneSource mLocalAlterPhoneSource) {
        this.mRemoteAlterPhoneSource = mRemoteAlterPhoneSource;
        this.mLocalAlterPhoneSource = mLocalAlterPhoneSource;
    }

    public void alterPhone(String token,String userId, String newPhone, String smsCode, CallBack<BaseResponse> callBack) {
        mRemoteAlterPhoneSource.alterPhone(token, userId, newPhone, smsCode, callBack);
    }

    /**
     * Argument order matches the constructor; after the first call the arguments are not used.
     */
    public static AlterPhoneReponsity create(RemoteAlterPhoneSource remoteAlterPhoneSource, LocalAlterPhoneSource localAlterPhoneSource) {
        if (mInstance == null) {
            synchronized (AlterPhoneReponsity.class) {
                // Checked again inside the lock so only the first of several racing callers
                // creates the instance.
                if (mInstance == null)
                    mInstance = new AlterPhoneReponsity(remoteAlterPhoneSource, localAlterPhoneSource);
            }
        }
        return mInstance;
    }

    /**
     * Both getters read only local state and make no network call.
     */
    public String getUserId(){
        return mLocalAlterPhoneSource.getUserId();
    }

    public String getToken(){
        return mLocalAlterPhoneSource.getToken();
    }

}
