/*
 * Gives the guide flow three operations through one shared instance: reading the stored access
 * token, checking a token remotely and saving the user locally.
 */
package com.brinorix.wirstband.loginregister.data.source;

import com.brinorix.wirstband.loginregister.data.source.local.LocalGuideSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteGuideSource;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class GuideReponsity {
    private LocalGuideSource mLocalGuideSource;
    private RemoteGuideSource mRemoteGuideSource;
    /**
     * Built by the first create call and returned by every later call.
     */
    private static GuideReponsity mInstance;

    private GuideReponsity(LocalGuideSource mLocalGuideSource, RemoteGuideSource mRemoteGuideSource) {
        this.mLocalGuideSource = mLocalGuideSource;
        this.mRemoteGuideSource = mRemoteGuideSource;
    }

    /**
     * Locks on LoginReponsity's class object, the same monitor used by the login, register and
     * info repositories in this package. The first call's sources are kept and arguments of later
     * calls are ignored.
     */
    public static GuideReponsity create(LocalGuideSource mLocalGuideSource, RemoteGuideSource mRemoteGuideSource) {
        if (mInstance == null) {
            synchronized (LoginReponsity.class) {
                if (mInstance == null) {
                    mInstance = new GuideReponsity(mLocalGuideSource, mRemoteGuideSource);
                }
            }
        }
        return mInstance;
    }

    public String getAccessToken(){
        // Read from the local source only, with no remote call.
        return mLocalGuideSource.getAccessToken();
    }

    public void checkToken(String accessToken, CallBack<UserInfoResponse> callBack){
        // The check's result is delivered to the callback passed to the remote source.
        mRemoteGuideSource.checkToken(accessToken, callBack);
    }

    public void saveUserBean(UserBean userBean){
        mLocalGuideSource.saveUserBean(userBean);
    }
}
