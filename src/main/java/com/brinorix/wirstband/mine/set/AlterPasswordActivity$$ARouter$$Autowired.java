/*
 * Fills an AlterPasswordActivity's @Autowired presenter field; onCreate calls presenter.setPage at
 * once, so this must run first or that call throws a NullPointerException.
 */
package com.brinorix.wirstband.mine.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for AlterPasswordActivity. It fetches the presenter by interface.
 */
public class AlterPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    AlterPasswordActivity substitute = (AlterPasswordActivity)target;
    substitute.presenter = ARouter.getInstance().navigation(IAlterPasswordPresenter.class);
  }
}
