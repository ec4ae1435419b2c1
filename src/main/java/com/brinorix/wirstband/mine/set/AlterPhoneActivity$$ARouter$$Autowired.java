/*
 * Sets an AlterPhoneActivity's @Autowired presenter before onCreate uses it in presenter.setPage;
 * without this the field stays null and that call throws.
 */
package com.brinorix.wirstband.mine.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for AlterPhoneActivity. It fetches the presenter by interface.
 */
public class AlterPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not an AlterPhoneActivity makes this cast throw ClassCastException.
    AlterPhoneActivity substitute = (AlterPhoneActivity)target;
    substitute.presenter = ARouter.getInstance().navigation(IAlterPhonePresenter.class);
  }
}
