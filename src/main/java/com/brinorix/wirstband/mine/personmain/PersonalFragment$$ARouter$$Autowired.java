/*
 * Runs with a PersonalFragment as target; presenter must be set before onCreateView, which calls
 * setPage and loadUserProfileCache on it.
 */
package com.brinorix.wirstband.mine.personmain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for PersonalFragment. It fetches the presenter by interface.
 */
public class PersonalFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalFragment substitute = (PersonalFragment)target;
    // The fragment takes no arguments, so the presenter is the only field this fills.
    substitute.presenter = ARouter.getInstance().navigation(IPersonalPresenter.class);
  }
}
