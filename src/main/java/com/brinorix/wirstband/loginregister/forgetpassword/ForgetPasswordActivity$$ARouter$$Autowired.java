/*
 * When ARouter injects a ForgetPasswordActivity, inject casts the target and fills its presenter
 * with the provider found by the IForgetPasswordPresenter type rather than by a route path.
 */
package com.brinorix.wirstband.loginregister.forgetpassword;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for ForgetPasswordActivity. It fetches the presenter by interface.
 */
public class ForgetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPasswordActivity substitute = (ForgetPasswordActivity)target;
    substitute.presenter = ARouter.getInstance().navigation(IForgetPasswordPresenter.class);
  }
}
