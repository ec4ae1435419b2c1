/*
 * Asks the server to look up the user that owns an access token. The token is sent as the
 * accessToken header, and the server's UserInfoResponse is handed to the optional CallBack.
 */
package com.brinorix.wirstband.loginregister.data.source.remote;

import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteGuideSource {
    private GuideService guideService = RetrofitInstance.getRetrofit().create(GuideService.class);
    public void checkToken(String accessToken,final CallBack<UserInfoResponse> callBack) {
        // The call is asynchronous; results arrive only through callBack, which may be null.
        guideService.checkToken(accessToken).enqueue(new WebCallBack<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                super.onResponse(call, response);
                // The body is passed as-is. Retrofit returns a null body for a non-2xx status, so
                // callers may receive null here.
                if (callBack != null) {
                    callBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    interface GuideService {
        @POST("/band/sso/user/bytoken/find.do")
        Call<UserInfoResponse> checkToken(@Header("accessToken") String token);
    }
}
