/*
 * Runs once per BloodDetailsActivity instance, from BaseActicity.onCreate, and writes straight
 * into the activity's protected fields before the activity reads them. The day therefore ends up
 * as either the caller's long extra or the time the activity object was constructed.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.interfaces.IBloodDetailsPresenter;

/**
 * Injector for BloodDetailsActivity. A missing blood_timeInMillis extra keeps the field's own
 * value; the presenter is fetched by interface.
 */
public class BloodDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BloodDetailsActivity substitute = (BloodDetailsActivity)target;
    // This can assign the protected field only because the injector sits in the activity's
    // package. getLongExtra falls back to the field's current value, so the initializer's
    // construction-time millis survive when the caller sends nothing.
    substitute.blood_timeInMillis = substitute.getIntent().getLongExtra("blood_timeInMillis", substitute.blood_timeInMillis);
    // The presenter is looked up by interface type, so the activity gets whichever implementation
    // is registered for IBloodDetailsPresenter. It has to be in place before onCreate calls
    // presenter.setPage.
    substitute.presenter = ARouter.getInstance().navigation(IBloodDetailsPresenter.class);
  }
}
