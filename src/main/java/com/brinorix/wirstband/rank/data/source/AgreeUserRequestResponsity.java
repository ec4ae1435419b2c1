/*
 * Repository for accepting a friend request. The remote source performs the call and reports
 * success through the callback, while the local source only supplies the stored access token. One
 * shared instance is meant to be obtained through create.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteAgreeUserRequestSource;
import com.brinorix.wirstband.webservice.CallBack;

/**==========================================
 * Describe: 同意添加好友接口
 ===========================================*/
public class AgreeUserRequestResponsity {
    private LocalBaseFriendSource mLocalBaseFriendSource;
    private RemoteAgreeUserRequestSource mRemoteAgreeUserRequestSource;
    private static AgreeUserRequestResponsity mInstance;


    /**
     * Public, so instances can also be built directly, bypassing the shared one.
     */
    public AgreeUserRequestResponsity(LocalBaseFriendSource localBaseFriendSource, RemoteAgreeUserRequestSource remoteAgreeUserRequestSource) {
        mLocalBaseFriendSource = localBaseFriendSource;
        mRemoteAgreeUserRequestSource = remoteAgreeUserRequestSource;
    }

    public void agreeRequest(String userId,String access_token,final CallBack<Boolean> callBack){
        // Arguments go to the remote source in the same order: user id first, then token.
        mRemoteAgreeUserRequestSource.agreeUserInvite(userId,access_token,callBack);
    }

    public static AgreeUserRequestResponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteAgreeUserRequestSource remoteAgreeUserRequestSource) {
        // Double-checked lazy creation: only the first call's sources are kept, and later
        // arguments are ignored.
        if (mInstance == null) {
            synchronized (AgreeUserRequestResponsity.class) {
                if (mInstance == null) {
                    mInstance = new AgreeUserRequestResponsity(localBaseFriendSource,remoteAgreeUserRequestSource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalBaseFriendSource.getAccessToken();
    }
}
