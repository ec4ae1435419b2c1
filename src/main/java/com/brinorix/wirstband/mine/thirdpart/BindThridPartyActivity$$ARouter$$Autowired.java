/*
 * Assigns BindThridPartyActivity's @Autowired presenter; it must run before onCreate, whose
 * presenter.setPage call would otherwise dereference null.
 */
package com.brinorix.wirstband.mine.thirdpart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for BindThridPartyActivity. It fetches the presenter by interface.
 */
public class BindThridPartyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException unless target is a BindThridPartyActivity.
    BindThridPartyActivity substitute = (BindThridPartyActivity)target;
    substitute.presenter = ARouter.getInstance().navigation(IBindThridPartyPresenter.class);
  }
}
