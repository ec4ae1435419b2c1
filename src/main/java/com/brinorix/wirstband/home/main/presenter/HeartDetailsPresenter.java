/*
 * Loads the heart-rate records for one date and hands them to the page as display labels.
 * initContext must run first to supply the context for building labels and the fetch task. setPage
 * must come before obtainData, which calls the page at once. obtainData shows a loading dialog and
 * runs the task through the shared use-case handler. On success each record becomes one label and
 * the list goes to the page before the dialog is hidden; on error only the dialog is hidden, so
 * the page keeps whatever it showed before.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.LabelFactory;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.domain.usecase.GetHeartRateDataTask;
import com.brinorix.wirstband.home.main.interfaces.IHeartDetailsPage;
import com.brinorix.wirstband.home.main.interfaces.IHeartDetailsPresenter;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/presenter/heart_details")
public class HeartDetailsPresenter extends BasePresenter implements IHeartDetailsPresenter {

    private Context mContext;
    private IHeartDetailsPage mPage;
    private GetHeartRateDataTask mGetHeartRateDataTask;

    @Override
    protected void initContext(Context context) {
        mContext = context;
        mGetHeartRateDataTask = TaskFactory.getGetHeartRateDataTask();
    }

    @Override
    public void setPage(IHeartDetailsPage iHeartDetailsPage) {
        this.mPage = iHeartDetailsPage;
    }

    @Override
    public void obtainData(String date) {
        mPage.showLoadingDialog();

        UseCaseHandler.getInstance().execute(mGetHeartRateDataTask,
                new GetHeartRateDataTask.RequestValues(date),
                new UseCase.UseCaseCallback<GetHeartRateDataTask.ResponseValue>() {
                    @Override
                    public void onSuccess(GetHeartRateDataTask.ResponseValue response) {
                        // Labels follow the order of the response; an empty response still sends
                        // an empty list to the page.
                        List<GoalHeartRateLabel> labels = new ArrayList<>();
                        for (HeartRate heartRate : response.getHeartRates()){
                            labels.add(LabelFactory.createHeartRateLabel(mContext,heartRate));
                        }
                        mPage.updateHeartDatailsData(labels);
                        mPage.hideLoadingDialog();
                    }

                    @Override
                    public void onError() {
                        // No message is shown on error; the page simply stops loading.
                        mPage.hideLoadingDialog();
                    }
                });
    }
}
