/*
 * Saves profile edits. executeUseCase sends the UserBean from RequestValues to saveInfo. On a
 * non-null reply it delivers the reply through onSuccess and then stores its result locally with
 * saveInfoLocal. A null reply or a transport failure goes to onError. No token is read here; the
 * repository call takes only the bean and the callback.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.SaveInfoReponsity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class SaveInfoTask extends BaseTask<SaveInfoReponsity, SaveInfoTask.RequestValues, SaveInfoTask.ResponseValue> {

    public SaveInfoTask(SaveInfoReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(SaveInfoTask.RequestValues requestValues) {
        getReponsity().saveInfo(requestValues.getUserBean(), new CallBack<UserInfoResponse>() {
            @Override
            public void onResponse(UserInfoResponse response) {
                if(response != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setResponse(response);
                    // onSuccess is called before saveInfoLocal, so code in the callback runs
                    // before the local copy is updated.
                    getUseCaseCallback().onSuccess(responseValue);
                    getReponsity().saveInfoLocal(response.getResult());
                }else{
                    getUseCaseCallback().onError();
                }
            }

            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues{

        private UserBean mUserBean;

        public RequestValues(@NonNull UserBean userBean) {
            mUserBean = userBean;
        }

        public UserBean getUserBean() {
            return mUserBean;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue{

        /**
         * The field is typed as BaseResponse even though a UserInfoResponse is stored in it, so
         * callers need a cast to reach the user data.
         */
        private BaseResponse response;

        public BaseResponse getResponse() {
            return response;
        }

        public void setResponse(BaseResponse response) {
            this.response = response;
        }
    }


}
