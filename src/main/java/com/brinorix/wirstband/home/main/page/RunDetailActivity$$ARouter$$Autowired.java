/*
 * Fills a RunDetailActivity's routed fields from the Intent that started it. Each int and long
 * extra falls back to 0 when absent and each string extra to null, while the presenter is looked
 * up through the router by its interface type instead of being read from the Intent.
 */
package com.brinorix.wirstband.home.main.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.home.main.interfaces.IRunDetailPresenter;

public class RunDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a RunDetailActivity; any other object throws
    // ClassCastException before a single field is set.
    RunDetailActivity substitute = (RunDetailActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("mode", 0);
    substitute.duration = substitute.getIntent().getIntExtra("duration", 0);
    substitute.distance = substitute.getIntent().getIntExtra("distance", 0);
    substitute.calorie = substitute.getIntent().getIntExtra("calorie", 0);
    substitute.labelId = substitute.getIntent().getIntExtra("labelId", 0);
    substitute.startTime = substitute.getIntent().getLongExtra("startTime", 0L);
    substitute.mapUrl = substitute.getIntent().getStringExtra("mapUrl");
    substitute.minutesUrl = substitute.getIntent().getStringExtra("minutesUrl");
    substitute.heartRateUrl = substitute.getIntent().getStringExtra("heartRateUrl");
    substitute.mRunTrainPresenter = ARouter.getInstance().navigation(IRunDetailPresenter.class);
  }
}
