/*
 * Uploads the user's profile to the server as a multipart request authenticated by the record's
 * access token. saveUserInfo builds one form part per profile field plus an optional head picture
 * file, sends them asynchronously, and reports the result through the CallBack. Only an HTTP 200
 * counts as success; any other status or a transport error goes to onFailure.
 */
package com.brinorix.wirstband.loginregister.data.source.remote;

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

public class RemoteInfoPerfectSouce {

    private InfoPerfectService infoPerfectService =
            RetrofitInstance.getRetrofit().create(InfoPerfectService.class);

    public void saveUserInfo(UserBean userBean, final CallBack<UserInfoResponse> callBack) {
        List<MultipartBody.Part> params = new ArrayList<>();
        // The token comes from the same UserBean whose fields are uploaded, so the bean must
        // already hold a valid access token.
        String token = userBean.getAccessToken();
        MultipartBody.Part headPic = null;
        // The picture part is built only when a file is set and exists on disk; otherwise headPic
        // stays null.
        if (userBean.getHeadPic() != null && userBean.getHeadPic().exists()) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), userBean.getHeadPic());
            headPic = MultipartBody.Part.createFormData("headPic", userBean.getHeadPic().getName(), requestFile);
        }
        params.add(headPic);
        // Numeric fields are turned into text by appending an empty string; for example, a stature
        // of 170 is sent as "170".
        params.add(MultipartBody.Part.createFormData("sex", userBean.getSex()));
        params.add(MultipartBody.Part.createFormData("nickname", userBean.getNickname()));
        params.add(MultipartBody.Part.createFormData("stature", userBean.getStature() + ""));
        params.add(MultipartBody.Part.createFormData("weight", userBean.getWeight() + ""));
        params.add(MultipartBody.Part.createFormData("birthday", userBean.getBirthday()));
        params.add(MultipartBody.Part.createFormData("targetSteps", userBean.getTargetSteps() + ""));
       infoPerfectService.saveUserInfo(token,params).enqueue(new WebCallBack<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                super.onResponse(call, response);
                // Any status other than exactly 200 is treated as failure, including other 2xx
                // codes.
                if (response.code() != 200) {
                    callBack.onFailure();
                    return;
                }
                callBack.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                callBack.onFailure();
            }
        });
    }

     /**
      * Multipart form request; each element of params becomes one part of the body.
      */
     interface InfoPerfectService {
        @Multipart
        @POST("/band/sso/user/bytoken/save.do")
    Call<UserInfoResponse> saveUserInfo(@Header("accessToken")String accessToken,@Part List<MultipartBody.Part> params);
    }
}
