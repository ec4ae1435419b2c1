/*
 * Gives a LoginActivity its presenter: inject asks ARouter for the provider registered under
 * ILoginPresenter and writes it straight into the activity's field.
 */
package com.brinorix.wirstband.loginregister.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for LoginActivity. It fetches the presenter by interface.
 */
public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // The lookup is by interface type, so whatever class is registered for ILoginPresenter is what
    // the activity gets.
    substitute.presenter = ARouter.getInstance().navigation(ILoginPresenter.class);
  }
}
