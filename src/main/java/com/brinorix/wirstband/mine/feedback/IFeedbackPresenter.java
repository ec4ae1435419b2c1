/*
 * Contract the feedback page calls: one method sends the text entity, the other sends one picture
 * file with the access token.
 */
package com.brinorix.wirstband.mine.feedback;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.module.beans.UploadFeedbackInfoEntity;

import java.io.File;

public interface IFeedbackPresenter extends IPresenter<IFeedbackPage>{
    void uploadFeedbackInfo(UploadFeedbackInfoEntity uploadFeedbackInfoEntity);
    void uploadFeedbackPicture(String token, File file);
}
