/*
 * Provides one shared instance that sends the month world-ranking request and reads the stored
 * access token. Callers get the instance from create, read the token with getToken, and pass that
 * token to worldListMonth; the ranking arrives only through the callback.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteWorldListMonthSource;
import com.brinorix.wirstband.webservice.CallBack;

public class WorldListMonthReponsity {
    private LocalBaseFriendSource mLocalBaseFriendSource;
    /**
     * Does the network work for worldListMonth; this class adds no logic of its own to the call.
     */
    private RemoteWorldListMonthSource mRemoteWorldListMonthSource;
    private static WorldListMonthReponsity mInstance = null;

    private WorldListMonthReponsity(LocalBaseFriendSource localBaseFriendSource,RemoteWorldListMonthSource remoteListMonthSource){
        this.mLocalBaseFriendSource = localBaseFriendSource;
        this.mRemoteWorldListMonthSource = remoteListMonthSource;
    }

    /**
     * Passes the token and callback straight to the remote source; no result is stored here.
     */
    public void worldListMonth(String accessToken,CallBack<RankFriendResponse> callBack){
        mRemoteWorldListMonthSource.worldListMonth(accessToken,callBack);
    }

    /**
     * Only the first call's sources take effect; later calls get the existing instance even if
     * they pass different sources.
     */
    public static WorldListMonthReponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteWorldListMonthSource remoteListMonthSource){
        if (mInstance == null){
            synchronized (WorldListMonthReponsity.class){
                // This second check runs under the class lock, so concurrent first calls cannot
                // each create an instance.
                if (mInstance == null)
                    mInstance = new WorldListMonthReponsity(localBaseFriendSource,remoteListMonthSource);
            }
        }
        return mInstance;
    }

    public String getToken(){
        return mLocalBaseFriendSource.getAccessToken();
    }
}
