/*
 * Searches for users by account. executeUseCase sends the account string from RequestValues and
 * the repository's token to FriendSearchReponsity.friendSearch. When the reply is non-null, it
 * wraps the RankFriendResponse in a ResponseValue for onSuccess. Repository failures surface as
 * onError. The search result uses the same response type as the ranking tasks in this package.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.FriendSearchReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendSearchTask extends BaseTask<FriendSearchReponsity,
        FriendSearchTask.RequestValues,
        FriendSearchTask.ResponseValue> {

    public FriendSearchTask(FriendSearchReponsity tFriendSearchReponsity) {
        super(tFriendSearchReponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The account comes first and the token second in this call. Both are Strings, so swapping
        // them would still compile.
        getReponsity().friendSearch(requestValues.getmAccount(),getReponsity().getToken(),new CallBack<RankFriendResponse>(){
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(RankFriendResponse response) {
                // Only a non-null search response is wrapped and passed to onSuccess.
                if(response != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setRankFriendResponse(response);
                    getUseCaseCallback().onSuccess(responseValue);
                }
            }
        });
    }

    /**
     * Carries the account text to search for. The field is public and final, so it is fixed at
     * construction.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public final String mAccount;

        public RequestValues(@NonNull String mAccount) {
            this.mAccount = mAccount;
        }

        public String getmAccount() {
            return mAccount;
        }

    }

    /**
     * Holds the search response delivered to onSuccess.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        public RankFriendResponse rankFriendResponse;

        public RankFriendResponse getRankFriendResponse() {
            return rankFriendResponse;
        }

        public void setRankFriendResponse(RankFriendResponse rankFriendResponse) {
            this.rankFriendResponse = rankFriendResponse;
        }
    }
}
