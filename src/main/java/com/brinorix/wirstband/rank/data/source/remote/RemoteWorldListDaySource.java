/*
 * Posts an empty body with the caller's token in the accessToken header to the day world ranking
 * endpoint, then hands the parsed RankFriendResponse to the caller's CallBack. The request is
 * enqueued, so worldListWeek returns at once and the callback runs later. A reply reaches
 * onResponse only when its body and its result are both non-null. Transport errors, a missing body
 * or a missing result end in onFailure.
 */
package com.brinorix.wirstband.rank.data.source.remote;

import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteWorldListDaySource {

    /**
     * Retrofit builds this interface's implementation at runtime. The token travels in the
     * accessToken header, and the map is converted into the POST body.
     */
    interface WorldListDayService{
        @POST("/bandbiz/world/rankings-day.do")
        Call<RankFriendResponse> fetchRankList(@Header("accessToken") String accessToken, @Body Map<String, String> map);
    }

    /**
     * Built once per source instance from the Retrofit object that RetrofitInstance.getRetrofit
     * returns.
     */
    private WorldListDayService mWorldListDayService = RetrofitInstance.getRetrofit().create(WorldListDayService.class);

    public void worldListWeek(String token,
                              final CallBack<RankFriendResponse> hintsListCallback){
        // Left empty, so the endpoint receives no parameters beyond the header.
        Map<String, String> map = new HashMap<>();
        mWorldListDayService.fetchRankList(token,map).enqueue(new WebCallBack<RankFriendResponse>() {
            @Override
            public void onFailure(Call<RankFriendResponse> call, Throwable t) {
                hintsListCallback.onFailure();
            }

            @Override
            public void onResponse(Call<RankFriendResponse> call, Response<RankFriendResponse> response) {
                // Lets WebCallBack run its own response handling before this class looks at the
                // body.
                super.onResponse(call, response);
                RankFriendResponse body = response.body();
                if (body != null){
                    // A body with a null result counts as a failure, so callers only receive
                    // responses that carry a result.
                    if(body.getResult() != null){
                        hintsListCallback.onResponse(body);
                    }else {
                        hintsListCallback.onFailure();
                    }
                }else {
                    if(hintsListCallback != null){
                        hintsListCallback.onFailure();
                    }
                }
            }
        });
    }
}
