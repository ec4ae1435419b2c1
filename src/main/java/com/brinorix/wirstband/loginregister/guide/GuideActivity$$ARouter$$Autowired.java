/*
 * Gives a GuideActivity its presenter: inject asks ARouter for the provider registered under
 * IGuidePresenter and writes it straight into the activity's field.
 */
package com.brinorix.wirstband.loginregister.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for GuideActivity. It fetches the presenter by interface.
 */
public class GuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideActivity substitute = (GuideActivity)target;
    // The lookup is by interface type, so whatever class is registered for IGuidePresenter is what
    // the activity gets.
    substitute.presenter = ARouter.getInstance().navigation(IGuidePresenter.class);
  }
}
