/*
 * Repository for the monthly friend ranking. The remote month source performs the request and
 * delivers a RankFriendResponse through the callback, and the local source only supplies the
 * stored access token. The private constructor leaves create as the only entry point.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendListMonthSource;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendListMonthReponsity {
    private LocalBaseFriendSource mLocalBaseFriendSource;
    private RemoteFriendListMonthSource mRemoteFriendListMonthSource;

    private static FriendListMonthReponsity mInstance;


    private FriendListMonthReponsity(LocalBaseFriendSource localBaseFriendSource, RemoteFriendListMonthSource remoteFriendListMonthSource) {
        mLocalBaseFriendSource = localBaseFriendSource;
        mRemoteFriendListMonthSource = remoteFriendListMonthSource;
    }

    /**
     * Forwards to the remote month source's friendListMonth, with the token as the only request
     * parameter.
     */
    public void friendListDay(String access_token,final CallBack<RankFriendResponse> callBack){
        mRemoteFriendListMonthSource.friendListMonth(access_token,callBack);
    }

    public static FriendListMonthReponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteFriendListMonthSource remoteFriendListMonthSource) {
        // Double-checked lazy creation; sources from later calls are ignored.
        if (mInstance == null) {
            synchronized (FriendListMonthReponsity.class) {
                if (mInstance == null) {
                    mInstance = new FriendListMonthReponsity(localBaseFriendSource,remoteFriendListMonthSource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalBaseFriendSource.getAccessToken();
    }
}
