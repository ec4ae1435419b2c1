/*
 * Loads a friend ranking through FriendListMonthReponsity. executeUseCase calls the repository
 * with its stored token. When the reply is non-null, it places the RankFriendResponse in a
 * ResponseValue and sends it to onSuccess. Failures reported by the repository reach the caller as
 * onError.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.FriendListMonthReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendListMonthTask extends BaseTask<FriendListMonthReponsity,
        FriendListMonthTask.RequestValues,
        FriendListMonthTask.ResponseValue> {

    public FriendListMonthTask(FriendListMonthReponsity friendListMonthReponsity) {
        super(friendListMonthReponsity);
    }

    /**
     * The request values are not read, because the repository's token is the only input.
     */
    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        getReponsity().friendListDay(getReponsity().getToken(),
                new CallBack<RankFriendResponse>() {
                    @Override
                    public void onFailure() {
                        getUseCaseCallback().onError();
                    }

                    @Override
                    public void onResponse(RankFriendResponse rankFriendResponse) {
                        // A ResponseValue is built and delivered only for a non-null response.
                        if(rankFriendResponse != null){
                            ResponseValue responseValue = new ResponseValue();
                            responseValue.setRankFriendResponse(rankFriendResponse);
                            getUseCaseCallback().onSuccess(responseValue);
                        }
                    }
                });
    }

    /**
     * Holds no data. It fills the request type parameter that BaseTask requires.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }

    /**
     * Holds the ranking response passed to onSuccess, exposed both as a public field and through
     * the getter and setter.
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
