package com.brinorix.wirstband.mine.infoperfect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for InfoPerfectActivity. It fetches the presenter by interface and reads isRegisting
 * from the intent extra of that name, keeping the field's value when the extra is absent.
 */
public class InfoPerfectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InfoPerfectActivity substitute = (InfoPerfectActivity)target;
    substitute.presenter = ARouter.getInstance().navigation(IInfoPerfectPresenter.class);
    substitute.isRegisting = substitute.getIntent().getBooleanExtra("isRegisting", substitute.isRegisting);
  }
}
