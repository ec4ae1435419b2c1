/*
 * Loads the blood records for one date and hands them to the page as display labels. Both
 * initContext and setPage must run before obtainData: initContext supplies the context used to
 * build labels and the task that fetches records, and obtainData calls the page at once.
 * obtainData shows a loading dialog and runs the task through the shared use-case handler. On
 * success it maps each record to a label before hiding the dialog; on error it only hides the
 * dialog, leaving the page's current data untouched.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.LabelFactory;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.domain.usecase.GetBloodDataTask;
import com.brinorix.wirstband.home.main.interfaces.IBloodDetailsPage;
import com.brinorix.wirstband.home.main.interfaces.IBloodDetailsPresenter;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.widgets.labels.GoalBloodLabel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/presenter/blood_details")
public class BloodDetailsPresenter extends BasePresenter implements IBloodDetailsPresenter {

    private IBloodDetailsPage mPage;
    private Context mContext;
    private GetBloodDataTask mGetBloodDataTask;

    @Override
    protected void initContext(Context context) {
        mContext = context;
        mGetBloodDataTask = TaskFactory.getGetBloodDataTask();
    }

    @Override
    public void setPage(IBloodDetailsPage iBloodDetailsPage) {
        this.mPage = iBloodDetailsPage;
    }

    @Override
    public void obtainData(String date) {
        mPage.showLoadingDialog();

        UseCaseHandler.getInstance().execute(mGetBloodDataTask,
                new GetBloodDataTask.RequestValues(date),
                new UseCase.UseCaseCallback<GetBloodDataTask.ResponseValue>() {
                    @Override
                    public void onSuccess(GetBloodDataTask.ResponseValue response) {
                        // One label per record, in the order the response lists them; an empty
                        // response yields an empty list, which is still passed to the page.
                        List<GoalBloodLabel> labels = new ArrayList<>();
                        for (Blood blood : response.getBloods()){
                            labels.add(LabelFactory.createBloodLabel(mContext, blood));
                        }
                        mPage.updateBloodDatailsData(labels);
                        // The dialog is hidden only after the labels reach the page, so the update
                        // happens while loading is still shown.
                        mPage.hideLoadingDialog();
                    }

                    @Override
                    public void onError() {
                        mPage.hideLoadingDialog();
                    }
                });
    }
}
