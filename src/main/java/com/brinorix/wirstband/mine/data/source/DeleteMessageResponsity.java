/*
 * Repository for deleting a message: deleteMessage forwards the token, message id, message type
 * and callback to the remote source, and the BaseResponse comes back on the callback. getToken
 * reads the access token from the local source. create returns one shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.mine.data.source.local.LocalDeleteMessageSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteDeleteMessageSource;
import com.brinorix.wirstband.webservice.CallBack;

public class DeleteMessageResponsity {

    private static DeleteMessageResponsity mInstance;

    /**
     * Public fields, so other code can read or replace either source directly; a replacement
     * affects everyone holding the shared instance.
     */
    public LocalDeleteMessageSource mLocalDeleteMessageSource;
    public RemoteDeleteMessageSource mRemoteDeleteMessageSource;

    public DeleteMessageResponsity(LocalDeleteMessageSource mLocalDeleteMessageSource, RemoteDeleteMessageSource mRemoteDeleteMessageSource) {
        this.mLocalDeleteMessageSource = mLocalDeleteMessageSource;
        this.mRemoteDeleteMessageSource = mRemoteDeleteMessageSource;
    }

    public void deleteMessage(String token,int messageId, int messageType, CallBack<BaseResponse> callBack){
        // Id and type are passed as given; no range check is made, so zero or negative values
        // reach the remote source.
        mRemoteDeleteMessageSource.deleteMessage(token, messageId, messageType, callBack);
    }

    public static DeleteMessageResponsity create(LocalDeleteMessageSource localDeleteMessageSource,RemoteDeleteMessageSource remoteDeleteMessageSource){
        if (mInstance == null){
            synchronized (DeleteMessageResponsity.class){
                // Inner check under the lock keeps racing first callers from each building an
                // instance.
                if (mInstance == null)
                    mInstance = new DeleteMessageResponsity(localDeleteMessageSource,remoteDeleteMessageSource);
            }
        }
        return mInstance;
    }

    public String getToken(){
        return mLocalDeleteMessageSource.getAccessToken();
    }

}
