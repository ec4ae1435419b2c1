/*
 * Repository for the daily friend ranking. The request is forwarded to the remote source, whose
 * RankFriendResponse arrives through the callback, and the local source only supplies the stored
 * access token. The constructor is private, so access goes through create.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendListDaySource;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendListDayResponsity {
    private LocalBaseFriendSource mLocalBaseFriendSource;
    private RemoteFriendListDaySource mRemoteFriendListDaySource;

    private static FriendListDayResponsity mInstance;


    private FriendListDayResponsity(LocalBaseFriendSource localBaseFriendSource, RemoteFriendListDaySource remoteFriendListDaySource) {
        mLocalBaseFriendSource = localBaseFriendSource;
        mRemoteFriendListDaySource = remoteFriendListDaySource;
    }

    public void friendListDay(String access_token,final CallBack<RankFriendResponse> callBack){
        // Delegates to the remote day source's method named friendListWeek; the token is the only
        // request parameter.
        mRemoteFriendListDaySource.friendListWeek(access_token,callBack);
    }

    public static FriendListDayResponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteFriendListDaySource remoteFriendListDaySource) {
        // Double-checked lazy creation; only the first call's sources are kept.
        if (mInstance == null) {
            synchronized (FriendListDayResponsity.class) {
                if (mInstance == null) {
                    mInstance = new FriendListDayResponsity(localBaseFriendSource,remoteFriendListDaySource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalBaseFriendSource.getAccessToken();
    }
}
