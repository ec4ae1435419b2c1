/*
 * Repository for a user's career profile. The remote source fetches it with a token and user id
 * and answers through the callback. The local source supplies the access token and stores a
 * profile handed back by the caller. The constructor is private, so create is the only way in.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.mine.beans.UserProfileResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalFetchCareerSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFetchCareerSource;
import com.brinorix.wirstband.webservice.CallBack;

public class FetchCareerInfoResponsity {
    private LocalFetchCareerSource mLocalFetchCareerSource;
    private RemoteFetchCareerSource mRemoteFetchCareerSource;

    private static FetchCareerInfoResponsity mInstance;


    private FetchCareerInfoResponsity(LocalFetchCareerSource localFetchCareerSource, RemoteFetchCareerSource remoteFetchCareerSource) {
        mLocalFetchCareerSource = localFetchCareerSource;
        mRemoteFetchCareerSource = remoteFetchCareerSource;
    }

    public void FetchCareerInfo(String access_token, String userId,
                                final CallBack<UserProfileResponse> callBack){
        // Token precedes user id here, the reverse of the friend request repositories.
        mRemoteFetchCareerSource.fetchCareerInfo(access_token,userId,callBack);
    }


    public static FetchCareerInfoResponsity create(LocalFetchCareerSource localFetchCareerSource,RemoteFetchCareerSource remoteFetchCareerSource) {
        // Double-checked lazy creation; sources passed after the first successful call are
        // ignored.
        if (mInstance == null) {
            synchronized (FetchCareerInfoResponsity.class) {
                if (mInstance == null) {
                    mInstance = new FetchCareerInfoResponsity(localFetchCareerSource,remoteFetchCareerSource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalFetchCareerSource.getAccessToken();
    }

    /**
     * Writes through to the local source; nothing here saves a fetched profile automatically.
     */
    public void saveUserProfile(UserProfile userProfile) {
        mLocalFetchCareerSource.saveUserProfile(userProfile);
    }

}
