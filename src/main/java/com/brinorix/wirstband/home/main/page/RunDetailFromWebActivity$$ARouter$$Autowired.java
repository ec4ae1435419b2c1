/*
 * Copies the activity's route parameters from its launching Intent into the matching fields when
 * the router calls inject with that activity. A missing key yields 0: int extras for mode,
 * duration, distance, calorie and labelId, and a long for startTime.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RunDetailFromWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RunDetailFromWebActivity substitute = (RunDetailFromWebActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("mode", 0);
    substitute.duration = substitute.getIntent().getIntExtra("duration", 0);
    substitute.distance = substitute.getIntent().getIntExtra("distance", 0);
    substitute.calorie = substitute.getIntent().getIntExtra("calorie", 0);
    substitute.labelId = substitute.getIntent().getIntExtra("labelId", 0);
    // getLongExtra is needed here because getIntExtra returns the default for a value stored as a
    // long.
    substitute.startTime = substitute.getIntent().getLongExtra("startTime", 0L);
  }
}
