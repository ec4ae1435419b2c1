/*
 * Gives a RegisterInfoHeadpicnameActivity its presenter: inject asks ARouter for the provider
 * registered under IAccountInfoPresenter and writes it straight into the activity's field.
 */
package com.brinorix.wirstband.loginregister.setup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for RegisterInfoHeadpicnameActivity. It fetches the presenter by interface.
 */
public class RegisterInfoHeadpicnameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterInfoHeadpicnameActivity substitute = (RegisterInfoHeadpicnameActivity)target;
    // The field is typed as the shared account-info presenter, not one made for this screen, so
    // any class registered under IAccountInfoPresenter is what it gets.
    substitute.presenter = ARouter.getInstance().navigation(IAccountInfoPresenter.class);
  }
}
