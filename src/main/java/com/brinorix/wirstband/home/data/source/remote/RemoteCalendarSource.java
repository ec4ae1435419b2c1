/*
 * Posts a date range and an access token to the step-rate endpoint through Retrofit and reports
 * back through the app's CallBack. A non-200 status and a transport failure both become onFailure.
 * Any 200 response is passed on with its body, and the caller must still check the code inside
 * that body.
 */
package com.brinorix.wirstband.home.data.source.remote;

import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.StepRateResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteCalendarSource {
    private CalendarService mCalendarService;

    public RemoteCalendarSource() {
        // The service proxy is built once per source from the shared Retrofit instance.
        mCalendarService = RetrofitInstance.getRetrofit().create(CalendarService.class);
    }

    public void obtainStepRateFromServer(String accessToken, String startDate, String endDate, CallBack<StepRateResponse> callBack) {
        // The range goes in the request body under startTime and endTime, and the token goes in a
        // header.
        Map<String, String> data = new HashMap<>();
        data.put("startTime", startDate);
        data.put("endTime", endDate);
        mCalendarService.findStepRate(accessToken, data).enqueue(new WebCallBack<StepRateResponse>() {
            @Override
            public void onResponse(Call<StepRateResponse> call, Response<StepRateResponse> response) {
                // Lets the base WebCallBack see the response before the status check.
                super.onResponse(call, response);

                // Any status other than 200, including other 2xx codes, is reported as a plain
                // failure with no detail.
                if (response.code() != 200) {
                    if (callBack != null) {
                        callBack.onFailure();
                    }
                    return;
                }

                // When callBack is null, the response is dropped.
                if (callBack != null) {
                    callBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<StepRateResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    /**
     * Retrofit interface; the accessToken header and the body map are supplied on each call.
     */
    interface CalendarService {
        @POST("/bandbiz/label/day/steprate/find.do")
        Call<StepRateResponse> findStepRate(@Header("accessToken") String accessToken, @Body Map<String, String> data);
    }
}
