/*
 * Repository for sending feedback: uploadFeedbackInfo forwards an UploadFeedbackInfoEntity and
 * callback to the remote source, which reports a BaseResponse. It holds only a remote source and
 * offers no token lookup. create returns one shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.mine.data.source.remote.RemoteUploadFeedbackInfoSource;
import com.brinorix.wirstband.module.beans.UploadFeedbackInfoEntity;
import com.brinorix.wirstband.webservice.CallBack;

public class UploadFeedbackInfoReponsity {

    private static UploadFeedbackInfoReponsity mInstance;

    private RemoteUploadFeedbackInfoSource mRemoteUploadFeedbackInfoSource;

    /**
     * Private, so create is the only way to build one.
     */
    private UploadFeedbackInfoReponsity(RemoteUploadFeedbackInfoSource mRemoteUploadFeedbackInfoSource) {
        this.mRemoteUploadFeedbackInfoSource = mRemoteUploadFeedbackInfoSource;
    }

    public void uploadFeedbackInfo(UploadFeedbackInfoEntity uploadFeedbackInfoEntity, CallBack<BaseResponse> callBack){
        // Nothing is read from the entity here; it is passed whole to the remote source.
        mRemoteUploadFeedbackInfoSource.uploadFeedbackInfo(uploadFeedbackInfoEntity, callBack);
    }

    public static UploadFeedbackInfoReponsity create(RemoteUploadFeedbackInfoSource remoteUploadFeedbackInfoSource){
        if (mInstance == null){
            synchronized (UploadFeedbackInfoReponsity.class){
                // The inner null check under the lock keeps one instance when threads race.
                if (mInstance == null)
                    mInstance = new UploadFeedbackInfoReponsity(remoteUploadFeedbackInfoSource);
            }
        }
        return mInstance;
    }

}
