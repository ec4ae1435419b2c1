/*
 * Retrofit callback base that, on any response with a body, checks for the server's logged-out and
 * auth-failure codes and, if the user was logged in, runs the local logout flow. It implements
 * only onResponse, so each concrete subclass must provide onFailure.
 */
package com.brinorix.wirstband.webservice;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.App;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.ble.client.BLEClient;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.ToastUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class WebCallBack<T extends BaseResponse> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Responses without a body, such as Retrofit gives for non-2xx HTTP statuses, end here
        // with no logout check.
        if (response == null || response.body() == null) {
            return;
        }
        T base = response.body();
        boolean isLogin = (Boolean) SPrefUtil.get("SP_IS_LOGIN", false);
        if(isLogin && (base.getCode().equals(ResponseCode.ERROR0004.getCode())
                || base.getCode().equals(ResponseCode.ERROR0003.getCode()))){
            LogUtil.d("yftest-WebCallBack", "账号已退出，请重新登录");
            // Clearing the flag first means later responses carrying 0003 or 0004 find isLogin
            // false and skip this block.
            SPrefUtil.put("SP_IS_LOGIN", false);
            BLEClient.getInstance().disconnect();
            ToastUtil.showToast(App.getContext().getApplicationContext(), App.getContext().getApplicationContext().getResources().getString(R.string.invalid_token));
            App.isLogout = true;
            ARouter.getInstance().build("/ui/account/main").navigation();
        }
    }
}
