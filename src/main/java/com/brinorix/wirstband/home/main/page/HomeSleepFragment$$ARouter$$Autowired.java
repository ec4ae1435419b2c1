/*
 * When ARouter injects a HomeSleepFragment, inject casts the target to it and fills its presenter
 * with the object routed at "/presenter/goal_sleep", cast to HomeSleepPresenter. Any type mismatch
 * throws ClassCastException.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.presenter.HomeSleepPresenter;

/**
 * Injector for HomeSleepFragment. It fetches the presenter by path.
 */
public class HomeSleepFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeSleepFragment substitute = (HomeSleepFragment)target;
    substitute.presenter = (HomeSleepPresenter)ARouter.getInstance().build("/presenter/goal_sleep").navigation();
  }
}
