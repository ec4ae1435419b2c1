/*
 * Offers phone and email registration over one remote register call, plus local storage of the
 * user and login flag, through one shared instance. The two register methods differ only in the
 * account, the code and the fixed type number they pass.
 */
package com.brinorix.wirstband.loginregister.data.source;

import com.brinorix.wirstband.loginregister.data.source.local.LocalRegisterSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteRegisterSource;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class RegisterReponsity {
    private LocalRegisterSource mLocalRegisterSource;
    private RemoteRegisterSource mRemoteRegisterSource;
    /**
     * Built by the first create call and returned by every later call.
     */
    private static RegisterReponsity mInstance;

    private RegisterReponsity(LocalRegisterSource mLocalRegisterSource, RemoteRegisterSource mRemoteRegisterSource) {
        this.mLocalRegisterSource = mLocalRegisterSource;
        this.mRemoteRegisterSource = mRemoteRegisterSource;
    }

    // 注册类型：2 为手机注册
    public RemoteRegisterSource.InputResult phoneRegister(String phone, String code,
                                                          String pswd1, String pswd2,
                                                          CallBack<UserInfoResponse> callBack) {
        // The remote call takes its arguments in the order account, code, type, first password,
        // second password, and both passwords are passed unchanged.
        return mRemoteRegisterSource.register(phone, code,
                2,
                pswd1, pswd2, callBack);
    }

    // 注册类型：1 为邮箱注册
    public RemoteRegisterSource.InputResult emailRegister(String email,
                                                          String pswd1, String pswd2,
                                                          CallBack<UserInfoResponse> callBack) {
        // The email path has no verification code and passes an empty string in its place.
        return mRemoteRegisterSource.register(email, "",
                1,
                pswd1, pswd2, callBack);
    }

    public void saveUserBean(UserBean userBean) {
        // Stored locally only; remote registration does not call this.
        mLocalRegisterSource.saveUserBean(userBean);
    }

    public void saveLoginStatus(boolean isLogin) {
        mLocalRegisterSource.saveLoginStatus(isLogin);
    }

    /**
     * Locks on LoginReponsity's class object. The first call's sources are kept and arguments of
     * later calls are ignored.
     */
    public static RegisterReponsity create(LocalRegisterSource mLocalRegisterSource, RemoteRegisterSource mRemoteRegisterSource) {
        if (mInstance == null) {
            synchronized (LoginReponsity.class) {
                if (mInstance == null) {
                    mInstance = new RegisterReponsity(mLocalRegisterSource, mRemoteRegisterSource);
                }
            }
        }
        return mInstance;
    }
}
