/*
 * Repository for loading messages: fetchMessage hands the token and callback to the remote source,
 * which delivers a MessageResponse on the callback. getToken reads the access token from the local
 * source, so the token can come from here. create returns one shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.mine.beans.MessageResponse;
import com.brinorix.wirstband.mine.data.source.local.LocalFetchMessageSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteFetchMessageSource;
import com.brinorix.wirstband.webservice.CallBack;

public class FetchMessageReponsity {

    /**
     * Filled by the first create call; later calls return it and ignore their arguments.
     */
    private static FetchMessageReponsity mInstance;

   private LocalFetchMessageSource mLocalFetchMessageSource;
   private RemoteFetchMessageSource mRemoteFetchMessageSource;

    public FetchMessageReponsity(LocalFetchMessageSource mLocalFetchMessageSource, RemoteFetchMessageSource mRemoteFetchMessageSource) {
        this.mLocalFetchMessageSource = mLocalFetchMessageSource;
        this.mRemoteFetchMessageSource = mRemoteFetchMessageSource;
    }

    public void fetchMessage(String token, CallBack<MessageResponse> callBack){
        // No caching: each call goes to the remote source.
        mRemoteFetchMessageSource.fetchMessage(token,callBack);
    }

    public static FetchMessageReponsity create(LocalFetchMessageSource localFetchMessageSource,RemoteFetchMessageSource remoteFetchMessageSource){
        if (mInstance == null){
            synchronized (FetchMessageReponsity.class){
                // The repeated null check inside the lock leaves one instance even when threads
                // race on the first call.
                if (mInstance == null)
                    mInstance = new FetchMessageReponsity(localFetchMessageSource,remoteFetchMessageSource);
            }
        }
        return mInstance;
    }

    public String getToken(){
        return mLocalFetchMessageSource.getAccessToken();
    }

}
