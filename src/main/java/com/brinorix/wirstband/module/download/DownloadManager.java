/*
 * Downloads a URL into a file through a streaming Retrofit GET and reports the outcome to an
 * IDownloadListener. The single shared instance gets its Retrofit service from init, so init must
 * run before download or mService is still null. The call is queued asynchronously. On a
 * successful HTTP status the body is written to disk on a new thread. Every failure path calls
 * onDownloadFail: a transport error, a non-success status, or a failed or missing file.
 */
package com.brinorix.wirstband.module.download;

import android.content.Context;

import com.brinorix.wirstband.utils.FileUtils;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.RetrofitInstance;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownloadManager {

    private DownloadService mService;
    private Context mContext;

    private DownloadManager(){}

    public static DownloadManager getInstance(){
        return Singleton.mInstance;
    }

    public void init(Context context){
        mContext = context;
        mService = RetrofitInstance.getRetrofit().create(DownloadService.class);
    }

    /**
     * Holder class: the JVM creates the instance once, when getInstance first touches this class.
     */
    private static class Singleton{
        private static DownloadManager mInstance = new DownloadManager();
    }


    /**
     * The listener may be null; every callback is guarded, and a null listener only means nobody
     * is told the result.
     */
    public void download(String url, final String path, final IDownloadListener listener){
        LogUtil.d("yftest", "download");
            Call<ResponseBody> call = mService.download(url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    LogUtil.d("yftest", "download onResponse "+response.isSuccessful());
                    if(response.isSuccessful()){
                        // The body stream is copied on a fresh thread so disk writing stays off
                        // the callback thread. Finish and fail callbacks from this branch
                        // therefore arrive on that new thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                File file = new File(path);
                                // Success needs both a true result from the copy and the file
                                // existing afterwards; anything else counts as a failure.
                                if(FileUtils.inputStreamToFile(response.body().byteStream(), file) && file.exists()){
                                    if(listener != null){
                                        listener.onDownloadFinish(file);
                                    }
                                }else{
                                    if(listener != null){
                                        listener.onDownloadFail();
                                    }
                                }
                            }
                        }).start();
                    }else{
                        if(listener != null){
                            listener.onDownloadFail();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtil.d("yftest", "download onFailure "+t.getMessage());
                    if(listener != null){
                        listener.onDownloadFail();
                    }
                }
            });
    }

    interface DownloadService{
        @GET
        @Streaming
        Call<ResponseBody> download(@Url String url);
    }
}
