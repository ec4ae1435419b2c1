/*
 * Repository for banner data. The remote source fetches banners for a given type and app type and
 * delivers a GetBannerResponse through the callback, while the local source only supplies the
 * stored access token.
 */
package com.brinorix.wirstband.rank.data.source;

import com.brinorix.wirstband.rank.beans.GetBannerResponse;
import com.brinorix.wirstband.rank.data.source.local.LocalGetBannerSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteGetBannerResource;
import com.brinorix.wirstband.webservice.CallBack;

public class GetBannerResponsity {
    private LocalGetBannerSource mLocalGetBannerSource;
    private RemoteGetBannerResource mRemoteGetBannerResource;
    private static GetBannerResponsity mInstance;


    /**
     * Public, so direct construction bypasses the shared instance from create.
     */
    public GetBannerResponsity(LocalGetBannerSource localGetBannerSource, RemoteGetBannerResource remoteGetBannerResource) {
        mLocalGetBannerSource = localGetBannerSource;
        mRemoteGetBannerResource = remoteGetBannerResource;
    }

    public void getBanner(String accessToken, int type,int appType,final CallBack<GetBannerResponse> callBack){
        // type and appType pass straight through to the remote source's getbanner without checks.
        mRemoteGetBannerResource.getbanner(accessToken, type,appType,callBack);
    }

    public static GetBannerResponsity create(LocalGetBannerSource localGetBannerSource,
                                             RemoteGetBannerResource remoteGetBannerResource) {
        // Double-checked lazy creation; only the first call's sources are kept.
        if (mInstance == null) {
            synchronized (GetBannerResponsity.class) {
                if (mInstance == null) {
                    mInstance = new GetBannerResponsity(localGetBannerSource,remoteGetBannerResource);
                }
            }
        }
        return mInstance;
    }

    public String getToken() {
        return mLocalGetBannerSource.getAccessToken();
    }
}
