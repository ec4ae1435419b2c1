/*
 * Asks the server to remove a friend and reports the outcome. friendDelete posts the friend's id
 * under friendsUserId, with the access token as a header. Any HTTP response reports true whatever
 * its status or body, and only a failure to complete the call reports onFailure.
 */
package com.brinorix.wirstband.rank.data.source.remote;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class RemoteFriendDeleteSource {

    private FriendDeleteService mFriendDeleteService;

    public RemoteFriendDeleteSource() {
        mFriendDeleteService = RetrofitInstance.getRetrofit().create(FriendDeleteService.class);
    }

    /**
     * Takes the token before the user id, the opposite order from the add and agree sources.
     * Swapped String arguments would still compile.
     */
    public void friendDelete(String accessToken, String userId, CallBack<Boolean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("friendsUserId", userId);
        Call<BaseResponse> responseCall = mFriendDeleteService.deleteFriend(accessToken, params);
        responseCall.enqueue(new WebCallBack<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                // The body is not read, so true means only that some HTTP response arrived.
                if (callBack != null) {
                    callBack.onResponse(true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Reached when no response was received; the cause is not passed on.
                if (callBack != null) {
                    callBack.onFailure();
                }
            }
        });
    }


    interface FriendDeleteService {
        @POST("/bandbiz/friend/delete.do")
        Call<BaseResponse> deleteFriend(@Header("accessToken") String accessToken, @Body Map<String, String> params);
    }
}
