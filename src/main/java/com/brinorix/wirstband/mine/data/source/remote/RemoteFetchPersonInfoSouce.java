/*
 * Fetches the user's profile from "/bandbiz/label/day/career/find.do" with a POST whose only input
 * is the "accessToken" header. The answer arrives asynchronously as a UserProfileResponse. Success
 * needs three things: a body, a code equal to ResponseCode.SUCCESS, and a non-null result.
 * Anything less, or a transport error, reaches the caller as onFailure.
 */
package com.brinorix.wirstband.mine.data.source.remote;

import com.brinorix.wirstband.mine.beans.UserProfileResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * @描述 remote fetch personal information of the user
 */

public class RemoteFetchPersonInfoSouce {
    private PersonInfoService mPersonInfoService;

    public RemoteFetchPersonInfoSouce() {
        mPersonInfoService = RetrofitInstance.getRetrofit().create(PersonInfoService.class);
    }

    public void fetchPersonalInfo(String token, CallBack<UserProfileResponse> callBack) {
        // The service method declares no @Body, so the request carries the token header and
        // nothing else.
        mPersonInfoService.fetchPersonalInfo(token).enqueue(new WebCallBack<UserProfileResponse>() {
            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                super.onResponse(call, response);
                UserProfileResponse userProfileResponse = response.body();
                if (userProfileResponse != null) {
                    if (userProfileResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {
                        // A success code with a null result still counts as a failure here, so
                        // code reached through onResponse can rely on getResult being non-null.
                        if (callBack != null && userProfileResponse.getResult() != null) {
                            callBack.onResponse(userProfileResponse);
                        } else if (callBack != null) {
                            callBack.onFailure();
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFailure();
                        }
                    }
                } else if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    interface PersonInfoService {
        @POST("/bandbiz/label/day/career/find.do")
        Call<UserProfileResponse> fetchPersonalInfo(@Header("accessToken") String accessToken);
    }
}
