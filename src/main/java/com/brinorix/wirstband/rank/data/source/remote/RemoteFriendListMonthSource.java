/*
 * Fetches the friends ranking for the month and passes the response to the caller. friendListMonth
 * posts an empty parameter map, with the access token as a header, to the month-ranking path. A
 * body holding a result goes to onResponse, and a null body, a null result or a failed call goes
 * to onFailure.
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

public class RemoteFriendListMonthSource {

    private FriendListMonthService mFriendListMonthService;

    public RemoteFriendListMonthSource(){
        mFriendListMonthService = RetrofitInstance.getRetrofit().create(FriendListMonthService.class);
    }

    public void friendListMonth(String accessToken,CallBack<RankFriendResponse> callBack){
        // Left empty, so the request body has no parameters and the header token is the only
        // input.
        Map<String, String> params = new HashMap<>();
        Call<RankFriendResponse> friendListMonthCall= mFriendListMonthService.fetchFriendList(accessToken,params);
        friendListMonthCall.enqueue(new WebCallBack<RankFriendResponse>() {
            @Override
            public void onResponse(Call<RankFriendResponse> call, Response<RankFriendResponse> response) {
                // The base WebCallBack handler runs first, before the body is read.
                super.onResponse(call, response);
                RankFriendResponse rankFriendResponse = response.body();
                // A body whose result is null, or a null body, reports onFailure.
                if (rankFriendResponse != null){
                    // Only the presence of a result decides success; the response code is not
                    // checked.
                    if (rankFriendResponse.getResult() != null){
                        callBack.onResponse(rankFriendResponse);
                    }else {
                        callBack.onFailure();
                    }
                }else {
                    if (callBack != null){
                        callBack.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<RankFriendResponse> call, Throwable t) {
                // The callback is called here without a null check, so it must not be null.
                callBack.onFailure();
            }
        });

    }

    /**
     * Retrofit turns this interface into a working client once, in the constructor.
     */
    interface FriendListMonthService{
        @POST("/bandbiz/friend/rankings-month.do")
        Call<RankFriendResponse> fetchFriendList(@Header("accessToken") String accessToken,@Body Map<String,String> params);
    }
}
