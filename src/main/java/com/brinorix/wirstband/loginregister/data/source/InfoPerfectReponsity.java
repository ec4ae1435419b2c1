/*
 * Saves and reads the user profile, both remotely and locally, through one shared instance. The
 * remote save takes a callback, and the local overload stores the bean directly.
 */
package com.brinorix.wirstband.loginregister.data.source;

import com.brinorix.wirstband.loginregister.data.source.local.LocalInfoPerfectSouce;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteInfoPerfectSouce;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class InfoPerfectReponsity {
    private LocalInfoPerfectSouce mLocalInfoPerfectSouce;
    private RemoteInfoPerfectSouce mRemoteInfoPerfectSouce;
    /**
     * Built by the first create call and returned by every later call.
     */
    private static InfoPerfectReponsity mInstance;

    private InfoPerfectReponsity(LocalInfoPerfectSouce mLocalInfoPerfectSouce, RemoteInfoPerfectSouce mRemoteInfoPerfectSouce) {
        this.mLocalInfoPerfectSouce = mLocalInfoPerfectSouce;
        this.mRemoteInfoPerfectSouce = mRemoteInfoPerfectSouce;
    }

    /**
     * Sends the profile to the remote source, which reports back through the callback, then
     * returns that same remote source to the caller.
     */
    public RemoteInfoPerfectSouce saveUserBean(UserBean userBean, CallBack<UserInfoResponse> callBack) {
        mRemoteInfoPerfectSouce.saveUserInfo(userBean, callBack);
        return mRemoteInfoPerfectSouce;
    }

    /**
     * Local save only; this overload is told apart from the remote one by having no callback.
     */
    public void saveUserBean(UserBean userBean) {
        mLocalInfoPerfectSouce.saveUserBean(userBean);
    }

    public UserBean getUserBean(){
        return mLocalInfoPerfectSouce.getUserBean();
    }

    /**
     * Locks on LoginReponsity's class object. The first call's sources are kept and arguments of
     * later calls are ignored.
     */
    public static InfoPerfectReponsity create(LocalInfoPerfectSouce mLocalInfoPerfectSouce, RemoteInfoPerfectSouce mRemoteInfoPerfectSouce) {
        if (mInstance == null) {
            synchronized (LoginReponsity.class) {
                if (mInstance == null) {
                    mInstance = new InfoPerfectReponsity(mLocalInfoPerfectSouce, mRemoteInfoPerfectSouce);
                }
            }
        }
        return mInstance;
    }
}
