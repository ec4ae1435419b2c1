/*
 * Gives HeartMeasureActivity its presenter by building the route path named in the field's
 * @Autowired. No intent extras are read.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.presenter.HeartMeasurePresenter;

/**
 * Injector for HeartMeasureActivity. It fetches the presenter by path.
 */
public class HeartMeasureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HeartMeasureActivity substitute = (HeartMeasureActivity)target;
    // The target of the path must be a HeartMeasurePresenter or a subclass, or this cast throws
    // ClassCastException during inject.
    substitute.presenter = (HeartMeasurePresenter)ARouter.getInstance().build("/presenter/heart_measure").navigation();
  }
}
