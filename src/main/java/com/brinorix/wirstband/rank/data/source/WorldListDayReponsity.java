/*
 * Provides one shared instance that sends the day world-ranking request and reads the stored
 * access token. Callers get the instance from create, read the token with getToken, and pass that
 * token to worldListDay; the result arrives only through the callback.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteWorldListDaySource;
import com.brinorix.wirstband.webservice.CallBack;

public class WorldListDayReponsity {
    /**
     * Supplies the token for getToken; worldListDay does not read it.
     */
    private LocalBaseFriendSource mLocalBaseFriendSource;
    private RemoteWorldListDaySource mRemoteWorldListDaySource;

    private static WorldListDayReponsity mInstance = null;

    private WorldListDayReponsity(LocalBaseFriendSource localBaseFriendSource,RemoteWorldListDaySource remoteWorldListDaySource){
        this.mLocalBaseFriendSource = localBaseFriendSource;
        this.mRemoteWorldListDaySource = remoteWorldListDaySource;
    }

    /**
     * Forwards the token and callback to the remote source's worldListWeek method unchanged, and
     * caches nothing.
     */
    public void worldListDay(String accessToken,CallBack<RankFriendResponse> callBack){
        mRemoteWorldListDaySource.worldListWeek(accessToken,callBack);
    }

    /**
     * The sources passed on the first call are kept; every later call returns that same instance
     * and ignores its arguments.
     */
    public static WorldListDayReponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteWorldListDaySource remoteWorldListDaySource){
        if (mInstance == null){
            synchronized (WorldListDayReponsity.class){
                // Checked again inside the lock so that two threads that both pass the first check
                // build only one instance.
                if (mInstance == null)
                    mInstance = new WorldListDayReponsity(localBaseFriendSource,remoteWorldListDaySource);
            }
        }
        return mInstance;
    }

    public String getToken(){
        return mLocalBaseFriendSource.getAccessToken();
    }

}
