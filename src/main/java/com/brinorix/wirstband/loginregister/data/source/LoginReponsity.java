/*
 * Joins the remote login call with local storage of the user bean and login flag, all through one
 * shared instance. A typical caller logs in, then saves the returned user and the status locally.
 */
package com.brinorix.wirstband.loginregister.data.source;

import com.brinorix.wirstband.loginregister.data.source.local.LocalLoginSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteLoginSource;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class LoginReponsity {
    private LocalLoginSource mLocalLoginSource;
    private RemoteLoginSource mRemoteLoginSource;
    /**
     * Built by the first create call and returned by every later call.
     */
    private static LoginReponsity mInstance;

    private LoginReponsity(LocalLoginSource mLocalLoginSource, RemoteLoginSource mRemoteLoginSource) {
        this.mLocalLoginSource = mLocalLoginSource;
        this.mRemoteLoginSource = mRemoteLoginSource;
    }

    /**
     * Returns the remote source's InputResult straight away; the login response itself goes to the
     * callback.
     */
    public RemoteLoginSource.InputResult login(String user, String pswd, CallBack<UserInfoResponse> callBack) {
        return mRemoteLoginSource.login(user, pswd, callBack);
    }

    public void saveUserBean(UserBean userBean) {
        mLocalLoginSource.saveUserBean(userBean);
    }

    /**
     * Stored through the local source only, independent of any remote call.
     */
    public void saveLoginStatus(boolean isLogin) {
        mLocalLoginSource.saveLoginStatus(isLogin);
    }

    public UserBean getUserBean(){
        return mLocalLoginSource.getUserBean();
    }

    /**
     * Double-checked locking on this class. The first call's sources are kept and arguments of
     * later calls are ignored.
     */
    public static LoginReponsity create(LocalLoginSource mLocalLoginSource, RemoteLoginSource mRemoteLoginSource) {
        if (mInstance == null) {
            synchronized (LoginReponsity.class) {
                if (mInstance == null) {
                    mInstance = new LoginReponsity(mLocalLoginSource, mRemoteLoginSource);
                }
            }
        }
        return mInstance;
    }
}
