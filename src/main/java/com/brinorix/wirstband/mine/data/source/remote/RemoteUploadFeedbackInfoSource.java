/*
 * Sends a user feedback report. uploadFeedbackInfo copies fields from an UploadFeedbackInfoEntity
 * into a map and adds the phone's OS release and model from android.os.Build. It posts the map as
 * the body of an asynchronous Retrofit call. The result goes to the caller's CallBack: onResponse
 * gets the parsed BaseResponse, which is null for non-2xx replies, and onFailure fires on network
 * or conversion errors.
 */
package com.brinorix.wirstband.mine.data.source.remote;

import android.os.Build;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.module.beans.UploadFeedbackInfoEntity;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RemoteUploadFeedbackInfoSource {

    private uploadFeedbackInfoService mUploadFeedbackInfoService;

    public RemoteUploadFeedbackInfoSource() {
        mUploadFeedbackInfoService = RetrofitInstance.getRetrofit().create(uploadFeedbackInfoService.class);
    }

    /**
     * The entity must not be null, because every field is read from it without a check; a null
     * callBack is allowed and the result is then dropped.
     */
    public void uploadFeedbackInfo(UploadFeedbackInfoEntity uploadFeedbackInfoEntity, final CallBack<BaseResponse> callBack){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",uploadFeedbackInfoEntity.getUserId());
        map.put("deviceId",uploadFeedbackInfoEntity.getDeviceId());
        // Device details come from the running system rather than from the entity, for example a
        // release string such as "9" together with the device's model name.
        map.put("mobileVersion", Build.VERSION.RELEASE);
        map.put("mobileName", Build.MODEL);
        map.put("firmwareVersion",uploadFeedbackInfoEntity.getFirmwareVersion());
        map.put("modelString",uploadFeedbackInfoEntity.getModelString());
        // The log type is sent in its string form, so a log type of 2 goes out as "2".
        map.put("logType",String.valueOf(uploadFeedbackInfoEntity.getLogType()));
        map.put("description",uploadFeedbackInfoEntity.getDescription());
        map.put("contacts",uploadFeedbackInfoEntity.getContacts());
        map.put("imgUrls",uploadFeedbackInfoEntity.getImgUrls());
        // The file object goes into the map as it is; how it is encoded depends on the converter
        // of the shared Retrofit instance.
        map.put("feedbackFile",uploadFeedbackInfoEntity.getFile());
        mUploadFeedbackInfoService.uploadFeedbackPicture(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(callBack != null){
                    callBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if(callBack != null){
                    callBack.onFailure();
                }
            }
        });
    }

    interface uploadFeedbackInfoService{

        @POST("/bandbiz/feedback/upload/picture.do")
        Call<BaseResponse> uploadFeedbackPicture(@Body Map<String,Object> param);
    }
}
