package com.brinorix.wirstband.mine.thirdpart;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.ActivityBindThirdPartyBinding;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Linked accounts: the phone row hands the stored number to the presenter; a service that cannot
 * sign in (here QQ) reports the failure and reaches no presenter call.
 */
@RunWith(AppTestRunner.class)
public class BindThridPartyActivityTest {

    @Test
    public void phoneRowReachesPresenterAndFailedSignInIsShown() {
        SPrefUtil.putObject("SP_USER_BEAN", new Gson().fromJson("{\"mobile\":\"13800000000\"}", UserBean.class));
        BindThridPartyActivity bind = Robolectric.buildActivity(BindThridPartyActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        bind.presenter = new IBindThridPartyPresenter() {
            @Override public void qqLogin(String qqNum, String openType) { calls.add("qq"); }
            @Override public void weChatLogin(String unionId, String openType) { calls.add("wx"); }
            @Override public void blogLogin(String sinaId, String openType) { calls.add("weibo"); }
            @Override public void phoneLogin(String phone, String openType) { calls.add(phone + " " + openType); }
            @Override public void faceBookLogin(String faceBookId, String openType) { calls.add("facebook"); }
            @Override public void emailLogin(String email, String openType) { calls.add("email"); }
            @Override public void setPage(IBindThridPartyPage mPage) { }
            @Override public void init(android.content.Context context) { }
        };
        ActivityBindThirdPartyBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0));

        b.layoutPhone.getRoot().performClick();
        b.layoutQq.getRoot().performClick();

        assertEquals(1, calls.size());
        assertEquals("13800000000 phone", calls.get(0));
        assertEquals(bind.getString(R.string.code_error), ShadowToast.getTextOfLatestToast());
    }
}
