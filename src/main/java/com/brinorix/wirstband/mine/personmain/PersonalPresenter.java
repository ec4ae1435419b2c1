/*
 * Loads the signed-in user's profile for the personal screen, either fresh through the
 * fetch-person-info task or from an object cached in shared preferences. A fetch success shows the
 * profile and ends the refresh indicator; an error only ends the refresh. init builds the task and
 * setPage supplies the fragment, and both must come before loadUserProfile.
 */
package com.brinorix.wirstband.mine.personmain;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.mine.beans.UserProfileResponse;
import com.brinorix.wirstband.mine.domain.usecase.FetchPersonInfoTask;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

@Route(path = "/presenter/personal_presenter")
public class PersonalPresenter implements IPersonalPresenter{

    private Context mContext;
    private PersonalFragment mPage;


    private FetchPersonInfoTask mFetchPersonInfoTask;

    @Override
    public void loadUserProfile() {
        UseCaseHandler.getInstance().execute(mFetchPersonInfoTask,
                new FetchPersonInfoTask.RequestValues(null),
                new UseCase.UseCaseCallback<FetchPersonInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(FetchPersonInfoTask.ResponseValue response) {

                        // When the response is null, neither showUserProfile nor stopRefresh runs.
                        if(response != null){
                            UserProfileResponse userProfileResponse = response.getUserProfileResponse();
                            Log.d("yftest", "personal response = "+userProfileResponse.getCode());
                            UserProfile userProfile = userProfileResponse.getResult();
                            // The page receives whatever getResult returns, null included.
                            mPage.showUserProfile(userProfile);
                            mPage.stopRefresh();
                        }


                    }

                    @Override
                    public void onError() {
                        // Errors end the refresh without changing the profile already shown.
                        mPage.stopRefresh();
                    }
                });
    }


    @Override
    public UserProfile loadUserProfileCache() {
        // Casts whatever is stored under this key; a non-null object of another type would throw
        // ClassCastException.
        UserProfile userProfile = (UserProfile) SPrefUtil.getObject("SP_USER_PROFILE");
        return userProfile;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        ARouter.getInstance().inject(this);
        mFetchPersonInfoTask = TaskFactory.getFetchPersonInfoTask();
    }

    @Override
    public void setPage(PersonalFragment page) {
        mPage = page;
    }
}
