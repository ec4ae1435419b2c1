/*
 * When ARouter injects a HomeHealthFragment, inject casts the target to it and fills its presenter
 * with the object routed at "/presenter/goal_heartrate", cast to HomeHealthPresenter. A target or
 * routed object of another type throws ClassCastException.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.presenter.HomeHealthPresenter;

/**
 * Injector for HomeHealthFragment. It fetches the presenter by path.
 */
public class HomeHealthFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeHealthFragment substitute = (HomeHealthFragment)target;
    substitute.presenter = (HomeHealthPresenter)ARouter.getInstance().build("/presenter/goal_heartrate").navigation();
  }
}
