/*
 * When ARouter injects a MainFragment, inject casts the target to it and fills its presenter with
 * the object routed at "/presenter/main", cast to MainPresenter. A mismatched type throws
 * ClassCastException.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.presenter.MainPresenter;

/**
 * Injector for MainFragment. It fetches the presenter by path.
 */
public class MainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainFragment substitute = (MainFragment)target;
    substitute.presenter = (MainPresenter)ARouter.getInstance().build("/presenter/main").navigation();
  }
}
