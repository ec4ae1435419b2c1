/*
 * Repository for removing a friend. The remote source performs the call and reports a Boolean
 * result through the callback, and the local source only provides the stored access token.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendDeleteSource;
import com.brinorix.wirstband.webservice.CallBack;

/**==========================================
 * Describe: 删除好友接口
 ===========================================*/
public class FriendDeleteResponsity {
    private LocalBaseFriendSource mLocalBaseFriendSource;
    private RemoteFriendDeleteSource mRemoteFriendDeleteSource;
    private static FriendDeleteResponsity mInstance;


    /**
     * Public, so direct construction bypasses the shared instance from create.
     */
    public FriendDeleteResponsity(LocalBaseFriendSource localBaseFriendSource, RemoteFriendDeleteSource remoteFriendDeleteSource) {
        mLocalBaseFriendSource = localBaseFriendSource;
        mRemoteFriendDeleteSource = remoteFriendDeleteSource;
    }

    public void friendDelete(String access_token, String userId, final CallBack<Boolean> callBack){
        // Token goes first and user id second, the reverse of friendAdd.
        mRemoteFriendDeleteSource.friendDelete(access_token,userId,callBack);
    }

    public static FriendDeleteResponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteFriendDeleteSource remoteFriendDeleteSource) {
        // Double-checked lazy creation; later calls return the first instance and ignore their
        // arguments.
        if (mInstance == null) {
            synchronized (FriendDeleteResponsity.class) {
                if (mInstance == null) {
                    mInstance = new FriendDeleteResponsity(localBaseFriendSource,remoteFriendDeleteSource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalBaseFriendSource.getAccessToken();
    }
}
