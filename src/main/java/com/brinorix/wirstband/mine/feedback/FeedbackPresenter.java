/*
 * Presenter behind the feedback screen: it checks connectivity, runs the picture or text use case
 * through UseCaseHandler, and turns each result into a call on the page. Both tasks are taken from
 * TaskFactory in initContext and the page is stored in setPage, so both calls must come before any
 * upload; mContext serves the connectivity check and the message strings. Without a network
 * neither upload starts, and the page only shows a message, which also closes its progress dialog.
 * A picture success hands the URL to the page, which drives the next step, while a text success
 * shows the done message and sends the page to the main screen.
 */
package com.brinorix.wirstband.mine.feedback;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.domain.usecase.UploadFeedbackInfoTask;
import com.brinorix.wirstband.mine.domain.usecase.UploadFeedbackPictureTask;
import com.brinorix.wirstband.module.beans.UploadFeedbackInfoEntity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.NetWorkUtil;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.response.ResourcesResponse;

import java.io.File;

@Route(path = "/presenter/feedback")
public class FeedbackPresenter extends BasePresenter implements IFeedbackPresenter{
    private Context mContext;
    private IFeedbackPage mPage;
    private UploadFeedbackInfoTask uploadFeedbackInfoTask;
    private UploadFeedbackPictureTask uploadFeedbackPictureTask;

    @Override
    protected void initContext(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        uploadFeedbackInfoTask = TaskFactory.getUploadFeedbackInfoTask();
        uploadFeedbackPictureTask = TaskFactory.getUploadFeedbackPictureTask();
    }

    @Override
    public void setPage(IFeedbackPage page) {
        ARouter.getInstance().inject(this);

        mPage = page;
    }

    @Override
    public void uploadFeedbackInfo(UploadFeedbackInfoEntity uploadFeedbackInfoEntity) {
        if(!NetWorkUtil.isNetWorkConnected(mContext)){
            mPage.showMessage(mContext.getString(R.string.net_unuse));
            return;
        }

        UseCaseHandler.getInstance().execute(uploadFeedbackInfoTask, new UploadFeedbackInfoTask.RequestValues(uploadFeedbackInfoEntity), new UseCase.UseCaseCallback<UploadFeedbackInfoTask.ResponseValue>() {
            @Override
            public void onSuccess(UploadFeedbackInfoTask.ResponseValue response) {
                // A null response gets neither a message nor navigation.
                if(response!=null){
                    LogUtil.d("yftest", "上传成功");
                    mPage.showMessage(mContext.getString(R.string.feedback_finish));
                    // Comes after showMessage, which has already closed the progress dialog; the
                    // page then navigates after its delay.
                    mPage.gotoMainActivity();
                }
            }

            @Override
            public void onError() {
                LogUtil.d("yftest", "上传失败");
                // The submit stops here, and tapping submit again starts over from the first
                // picture.
                mPage.showMessage(mContext.getString(R.string.feedback_fail));
            }
        });
    }

    @Override
    public void uploadFeedbackPicture(String token, File file) {
        if(!NetWorkUtil.isNetWorkConnected(mContext)){
            mPage.showMessage(mContext.getString(R.string.net_unuse));
            return;
        }

        UseCaseHandler.getInstance().execute(uploadFeedbackPictureTask, new UploadFeedbackPictureTask.RequestValues(token, file), new UseCase.UseCaseCallback<UploadFeedbackPictureTask.ResponseValue>() {
            @Override
            public void onSuccess(UploadFeedbackPictureTask.ResponseValue response) {
                ResourcesResponse picture = response.getBaseResponse();
                // The picture's URL goes back to the page, which uploads the next picture or the
                // text.
                if(picture != null && picture.getResult() != null) {
                    LogUtil.d("yftest", "上传成功");
                    mPage.uploadPicSuccess(picture.getResult().getFullUrl());
                } else {
                    // A body without a result ends the chain: uploadPicSuccess is not called, so
                    // no further pictures and no text are sent.
                    mPage.showMessage(mContext.getString(R.string.feedback_fail));
                }
            }

            @Override
            public void onError() {
                LogUtil.d("yftest", "上传失败");
                // As with a bad body, the remaining pictures and the text are not sent.
                mPage.showMessage(mContext.getString(R.string.feedback_fail));
            }
        });

    }
}
