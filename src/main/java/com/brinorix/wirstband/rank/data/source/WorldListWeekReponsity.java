/*
 * Provides one shared instance that sends the week world-ranking request and reads the stored
 * access token. A caller gets the instance through create, takes the token from getToken, and
 * hands it to worldListWeek; the outcome comes back only through the callback.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteWorldListWeekSource;
import com.brinorix.wirstband.webservice.CallBack;

public class WorldListWeekReponsity {

    private LocalBaseFriendSource mLocalBaseFriendSource;
    /**
     * Carries out the network call for worldListWeek; this class only forwards to it.
     */
    private RemoteWorldListWeekSource mRemoteWorldListWeekSource;
    private static WorldListWeekReponsity mInstance = null;

    private WorldListWeekReponsity(LocalBaseFriendSource localBaseFriendSource,RemoteWorldListWeekSource remoteWorldListWeekSource){
        this.mLocalBaseFriendSource = localBaseFriendSource;
        this.mRemoteWorldListWeekSource = remoteWorldListWeekSource;
    }

    /**
     * Hands the token and callback to the remote source as they are; nothing is kept here.
     */
    public void worldListWeek(String accessToken,CallBack<RankFriendResponse> callBack){
        mRemoteWorldListWeekSource.worldListWeek(accessToken,callBack);
    }

    /**
     * The first call fixes both sources; each later call returns the same instance and drops the
     * sources it was given.
     */
    public static WorldListWeekReponsity create(LocalBaseFriendSource localBaseFriendSource,RemoteWorldListWeekSource remoteWorldListWeekSource){
        if (mInstance == null){
            synchronized (WorldListWeekReponsity.class){
                // Repeated while holding the class lock so that threads racing past the outer
                // check cannot create two instances.
                if (mInstance == null)
                    mInstance = new WorldListWeekReponsity(localBaseFriendSource,remoteWorldListWeekSource);
            }
        }
        return mInstance;
    }

    public String getToken(){
        return mLocalBaseFriendSource.getAccessToken();
    }
}
