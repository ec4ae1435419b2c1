package com.brinorix.wirstband.home.calendar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for CalendarActivity. A missing Calendar_SelectTimeInMillis extra keeps the field's own
 * value; the presenter is fetched by interface.
 */
public class CalendarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CalendarActivity substitute = (CalendarActivity)target;
    substitute.Calendar_SelectTimeInMillis = substitute.getIntent().getLongExtra("Calendar_SelectTimeInMillis", substitute.Calendar_SelectTimeInMillis);
    substitute.presenter = ARouter.getInstance().navigation(ICalendarPresenter.class);
  }
}
