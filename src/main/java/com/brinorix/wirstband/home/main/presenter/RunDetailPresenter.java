/*
 * Loads the detail of one recorded sport session for the run detail page. initContext keeps the
 * context and gets the task, and setPage must supply the page before loadData is called. loadData
 * passes the label id, mode, duration, distance and three URLs to the task. Either outcome then
 * sets the page, shows a localized message and closes the loading dialog.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.domain.usecase.GetSportDetailDataTask;
import com.brinorix.wirstband.home.main.interfaces.IRunDetailPresenter;
import com.brinorix.wirstband.home.main.interfaces.IRunTrainPage;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

@Route(path = "/presenter/run_detail")
public class RunDetailPresenter extends BasePresenter implements IRunDetailPresenter {


    private IRunTrainPage mPage;
    /**
     * Set in initContext and used only to look up the success and failure message strings.
     */
    private Context mContext;
    private GetSportDetailDataTask mGetSportDetailDataTask;

    @Override
    public void setPage(IRunTrainPage page) {
        mPage = page;
    }

    @Override
    protected void initContext(Context context) {
        mContext = context;
        // The task is fetched once here, and every loadData call reuses it.
        mGetSportDetailDataTask = TaskFactory.getGetSportDetailDataTask();
    }

    @Override
    public void loadData(int labelId,int mode,int duration,int distance,String mapUrl,String minutesUrl,String heartRateUrl) {
        // Both callbacks close this dialog, after setting the page and the message.
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mGetSportDetailDataTask,new GetSportDetailDataTask.RequestValues(
                labelId,mode,duration,distance,mapUrl,minutesUrl,heartRateUrl
        ),new UseCase.UseCaseCallback<GetSportDetailDataTask.ResponseValue>(){


            @Override
            public void onSuccess(GetSportDetailDataTask.ResponseValue response) {
                mPage.showPage(response.getSportData());
                mPage.showMessage(mContext.getString(R.string.yf_get_data_success));
                mPage.hideLoadingDialog();
            }

            @Override
            public void onError() {
                // On error the page receives null instead of sport data, so showPage on the page
                // must handle null.
                mPage.showPage(null);
                mPage.showMessage(mContext.getString(R.string.yf_get_data_fail));
                mPage.hideLoadingDialog();
            }
        });
    }
}
