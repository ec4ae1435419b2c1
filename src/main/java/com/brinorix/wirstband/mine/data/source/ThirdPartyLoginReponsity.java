/*
 * Repository for signing in through another account provider: thirdPartyLogin forwards an open id
 * and open type to the remote source's thridPartyLogin, and a UserInfoResponse comes back on the
 * callback. No token is involved. create returns one shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.mine.data.source.local.LocalThirdPartyLoginSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteThirdPartyLoginSource;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class ThirdPartyLoginReponsity {

    /**
     * Shared instance; later create calls return it and their arguments are not used.
     */
    private static ThirdPartyLoginReponsity mInstance;

    private LocalThirdPartyLoginSource mLocalThirdPartyLoginSource;
    private RemoteThirdPartyLoginSource mRemoteThirdPartyLoginSource;

    public ThirdPartyLoginReponsity(LocalThirdPartyLoginSource mLocalThirdPartyLoginSource, RemoteThirdPartyLoginSource mRemoteThirdPartyLoginSource) {
        this.mLocalThirdPartyLoginSource = mLocalThirdPartyLoginSource;
        this.mRemoteThirdPartyLoginSource = mRemoteThirdPartyLoginSource;
    }

    public void thirdPartyLogin(String openID, String openType, CallBack<UserInfoResponse> callBack) {
        // Both strings go on unchanged; any empty or null value reaches the remote source as is.
        mRemoteThirdPartyLoginSource.thridPartyLogin(openID, openType, callBack);
    }

    public static ThirdPartyLoginReponsity create(LocalThirdPartyLoginSource localThirdPartyLoginSource, RemoteThirdPartyLoginSource remoteThirdPartyLoginSource) {
        if (mInstance == null) {
            synchronized (ThirdPartyLoginReponsity.class) {
                // Re-checked under the class lock so only one instance is built when first calls
                // race.
                if (mInstance == null)
                    mInstance = new ThirdPartyLoginReponsity(localThirdPartyLoginSource,remoteThirdPartyLoginSource);
            }
        }
        return mInstance;
    }

}
