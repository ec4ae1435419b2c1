/*
 * Loads the day friend ranking. executeUseCase asks FriendListDayResponsity for the list using the
 * repository's token. When the reply is non-null, it wraps the RankFriendResponse in a
 * ResponseValue and sends it to onSuccess. Repository failures are passed on as onError.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.FriendListDayResponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendListDayTask extends BaseTask<FriendListDayResponsity,
        FriendListDayTask.RequestValues,
        FriendListDayTask.ResponseValue> {

    public FriendListDayTask(FriendListDayResponsity friendListDayResponsity) {
        super(friendListDayResponsity);
    }

    /**
     * requestValues carries no data for this task, so the token is the only input.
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
                // Only a non-null response is wrapped and delivered.
                if(rankFriendResponse != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setRankFriendResponse(rankFriendResponse);
                    getUseCaseCallback().onSuccess(responseValue);
                }
            }
        });
    }

    /**
     * Has no fields. It exists to fill the request type parameter of BaseTask.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }

    /**
     * Holds the ranking response handed to onSuccess. It is reachable both as a public field and
     * through the accessors.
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
