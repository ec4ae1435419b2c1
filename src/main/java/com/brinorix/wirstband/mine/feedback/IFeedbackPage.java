package com.brinorix.wirstband.mine.feedback;

import com.brinorix.wirstband.base.IBasePage;

/**
 * Page side of the feedback screen; the presenter reports results through showMessage from
 * IBasePage.
 */
public interface IFeedbackPage extends IBasePage{
    void showDialog();
    void hideDialog();
    /**
     * Called after a successful upload to leave this screen.
     */
    void gotoMainActivity();
    /**
     * Called with the URL of each picture uploaded.
     */
    void uploadPicSuccess(String picUrl);
}
