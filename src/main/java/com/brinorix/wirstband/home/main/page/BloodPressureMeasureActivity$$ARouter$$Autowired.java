/*
 * Fills BloodPressureMeasureActivity's presenter with the object ARouter builds for the route path
 * named in the field's @Autowired. No intent extras are read for this screen.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.presenter.BloodPressureMeasurePresenter;

/**
 * Injector for BloodPressureMeasureActivity. It fetches the presenter by path.
 */
public class BloodPressureMeasureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BloodPressureMeasureActivity substitute = (BloodPressureMeasureActivity)target;
    // The cast to the concrete BloodPressureMeasurePresenter means whatever is routed under this
    // path must be that class or a subclass. Anything else makes inject throw ClassCastException.
    substitute.presenter = (BloodPressureMeasurePresenter)ARouter.getInstance().build("/presenter/blood_pressure_measure").navigation();
  }
}
