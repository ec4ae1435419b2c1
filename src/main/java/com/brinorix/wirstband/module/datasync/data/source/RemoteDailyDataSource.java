/*
 * Fetches daily data for a time range from the server through a Retrofit service, sending the
 * start and end times in the request body and the access token as a header. The request runs
 * asynchronously via enqueue, and the result reaches the caller's CallBack: the body on HTTP 200,
 * a bare failure otherwise.
 */
package com.brinorix.wirstband.module.datasync.data.source;

import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.DailyDataResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteDailyDataSource {
    private DataService mDataService;

    public RemoteDailyDataSource() {
        // The service proxy is built once per instance from the shared Retrofit object.
        mDataService = RetrofitInstance.getRetrofit().create(DataService.class);
    }

    interface DataService {
        @POST("/bandbiz/label/find.do")
        Call<DailyDataResponse> findDailyData(@Header("accessToken") String token, @Body Map<String, String> param);
    }

    public void getDailyDataFromServer(String token, String startTime, String endTime, final CallBack<DailyDataResponse> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        Call<DailyDataResponse> call = mDataService.findDailyData(token, params);
        call.enqueue(new WebCallBack<DailyDataResponse>() {
            @Override
            public void onResponse(Call<DailyDataResponse> call, Response<DailyDataResponse> response) {
                super.onResponse(call, response);
                // Only exactly 200 counts as success; any other status, including other 2xx codes,
                // goes to onFailure without the body.
                switch (response.code()) {
                    case 200:
                        // A null callBack is allowed; the result is then dropped.
                        if(callBack != null) {
                            callBack.onResponse(response.body());
                        }
                        break;

                    default:
                        if(callBack != null) {
                            callBack.onFailure();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<DailyDataResponse> call, Throwable t) {
                // Retrofit calls this when the request could not be sent or its response could not
                // be read; the Throwable is not passed on to the caller.
                if(callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }
}
