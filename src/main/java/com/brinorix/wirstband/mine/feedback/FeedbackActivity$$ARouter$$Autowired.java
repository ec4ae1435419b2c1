/*
 * Fills the @Autowired fields of a FeedbackActivity. The presenter is looked up from ARouter by
 * its IFeedbackPresenter type, and mUserBean is parsed from the intent's JSON string extra
 * "mUserBean" through a SerializationService. When no such service is found, mUserBean is left
 * unset and only an error is logged.
 */
package com.brinorix.wirstband.mine.feedback;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.module.beans.UserBean;

public class FeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackActivity substitute = (FeedbackActivity)target;
    substitute.presenter = ARouter.getInstance().navigation(IFeedbackPresenter.class);
    if (null != serializationService) {
      substitute.mUserBean = serializationService.json2Object(substitute.getIntent().getStringExtra("mUserBean"), UserBean.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mUserBean' in class 'FeedbackActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
