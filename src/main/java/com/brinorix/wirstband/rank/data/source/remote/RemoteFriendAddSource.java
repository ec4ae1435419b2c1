/*
 * Sends a friend request to another user and reports whether the server accepted it. friendAdd
 * posts the target id under addressee, with the access token as a header. A success code reports
 * true, a null body or any other code reports false, and a failure to complete the call reports
 * onFailure.
 */
package com.brinorix.wirstband.rank.data.source.remote;

import android.util.Log;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteFriendAddSource {

    private FriendAddService mFriendAddService;

    public RemoteFriendAddSource(){
        mFriendAddService = RetrofitInstance.getRetrofit().create(FriendAddService.class);
    }

    public void friendAdd(String userId,String accessToken,CallBack<Boolean> callBack){
        Map<String, String> params = new HashMap<>();
        params.put("addressee",userId);
        Call<BaseResponse> responseCall = mFriendAddService.addFriend(accessToken, params);
        responseCall.enqueue(new WebCallBack<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The base WebCallBack handler runs first, before the body is logged or checked.
                super.onResponse(call, response);
                BaseResponse body = response.body();
                // Logs the reply code, or null when there is no body, under the tag yftest before
                // branching.
                Log.d("yftest","add response = "+(body == null ? null : body.getCode()));
                // The null check comes first so getCode is never called on a missing body. A
                // non-2xx reply has no body and so reports false.
                if (body != null && body.getCode().equals(ResponseCode.SUCCESS.getCode())){
                    if (callBack != null){
                        callBack.onResponse(true);
                    }
                }else {
                    if (callBack != null){
                        callBack.onResponse(false);
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Only calls that got no HTTP response reach this path, so a false result means
                // the server did reply.
                if (callBack != null){
                    callBack.onFailure();
                }
            }
        });
    }

    /**
     * The path starts with a slash, so Retrofit resolves it from the root of the base URL's host.
     */
    interface FriendAddService{
        @POST("/bandbiz/msg/friend/add.do")
        Call<BaseResponse> addFriend(@Header("accessToken") String accessToken, @Body Map<String, String> params);
    }
}
