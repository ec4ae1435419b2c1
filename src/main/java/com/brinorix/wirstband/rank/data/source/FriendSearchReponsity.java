/*
 * Repository for finding friends by nickname. The remote source runs the search and hands a
 * RankFriendResponse to the callback, and the local source only supplies the stored access token.
 * The constructor is private, so create is the only entry point.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendSearchSource;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendSearchReponsity {
    private LocalBaseFriendSource mLocalBaseFriendSource;
    private RemoteFriendSearchSource mRemoteFriendSearchSource;

    private static FriendSearchReponsity mInstance;


    private FriendSearchReponsity(LocalBaseFriendSource localBaseFriendSource, RemoteFriendSearchSource remoteFriendSearchSource) {
        mLocalBaseFriendSource = localBaseFriendSource;
        mRemoteFriendSearchSource = remoteFriendSearchSource;
    }

    public void friendSearch(String nickName,String access_token,final CallBack<RankFriendResponse> callBack){
        // Nickname comes first, then the token, both passed on unchanged.
        mRemoteFriendSearchSource.friendSearch(nickName,access_token,callBack);
    }

    public static FriendSearchReponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteFriendSearchSource remoteFriendSearchSource) {
        // Double-checked lazy creation; only the first call's sources are kept.
        if (mInstance == null) {
            synchronized (FriendSearchReponsity.class) {
                if (mInstance == null) {
                    mInstance = new FriendSearchReponsity(localBaseFriendSource,remoteFriendSearchSource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalBaseFriendSource.getAccessToken();
    }
}
