/*
 * Repository for sending a friend request. The remote source performs the call and reports success
 * as a Boolean through the callback, and the local source only provides the stored access token.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendAddSource;
import com.brinorix.wirstband.webservice.CallBack;

/**==========================================
 * Describe: 添加好友接口
 ===========================================*/
public class FriendAddResponsity {
    private LocalBaseFriendSource mLocalBaseFriendSource;
    private RemoteFriendAddSource mRemoteFriendAddSource;
    private static FriendAddResponsity mInstance;


    /**
     * Public, so direct construction bypasses the shared instance from create.
     */
    public FriendAddResponsity(LocalBaseFriendSource localBaseFriendSource, RemoteFriendAddSource remoteFriendAddSource) {
        mLocalBaseFriendSource = localBaseFriendSource;
        mRemoteFriendAddSource = remoteFriendAddSource;
    }

    public void friendAdd(String userId,String access_token,final CallBack<Boolean> callBack){
        // User id goes first, then the token.
        mRemoteFriendAddSource.friendAdd(userId,access_token,callBack);
    }

    public static FriendAddResponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteFriendAddSource remoteFriendAddSource) {
        // Double-checked lazy creation; only the first call's sources are kept.
        if (mInstance == null) {
            synchronized (FriendAddResponsity.class) {
                if (mInstance == null) {
                    mInstance = new FriendAddResponsity(localBaseFriendSource,remoteFriendAddSource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalBaseFriendSource.getAccessToken();
    }
}
