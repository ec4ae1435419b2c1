/*
 * Posts an empty body with the caller's token in the accessToken header to the week world ranking
 * endpoint, then passes the parsed RankFriendResponse to the caller's CallBack. The request is
 * asynchronous, so worldListWeek returns before any reply and the callback runs afterwards. Only a
 * reply whose body and result are both non-null goes to onResponse. Transport failures, an empty
 * body and a null result all go to onFailure.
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

public class RemoteWorldListWeekSource {

    /**
     * Retrofit supplies this interface's implementation. The token goes in the accessToken header,
     * and the map is converted into the POST body.
     */
    interface WorldListWeekService{
        @POST("/bandbiz/world/rankings-week.do")
        Call<RankFriendResponse> fetchRankList(@Header("accessToken") String accessToken, @Body Map<String, String> map);
    }

    /**
     * Each source instance creates its own service from the Retrofit object that
     * RetrofitInstance.getRetrofit returns.
     */
    private WorldListWeekService mWorldListWeekService = RetrofitInstance.getRetrofit().create(WorldListWeekService.class);

    public void worldListWeek(String token,
                              final CallBack<RankFriendResponse> hintsListCallback){
        // Sent empty: the endpoint needs nothing beyond the token header here.
        Map<String, String> map = new HashMap<>();
        mWorldListWeekService.fetchRankList(token,map).enqueue(new WebCallBack<RankFriendResponse>() {
            @Override
            public void onFailure(Call<RankFriendResponse> call, Throwable t) {
                hintsListCallback.onFailure();
            }

            @Override
            public void onResponse(Call<RankFriendResponse> call, Response<RankFriendResponse> response) {
                // WebCallBack's own response handling runs before this override reads the body.
                super.onResponse(call, response);
                RankFriendResponse body = response.body();
                if (body != null){
                    // A body without a result counts as a failure, so callers never get a response
                    // whose result is null.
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
