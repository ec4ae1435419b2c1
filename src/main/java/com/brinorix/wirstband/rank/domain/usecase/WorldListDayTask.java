/*
 * Fetches the day ranking list and hands it to the use-case caller. executeUseCase reads the token
 * from the repository, passes it to worldListDay, and turns the repository CallBack into the
 * use-case callback. A failure becomes onError. A non-null RankFriendResponse is wrapped in a
 * ResponseValue and delivered through onSuccess. RequestValues carries no parameters.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.WorldListDayReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class WorldListDayTask extends BaseTask<WorldListDayReponsity, WorldListDayTask.RequestValues, WorldListDayTask.ResponseValue> {
    public WorldListDayTask(WorldListDayReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The token comes from the same repository that makes the call, so the request itself
        // needs no input.
        getReponsity().worldListDay(getReponsity().getToken(), new CallBack<RankFriendResponse>() {
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(RankFriendResponse response) {
                // When the response is null, neither onSuccess nor onError is called, so the
                // caller's callback gets no notice at all.
                if (response != null) {
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setRankFriendResponse(response);
                    getUseCaseCallback().onSuccess(responseValue);
                }

            }
        });
    }

    /**
     * Request
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {

        }
    }

    /**
     * Response
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
        /**
         * The field is public as well as exposed through the accessors below, so callers may read
         * it either way.
         */
        public RankFriendResponse rankFriendResponse;

        public RankFriendResponse getRankFriendResponse() {
            return rankFriendResponse;
        }

        public void setRankFriendResponse(RankFriendResponse rankFriendResponse) {
            this.rankFriendResponse = rankFriendResponse;
        }
    }
}
