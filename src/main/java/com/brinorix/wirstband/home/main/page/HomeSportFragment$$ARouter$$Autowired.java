/*
 * When ARouter injects a HomeSportFragment, inject casts the target and fills two fields.
 * presenter comes from the route "/presenter/goal_sport", cast to HomeSportPresenter.
 * homePresenter is looked up by its IHomePresenter type instead of by a path.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.interfaces.IHomePresenter;
import com.brinorix.wirstband.home.main.presenter.HomeSportPresenter;

/**
 * Injector for HomeSportFragment. It fetches its presenter by path and the first-sync presenter by
 * interface.
 */
public class HomeSportFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeSportFragment substitute = (HomeSportFragment)target;
    substitute.presenter = (HomeSportPresenter)ARouter.getInstance().build("/presenter/goal_sport").navigation();
    substitute.homePresenter = ARouter.getInstance().navigation(IHomePresenter.class);
  }
}
