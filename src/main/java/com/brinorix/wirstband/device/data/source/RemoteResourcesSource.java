/*
 * Posts a resource request to the server through Retrofit and turns the result into a success or
 * failure on the app's CallBack. The service proxy is built once in the constructor, and each
 * request runs asynchronously through enqueue.
 */
package com.brinorix.wirstband.device.data.source;

import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.ResourcesResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteResourcesSource {

    private ResourcesService mResourcesService;

    public RemoteResourcesSource() {
        mResourcesService = RetrofitInstance.getRetrofit().create(ResourcesService.class);
    }

    interface ResourcesService {
        @POST("/bandbiz/font/update/get.do")
        Call<ResourcesResponse> getResourceInfo(@Header("accessToken") String accessToken, @Body Map<String, String> fontReq);
    }

    public void getResourceInfo(String accessToken, int fontReq, final CallBack<ResourcesResponse> callBack) {
        Map<String, String> params = new HashMap<>();
        // The int is sent as a string under the key id, e.g. 3 becomes the body entry id = "3".
        params.put("id", String.valueOf(fontReq));
        mResourcesService.getResourceInfo(accessToken, params).enqueue(new WebCallBack<ResourcesResponse>() {
            @Override
            public void onResponse(Call<ResourcesResponse> call, Response<ResourcesResponse> response) {
                // Lets WebCallBack run its own response handling before the result is handed on.
                super.onResponse(call, response);
                // Only status 200 counts as success; any other code, including other 2xx codes, is
                // reported as failure without a body.
                if (response.code() == 200) {
                    if (callBack != null) {
                        callBack.onResponse(response.body());
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResourcesResponse> call, Throwable t) {
                // Network and response conversion errors end here; a null callBack is tolerated on
                // every path.
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }
}
