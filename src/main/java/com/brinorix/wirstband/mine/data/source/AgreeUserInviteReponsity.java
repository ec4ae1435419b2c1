/*
 * Repository for accepting an invite: agreeUserInvite forwards the token, invite id and callback
 * to the remote source, whose outcome reaches the callback as a BaseResponse. getToken reads the
 * access token from the local source, so a token fetched there can be passed back into
 * agreeUserInvite. create hands out one shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.mine.data.source.local.LocalAgreeUserInviteSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteAgreeUserInviteSource;
import com.brinorix.wirstband.webservice.CallBack;

public class AgreeUserInviteReponsity {

    /**
     * Set once by create; later create calls return this instance and their arguments are not
     * used.
     */
    private static AgreeUserInviteReponsity mInstance;

    private LocalAgreeUserInviteSource mLocalAgreeUserInviteSource;
    private RemoteAgreeUserInviteSource mRemoteAgreeUserInviteSource;

    public AgreeUserInviteReponsity(LocalAgreeUserInviteSource mLocalAgreeUserInviteSource,
                                    RemoteAgreeUserInviteSource mRemoteAgreeUserInviteSource) {
        this.mLocalAgreeUserInviteSource = mLocalAgreeUserInviteSource;
        this.mRemoteAgreeUserInviteSource = mRemoteAgreeUserInviteSource;
    }

    public void agreeUserInvite(String token,String inviteId, CallBack<BaseResponse> callBack){
        // Nothing is checked or stored here; token and inviteId go to the remote source unchanged.
        mRemoteAgreeUserInviteSource.agreeUserInvite(token,inviteId,callBack);
    }

    public static AgreeUserInviteReponsity create(LocalAgreeUserInviteSource localAgreeUserInviteSource, RemoteAgreeUserInviteSource remoteAgreeUserInviteSource) {
        if (mInstance == null) {
            synchronized (AgreeUserInviteReponsity.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each building an instance.
                if (mInstance == null)
                    mInstance = new AgreeUserInviteReponsity(localAgreeUserInviteSource, remoteAgreeUserInviteSource);
            }
        }
        return mInstance;
    }

    /**
     * Reads only the local source; the remote call gets its token as an argument, not from this
     * method.
     */
    public String getToken(){
        return mLocalAgreeUserInviteSource.getAccessToken();
    }

}
