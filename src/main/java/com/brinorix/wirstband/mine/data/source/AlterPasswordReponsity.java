/*
 * Repository for changing the password: alterPassword passes the token, old password, new password
 * and callback straight to the remote source, and the result arrives later as a BaseResponse on
 * the callback. getToken reads the access token from the local source. create returns one shared
 * instance built on the first call.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.mine.data.source.local.LocalAlterPasswordSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteAlterPasswordSource;
import com.brinorix.wirstband.webservice.CallBack;

public class AlterPasswordReponsity {

    /**
     * Shared instance; once set, create returns it and ignores the sources it is given.
     */
    private static AlterPasswordReponsity mInstance;

    private LocalAlterPasswordSource mLocalAlterPasswordSource;
    private RemoteAlterPasswordSource mRemoteAlterPasswordSource;

    public AlterPasswordReponsity(LocalAlterPasswordSource mLocalAlterPasswordSource, RemoteAlterPasswordSource mRemoteAlterPasswordSource) {
        this.mLocalAlterPasswordSource = mLocalAlterPasswordSource;
        this.mRemoteAlterPasswordSource = mRemoteAlterPasswordSource;
    }

    public void alterPassword(String token,String oldPwd,String newPassword,CallBack<BaseResponse> callBack){
        // Both passwords are forwarded unchanged; any check that they differ or meet a rule is not
        // made here.
        mRemoteAlterPasswordSource.alterPassword(token, oldPwd, newPassword, callBack);
    }

    public static AlterPasswordReponsity create(LocalAlterPasswordSource localAlterPasswordSource,RemoteAlterPasswordSource remoteAlterPasswordSource){
        if (mInstance == null){
            synchronized (AlterPasswordReponsity.class){
                // Re-checking under the class lock keeps two racing first calls from building two
                // instances.
                if (mInstance == null)
                    mInstance = new AlterPasswordReponsity(localAlterPasswordSource,remoteAlterPasswordSource);
            }
        }
        return mInstance;
    }

    public String getToken(){
        return mLocalAlterPasswordSource.getAccessToken();
    }

}
