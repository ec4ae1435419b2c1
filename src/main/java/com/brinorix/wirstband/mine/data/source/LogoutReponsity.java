/*
 * Repository for signing out: logout sends the token to the remote source, which reports the
 * BaseResponse on the callback, and getAccessToken reads the current token from the local source.
 * create returns one shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.mine.data.source.local.LocalLogoutSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteLogoutSource;
import com.brinorix.wirstband.webservice.CallBack;

public class LogoutReponsity {

    /**
     * Set by the first create call; later calls get the same instance whatever they pass.
     */
    private static LogoutReponsity mInstance;

    private LocalLogoutSource mLocalLogoutfoSource;
    private RemoteLogoutSource mRemoteLogoutSource;

    public LogoutReponsity(LocalLogoutSource mLocalFetchPersonInfoSource, RemoteLogoutSource mRemoteFetchPersonInfoSouce) {
        this.mLocalLogoutfoSource = mLocalFetchPersonInfoSource;
        this.mRemoteLogoutSource = mRemoteFetchPersonInfoSouce;
    }

    public void logout(String token,CallBack<BaseResponse> callBack){
        // Only the remote call is made; no local state is changed here.
        mRemoteLogoutSource.logout(token,callBack);
    }

    public static LogoutReponsity create(LocalLogoutSource localFetchPersonInfoSource,RemoteLogoutSource remoteFetchPersonInfoSouce){
        if (mInstance == null){
            synchronized (LogoutReponsity.class){
                // Checked again under the lock so racing first callers share one instance.
                if (mInstance == null)
                    mInstance = new LogoutReponsity(localFetchPersonInfoSource,remoteFetchPersonInfoSouce);
            }
        }
        return mInstance;
    }

    public String getAccessToken(){
        return mLocalLogoutfoSource.getAccessToken();
    }
}
