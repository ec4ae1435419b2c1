/*
 * Posts an empty body with the caller's token in the accessToken header to the month world ranking
 * endpoint, then hands the parsed RankFriendResponse to the caller's CallBack. Because the call is
 * enqueued, worldListMonth returns immediately and the callback fires later. onResponse is used
 * only when both the body and its result are non-null. A network error, a missing body or a
 * missing result is reported through onFailure instead.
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

public class RemoteWorldListMonthSource {

    /**
     * Retrofit generates the implementation of this interface. The token is sent as the
     * accessToken header, and the map becomes the request body.
     */
    interface WorldListMonthService {
        @POST("/bandbiz/world/rankings-month.do")
        Call<RankFriendResponse> fetchRankList(@Header("accessToken") String accessToken, @Body Map<String, String> map);
    }

    /**
     * Created per source instance from the Retrofit object returned by
     * RetrofitInstance.getRetrofit.
     */
    private WorldListMonthService mWorldListMonthService = RetrofitInstance.getRetrofit().create(WorldListMonthService.class);

    public void worldListMonth(String token,
                              final CallBack<RankFriendResponse> hintsListCallback) {
        // No fields are added, so the request carries only the header.
        Map<String, String> map = new HashMap<>();

        mWorldListMonthService.fetchRankList(token, map).enqueue(new WebCallBack<RankFriendResponse>() {
            @Override
            public void onFailure(Call<RankFriendResponse> call, Throwable t) {
                hintsListCallback.onFailure();
            }

            @Override
            public void onResponse(Call<RankFriendResponse> call, Response<RankFriendResponse> response) {
                // Runs WebCallBack's own handling first, before the body is inspected here.
                super.onResponse(call, response);
                RankFriendResponse body = response.body();
                if (body != null) {
                    // A body with a null result is treated as a failure, so onResponse always
                    // receives a usable result.
                    if(body.getResult() != null){
                        hintsListCallback.onResponse(body);
                    }else {
                        hintsListCallback.onFailure();
                    }
                } else {
                    if (hintsListCallback != null) {
                        hintsListCallback.onFailure();
                    }
                }
            }
        });
    }
}
