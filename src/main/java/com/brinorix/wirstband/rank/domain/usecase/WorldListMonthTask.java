/*
 * Fetches the month ranking list through worldListMonth, using the token held by the repository,
 * and turns the repository CallBack into the use-case callback. A failure becomes onError. Any
 * response is wrapped in a ResponseValue and passed to onSuccess. RequestValues carries no
 * parameters.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.data.source.WorldListMonthReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class WorldListMonthTask extends BaseTask<WorldListMonthReponsity, WorldListMonthTask.RequestValues, WorldListMonthTask.ResponseValue> {
    public WorldListMonthTask(WorldListMonthReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The token is read from the repository that performs the call, so no caller input is
        // needed.
        getReponsity().worldListMonth(getReponsity().getToken(), new CallBack<RankFriendResponse>() {
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(RankFriendResponse response) {
                // No null check is made here, so a null response reaches onSuccess as a
                // ResponseValue whose rankFriendResponse is null.
                ResponseValue responseValue = new ResponseValue();
                responseValue.setRankFriendResponse(response);
                getUseCaseCallback().onSuccess(responseValue);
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
        public RankFriendResponse rankFriendResponse;

        public RankFriendResponse getRankFriendResponse() {
            return rankFriendResponse;
        }

        public void setRankFriendResponse(RankFriendResponse rankFriendResponse) {
            this.rankFriendResponse = rankFriendResponse;
        }
    }
}
