/*
 * Gives a RegisterActivity its presenter: inject asks ARouter for the provider registered under
 * IRegisterPresenter and writes it straight into the activity's field.
 */
package com.brinorix.wirstband.loginregister.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for RegisterActivity. It fetches the presenter by interface.
 */
public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    // The lookup is by interface type, so whatever class is registered for IRegisterPresenter is
    // what the activity gets.
    substitute.presenter = ARouter.getInstance().navigation(IRegisterPresenter.class);
  }
}
