/*
 * Drives the user profile screen: each public action runs one use-case task through the shared
 * UseCaseHandler, and its callback updates the bound UserProfileActivity with a title state, a
 * message or the loaded profile. init must run first, because it stores the Context used for
 * string lookups and takes the four tasks from TaskFactory, and setPage supplies the page.
 * Callbacks that touch the page check mPage for null first, so once the page is cleared, as after
 * a successful delete, later results are dropped.
 */
package com.brinorix.wirstband.rank.userprofile;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.mine.beans.UserProfileResponse;
import com.brinorix.wirstband.rank.domain.usecase.AgreeUserRequestTask;
import com.brinorix.wirstband.rank.domain.usecase.FetchCareerInfoTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendAddTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendDeleteTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

@Route(path = "/presenter/user_profile")
public class UserProfilePresenter implements IUserProfilePresenter {
    public static final String TAG = "UserProfilePresenter";

    private FetchCareerInfoTask mFetchCareerInfoTask;
    private AgreeUserRequestTask mAgreeUserRequestTask;
    private FriendDeleteTask mFriendDeleteTask;
    private FriendAddTask mFriendAddTask;
    /**
     * Bound page, set by setPage and set back to null after a successful friend deletion, after
     * which the callbacks skip all page updates.
     */
    private UserProfileActivity mPage;
    /**
     * Context stored by init, used only for getString lookups inside the callbacks.
     */
    private Context mContext;

    @Override
    public void agreeUserRequest(String uid) {
        UseCaseHandler.getInstance().execute(mAgreeUserRequestTask, new AgreeUserRequestTask.RequestValues(uid), new UseCase.UseCaseCallback<AgreeUserRequestTask.ResponseValue>() {
            @Override
            public void onSuccess(AgreeUserRequestTask.ResponseValue response) {
                LogUtil.d(TAG, "agreeUserRequest onSuccess");
                if (response != null && mPage != null) {
                    boolean success = response.getAgree();
                    if (success) {
                        mPage.setTitleState(mContext.getString(R.string.agreed));
                    }
                }
            }

            @Override
            public void onError() {
                LogUtil.d(TAG, "agreeUserRequest onError");
            }
        });
    }


    @Override
    public void loadUserProfile(String uid) {
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mFetchCareerInfoTask,
                new FetchCareerInfoTask.RequestValues(uid),
                new UseCase.UseCaseCallback<FetchCareerInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(FetchCareerInfoTask.ResponseValue response) {
                        if (mPage == null) {
                            return;
                        }
                        mPage.hideLoadingDialog();

                        LogUtil.d(TAG, "loadUserProfile onSuccess");
                        UserProfileResponse userProfileResponse = response.getUserProfileResponse();
                        UserProfile userProfile = userProfileResponse.getResult();
                        LogUtil.d(TAG, "loaduserprofile = " + userProfile);
                        mPage.showUserProfile(userProfile);
                    }

                    @Override
                    public void onError() {
                        if (mPage == null) {
                            return;
                        }
                        mPage.hideLoadingDialog();
                        LogUtil.d(TAG, "loadUserProfile onError");
                    }
                });
    }

    @Override
    public void deleteFriend(String friendId) {
        UseCaseHandler.getInstance().execute(mFriendDeleteTask, new FriendDeleteTask.RequestValues(friendId), new UseCase.UseCaseCallback<FriendDeleteTask.ResponseValue>() {
            @Override
            public void onSuccess(FriendDeleteTask.ResponseValue response) {

                if (mPage == null) {
                    return;
                }
                boolean success = response.getDelete();
                if (success) {
                    mPage.showMessage(mContext.getString(R.string.del_success_friend));
                    mPage.onDestory();
                    // Clearing mPage after onDestory keeps any later callback from this presenter
                    // from touching the torn-down page.
                    mPage = null;
                }
            }

            @Override
            public void onError() {
                if (mPage == null) {
                    return;
                }
                mPage.showMessage(mContext.getString(R.string.del_friend_failed));
            }
        });
    }

    @Override
    public void addFriend(String friendId) {
        UseCaseHandler.getInstance().execute(mFriendAddTask, new FriendAddTask.RequestValues(friendId), new UseCase.UseCaseCallback<FriendAddTask.ResponseValue>() {
            @Override
            public void onSuccess(FriendAddTask.ResponseValue response) {
                if (mPage == null) {
                    return;
                }
                boolean isSuccess = response.getAdd();
                if (isSuccess) {
                    mPage.setTitleState(mContext.getString(R.string.already_apply));
                    mPage.showMessage(mContext.getString(R.string.send_apply));
                }
            }

            @Override
            public void onError() {
                if (mPage == null) {
                    return;
                }
                mPage.setTitleState(mContext.getString(R.string.already_apply));
                mPage.showMessage(mContext.getString(R.string.send_again_apply));
            }
        });
    }

    @Override
    public void setPage(UserProfileActivity page) {
        mPage = page;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        ARouter.getInstance().inject(this);
        mFetchCareerInfoTask = TaskFactory.getFetchCareerInfoTask();
        mAgreeUserRequestTask = TaskFactory.getAgreeUserRequestTask();
        mFriendAddTask = TaskFactory.getFriendAddTask();
        mFriendDeleteTask = TaskFactory.getFriendDeleteTask();
    }
}
