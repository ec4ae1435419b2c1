/*
 * Populates PersonInfoSettingActivity's @Autowired presenter; onCreate calls presenter.setPage
 * straight away, so this injection has to happen first or that call hits null.
 */
package com.brinorix.wirstband.mine.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for PersonInfoSettingActivity. It fetches the presenter by interface.
 */
public class PersonInfoSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // This cast fails with ClassCastException for a target of another type.
    PersonInfoSettingActivity substitute = (PersonInfoSettingActivity)target;
    substitute.presenter = ARouter.getInstance().navigation(IPersonInfoSetPresenter.class);
  }
}
