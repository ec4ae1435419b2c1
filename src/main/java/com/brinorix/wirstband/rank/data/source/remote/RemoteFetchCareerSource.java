/*
 * Fetches another user's profile by id and passes it to the caller. fetchCareerInfo posts the user
 * id with the access token as a header. A body whose code equals the success code reaches
 * onResponse, carrying the response when it has a result and null when it does not. Any other
 * code, a missing body or a failure to complete the call reaches onFailure.
 */
package com.brinorix.wirstband.rank.data.source.remote;

import com.brinorix.wirstband.mine.beans.UserProfileResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteFetchCareerSource {

    private CareerInfoService mCareerInfoService;

    public RemoteFetchCareerSource(){
        mCareerInfoService = RetrofitInstance.getRetrofit().create(CareerInfoService.class);
    }

    public void fetchCareerInfo(String accessToken, String userId, CallBack<UserProfileResponse> callBack){
        Map<String, String> params = new HashMap<>();
        // The target user's id is the only body parameter, sent under the key userId.
        params.put("userId",userId);
        Call<UserProfileResponse> requestFriendResponseCall = mCareerInfoService.fetchCareerInfo(accessToken, params);

        requestFriendResponseCall.enqueue(new WebCallBack<UserProfileResponse>() {
            /**
             * Success callback
             */
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                // The base WebCallBack handler runs before the body is examined.
                super.onResponse(call, response);
                UserProfileResponse userProfileResponse = response.body();
                // A null body, as with a non-2xx HTTP status, is reported as onFailure.
                if (userProfileResponse != null){
                    // A success code with no result still counts as success. The caller receives
                    // null rather than onFailure and must handle that case.
                    if (userProfileResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {
                        if (callBack != null){
                            if (userProfileResponse.getResult() != null)
                              callBack.onResponse(userProfileResponse);
                            else
                              callBack.onResponse(null);
                        }
                    }
                    else {
                        // A body that arrived but carries a different code goes to onFailure, so
                        // the caller cannot tell it apart from a network error.
                        if (callBack != null){
                            callBack.onFailure();
                        }
                    }
                } else if (callBack != null) {
                    callBack.onFailure();
                }
            }

            /**
             * Failure callback
             */
            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                // The Throwable is dropped; callers learn only that the call failed.
                if (callBack != null){
                    callBack.onFailure();
                }
            }
        });
    }

    /**
     * A new Call is made on each fetchCareerInfo call from the service created in the constructor.
     */
    interface CareerInfoService{
        @POST("/bandbiz/label/day/friend/career/find.do")
        Call<UserProfileResponse> fetchCareerInfo(@Header("accessToken") String accessToken, @Body Map<String, String> params);
    }
}
