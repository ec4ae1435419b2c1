/*
 * Repository for uploading a feedback picture: uploadFeedbackPicture passes a token and a File to
 * the remote source, and a ResourcesResponse comes back on the callback. It holds only a remote
 * source, so the token must come from the caller. create returns one shared instance.
 */
package com.brinorix.wirstband.mine.data.source;

import com.brinorix.wirstband.mine.data.source.remote.RemoteUploadFeedbackPictureSource;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.ResourcesResponse;

import java.io.File;

public class UploadFeedbackPictrueReponsity {

    private static UploadFeedbackPictrueReponsity mInstance;

    private RemoteUploadFeedbackPictureSource remoteUploadFeedbackPictureSource;

    /**
     * Private, so instances are obtained only through create.
     */
    private UploadFeedbackPictrueReponsity(RemoteUploadFeedbackPictureSource remoteUploadFeedbackPictureSource) {
        this.remoteUploadFeedbackPictureSource = remoteUploadFeedbackPictureSource;
    }

    public void uploadFeedbackPicture(String token, File file, CallBack<ResourcesResponse> callBack){
        // The file is forwarded as given; no existence or size check happens here.
        remoteUploadFeedbackPictureSource.uploadFeedbackPicture(token, file, callBack);
    }

    public static UploadFeedbackPictrueReponsity create(RemoteUploadFeedbackPictureSource remoteUploadFeedbackPictureSource){
        if (mInstance == null){
            synchronized (UploadFeedbackPictrueReponsity.class){
                // The inner check under the lock leaves a single instance even when first calls
                // race.
                if (mInstance == null)
                    mInstance = new UploadFeedbackPictrueReponsity(remoteUploadFeedbackPictureSource);
            }
        }
        return mInstance;
    }

}
