/*
 * Called from BaseActicity.onCreate, this writes HeartDetailsActivity's day and presenter fields
 * directly. It has to stay in the activity's package because both fields are protected.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.interfaces.IHeartDetailsPresenter;

/**
 * Injector for HeartDetailsActivity. A missing heartRate_timeInMillis extra keeps the field's own
 * value; the presenter is fetched by interface.
 */
public class HeartDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HeartDetailsActivity substitute = (HeartDetailsActivity)target;
    // The fallback is the field's current value, set when the object was constructed. So a launch
    // without the extra shows the day the screen was opened.
    substitute.heartRate_timeInMillis = substitute.getIntent().getLongExtra("heartRate_timeInMillis", substitute.heartRate_timeInMillis);
    // This resolves by interface, so the registered IHeartDetailsPresenter implementation is used.
    // It must be set before onCreate calls setPage on it.
    substitute.presenter = ARouter.getInstance().navigation(IHeartDetailsPresenter.class);
  }
}
