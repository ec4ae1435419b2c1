package com.brinorix.wirstband.mine.data.source.remote;

import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.ResourcesResponse;

import java.io.File;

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
 * @描述 upload one feedback picture to the server
 *
 * Posts the file as a multipart part named "file" to the feedback picture path, the one
 * RemoteUploadFeedbackInfoSource posts the feedback text to, with the user's token in the
 * accessToken header. The server answers with the picture's URL.
 */
public class RemoteUploadFeedbackPictureSource {
    private UploadFeedbackPictureService mUploadFeedbackPictureService;

    public RemoteUploadFeedbackPictureSource() {
        mUploadFeedbackPictureService = RetrofitInstance.getRetrofit().create(UploadFeedbackPictureService.class);
    }

    /**
     * A missing or unreadable file, or an HTTP status other than 200, reports onFailure; otherwise
     * the body is handed on as it came, null included. callBack may be null.
     */
    public void uploadFeedbackPicture(String token, File file, final CallBack<ResourcesResponse> callBack) {
        if (file == null || !file.isFile()) {
            if (callBack != null) {
                callBack.onFailure();
            }
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part picFilePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mUploadFeedbackPictureService.uploadFeedbackPicture(token, picFilePart).enqueue(new WebCallBack<ResourcesResponse>() {
            @Override
            public void onResponse(Call<ResourcesResponse> call, Response<ResourcesResponse> response) {
                super.onResponse(call, response);
                if (callBack == null) {
                    return;
                }
                if (response.code() != 200) {
                    callBack.onFailure();
                } else {
                    callBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResourcesResponse> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }

    interface UploadFeedbackPictureService {
        @Multipart
        @POST("/bandbiz/feedback/upload/picture.do")
        Call<ResourcesResponse> uploadFeedbackPicture(@Header("accessToken") String accessToken, @Part MultipartBody.Part file);
    }
}
