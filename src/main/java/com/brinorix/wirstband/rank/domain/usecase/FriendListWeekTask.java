/*
 * Loads the week friend ranking through FriendListWeekResponsity. executeUseCase calls
 * friendListWeek with the repository's token. When the reply is non-null, it wraps the
 * RankFriendResponse in a ResponseValue for onSuccess. Failures from the repository surface as
 * onError.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.FriendListWeekResponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendListWeekTask extends BaseTask<FriendListWeekResponsity,
        FriendListWeekTask.RequestValues,
        FriendListWeekTask.ResponseValue> {

    public FriendListWeekTask(FriendListWeekResponsity friendListDayResponsity) {
        super(friendListDayResponsity);
    }

    /**
     * Nothing is read from requestValues, since the token supplied by the repository is the only
     * input.
     */
    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        getReponsity().friendListWeek(getReponsity().getToken(),
                new CallBack<RankFriendResponse>() {
                    @Override
                    public void onFailure() {
                        getUseCaseCallback().onError();
                    }

                    @Override
                    public void onResponse(RankFriendResponse rankFriendResponse) {
                        // Only a non-null response is wrapped and handed to onSuccess.
                        if(rankFriendResponse != null){
                            ResponseValue responseValue = new ResponseValue();
                            responseValue.setRankFriendResponse(rankFriendResponse);
                            getUseCaseCallback().onSuccess(responseValue);
                        }
                    }
                });
    }

    /**
     * Empty request type. It supplies the request type parameter of BaseTask.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }

    /**
     * Holds the week ranking response delivered to onSuccess, reachable through the public field
     * or the accessors.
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
