/*
 * Repository for the user's profile: fetchPersonalInfo asks the remote source with a token and
 * receives a UserProfileResponse on the callback, whose result is a UserProfile. saveUserProfile
 * passes such a profile to the local source, and getToken reads the access token from it. The
 * fetch does not save, so storing a fetched profile takes a separate saveUserProfile call.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.mine.beans.UserProfileResponse;
import com.brinorix.wirstband.mine.data.source.local.LocalFetchPersonInfoSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteFetchPersonInfoSouce;
import com.brinorix.wirstband.webservice.CallBack;

public class FetchPersonInfoReponsity {

    private static FetchPersonInfoReponsity mInstance;

    private LocalFetchPersonInfoSource mLocalFetchPersonInfoSource;
    private RemoteFetchPersonInfoSouce mRemoteFetchPersonInfoSouce;

    /**
     * Private, so create is the only way to obtain an instance.
     */
    private FetchPersonInfoReponsity(LocalFetchPersonInfoSource localFetchPersonInfoSource, RemoteFetchPersonInfoSouce remoteFetchPersonInfoSouce) {
        this.mLocalFetchPersonInfoSource = localFetchPersonInfoSource;
        this.mRemoteFetchPersonInfoSouce = remoteFetchPersonInfoSouce;
    }

    public void fetchPersonalInfo(String token,CallBack<UserProfileResponse> callBack){
        // Remote only; the local copy is not read or updated here.
        mRemoteFetchPersonInfoSouce.fetchPersonalInfo(token, callBack);
    }

    public static FetchPersonInfoReponsity create( LocalFetchPersonInfoSource localFetchPersonInfoSource, RemoteFetchPersonInfoSouce remoteFetchPersonInfoSouce){
        if (mInstance == null){
            synchronized (FetchPersonInfoReponsity.class){
                // Inner null check under the lock so two first callers do not each build an
                // instance.
                if (mInstance == null)
                    mInstance = new FetchPersonInfoReponsity(localFetchPersonInfoSource,remoteFetchPersonInfoSouce);
            }
        }
        return mInstance;
    }

    public String getToken(){
       return mLocalFetchPersonInfoSource.getAccessToken();
    }

    public void saveUserProfile(UserProfile userProfile){
        // Writes through to the local source with no null check here.
        mLocalFetchPersonInfoSource.saveUserProfile(userProfile);
    }

}
