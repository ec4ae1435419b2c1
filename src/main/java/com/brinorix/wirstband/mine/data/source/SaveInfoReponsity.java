/*
 * Repository for saving user details: saveInfo sends a UserBean to the remote source, which
 * answers with a UserInfoResponse on the callback, while saveInfoLocal writes a UserBean to the
 * local source. Neither method calls the other, so keeping the local copy in step with the server
 * takes a separate saveInfoLocal call. create returns one shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.mine.data.source.local.LocalSaveInfoSouce;
import com.brinorix.wirstband.mine.data.source.remote.RemoteSaveInfoSource;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class SaveInfoReponsity {

    private static SaveInfoReponsity mInstance;

    private LocalSaveInfoSouce mLocalSaveInfoSouce;
    private RemoteSaveInfoSource mRemoteSaveInfoSource;

    /**
     * Private, so instances come only from create.
     */
    private SaveInfoReponsity(LocalSaveInfoSouce localThridPartyLoginSource, RemoteSaveInfoSource remoteThridPartyLoginSource) {
        this.mLocalSaveInfoSouce = localThridPartyLoginSource;
        this.mRemoteSaveInfoSource = remoteThridPartyLoginSource;
    }

    public void saveInfo(UserBean userBean,CallBack<UserInfoResponse> callBack){
        // The bean is forwarded whole; nothing is validated here.
        mRemoteSaveInfoSource.saveUserInfo(userBean,callBack);
    }

    public static SaveInfoReponsity create(LocalSaveInfoSouce localThridPartyLoginSource, RemoteSaveInfoSource remoterThridPartyLoginSource){
        if (mInstance == null){
            synchronized (SaveInfoReponsity.class){
                // Second check inside the lock stops a race on the first call from building two
                // instances.
                if (mInstance == null)
                    mInstance = new SaveInfoReponsity(localThridPartyLoginSource,remoterThridPartyLoginSource);
            }
        }
        return mInstance;
    }

    public void saveInfoLocal(UserBean userBean){
        // Local write only; no network request is made.
        mLocalSaveInfoSouce.saveUserBean(userBean);
    }

}
