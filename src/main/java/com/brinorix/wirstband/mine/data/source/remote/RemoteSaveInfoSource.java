/*
 * Uploads the user's profile fields and an optional head picture to
 * "/band/sso/user/bytoken/save.do" as one multipart request, taking the access token from the same
 * UserBean. The method builds a list of form-data parts from the bean, enqueues the call, and
 * passes the outcome to the caller's CallBack based on the HTTP status alone. Unlike the other
 * remote sources here, it calls the CallBack without a null check, so callBack must be non-null,
 * and userBean must be non-null too.
 */
package com.brinorix.wirstband.mine.data.source.remote;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * @描述 save the user's information to the server
 */

public class RemoteSaveInfoSource {
    private SaveInfoService mSaveInfoService;

    public RemoteSaveInfoSource() {
        mSaveInfoService = RetrofitInstance.getRetrofit().create(SaveInfoService.class);
    }

    public void saveUserInfo(UserBean userBean, CallBack<UserInfoResponse> callBack) {
        List<MultipartBody.Part> params =  new ArrayList<>();
        String token = userBean.getAccessToken();
        MultipartBody.Part picFilePart = null;
        // The picture part is built only when a file is set and exists on disk, and picFilePart
        // stays null otherwise.
        if (userBean.getHeadPic() != null && userBean.getHeadPic().exists()) {
            // The file part is sent with the "multipart/form-data" media type.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), userBean.getHeadPic());
            // MultipartBody.Part is used to send also the actual file name
            picFilePart =
                    MultipartBody.Part.createFormData("headPic", userBean.getHeadPic().getName(), requestFile);

        }


        // add another part within the multipart request

        params.add(picFilePart);
        params.add(MultipartBody.Part.createFormData("sex", userBean.getSex()));
        params.add(MultipartBody.Part.createFormData("nickname", userBean.getNickname()));
        // Numeric fields become strings by concatenation with "", so for example a value of 170 is
        // sent as "170".
        params.add(MultipartBody.Part.createFormData("stature", "" + userBean.getStature()));
        params.add(MultipartBody.Part.createFormData("weight", "" + userBean.getWeight()));
        params.add(MultipartBody.Part.createFormData("targetSteps", "" + userBean.getTargetSteps()));
        params.add(MultipartBody.Part.createFormData("birthday", userBean.getBirthday()));
        params.add(MultipartBody.Part.createFormData("city", userBean.getCity()));
        params.add(MultipartBody.Part.createFormData("weightUnit", "" + userBean.getWeightUnit()));
        params.add(MultipartBody.Part.createFormData("statureUnit", "" + userBean.getStatureUnit()));
        mSaveInfoService.saveUserInfo(token, params).enqueue(new WebCallBack<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                super.onResponse(call, response);
                // Only the HTTP status decides the outcome: 200 goes to onResponse with the body,
                // and any other status, even 201, is a failure. The body's own code is never
                // checked, so callers must inspect it.
                if (response.code() != 200) {
                    callBack.onFailure();
                } else {
                    callBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                callBack.onFailure();
            }
        });
    }

    interface SaveInfoService {
        @Multipart
        @POST("/band/sso/user/bytoken/save.do")
        Call<UserInfoResponse> saveUserInfo(@Header("accessToken") String accessToken, @Part List<MultipartBody.Part> params);
    }
}
