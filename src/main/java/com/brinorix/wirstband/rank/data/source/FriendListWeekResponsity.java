/*
 * Repository for the weekly friend ranking. The remote week source performs the request and
 * returns a RankFriendResponse through the callback, while the local source supplies only the
 * stored access token. Because the constructor is private, instances come only from create.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendListWeekSource;
import com.brinorix.wirstband.webservice.CallBack;

/**==========================================
 * Describe: 好友周排行接口
 ===========================================*/
public class FriendListWeekResponsity {
    private LocalBaseFriendSource mLocalBaseFriendSource;
    private RemoteFriendListWeekSource mRemoteFriendListWeekSource;

    private static FriendListWeekResponsity mInstance;


    private FriendListWeekResponsity(LocalBaseFriendSource localBaseFriendSource, RemoteFriendListWeekSource remoteFriendListWeekSource) {
        mLocalBaseFriendSource = localBaseFriendSource;
        mRemoteFriendListWeekSource = remoteFriendListWeekSource;
    }

    public void friendListWeek(String access_token,final CallBack<RankFriendResponse> callBack){
        // The token is the only request parameter; the result arrives through callBack rather than
        // as a return value.
        mRemoteFriendListWeekSource.friendListWeek(access_token,callBack);
    }

    public static FriendListWeekResponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteFriendListWeekSource remoteFriendListWeekSource) {
        // Double-checked lazy creation: the first call builds the instance, and later calls return
        // it without looking at their arguments.
        if (mInstance == null) {
            synchronized (FriendListWeekResponsity.class) {
                if (mInstance == null) {
                    mInstance = new FriendListWeekResponsity(localBaseFriendSource,remoteFriendListWeekSource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalBaseFriendSource.getAccessToken();
    }
}
