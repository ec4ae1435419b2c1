/*
 * Handles third-party login: a remote login call by open id and open type, plus local storage and
 * reading of the user bean and login flag. It all goes through one shared instance.
 */
package com.brinorix.wirstband.loginregister.data.source;

import com.brinorix.wirstband.loginregister.data.source.local.LocalThirdLoginSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteThirdLoginSource;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class ThirdLoginReponsity {
    private LocalThirdLoginSource mLocalThirdPartyLoginSource;
    private RemoteThirdLoginSource mRemoteThirdPartyLoginSource;
    /**
     * Built by the first create call and returned by every later call.
     */
    private static ThirdLoginReponsity mInstance;

    private ThirdLoginReponsity(LocalThirdLoginSource mLocalThirdPartyLoginSource, RemoteThirdLoginSource mRemoteThirdPartyLoginSource) {
        this.mLocalThirdPartyLoginSource = mLocalThirdPartyLoginSource;
        this.mRemoteThirdPartyLoginSource = mRemoteThirdPartyLoginSource;
    }

    public void ThirdLogin(String openid, String openType, CallBack<UserInfoResponse> callBack){
        // Passes the open id and open type unchanged to the remote source, whose result goes to
        // the callback.
        mRemoteThirdPartyLoginSource.thirdLogin(openid,openType,callBack);
    }

    public void saveUserBean(UserBean userBean){
        // These local methods write to or read from the local source without any remote call.
        mLocalThirdPartyLoginSource.saveUserBean(userBean);
    }

    public void saveLoginStatus(boolean isLogin){
        mLocalThirdPartyLoginSource.saveLoginStatus(isLogin);
    }

    public UserBean getUserBean(){
        return mLocalThirdPartyLoginSource.getUserBean();
    }

    /**
     * Double-checked locking on this class. The first call's sources are kept and arguments of
     * later calls are ignored.
     */
    public static ThirdLoginReponsity create(LocalThirdLoginSource mLocalThirdPartyLoginSource, RemoteThirdLoginSource mRemoteThirdPartyLoginSource) {
        if (mInstance == null) {
            synchronized (ThirdLoginReponsity.class) {
                if (mInstance == null) {
                    mInstance = new ThirdLoginReponsity(mLocalThirdPartyLoginSource, mRemoteThirdPartyLoginSource);
                }
            }
        }
        return mInstance;
    }
}
