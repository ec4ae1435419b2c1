/*
 * Fills the injected fields of SendResourcesActivity. The presenter is looked up through ARouter
 * by its ISendResourcesPresenter interface, and autoSend comes from the intent's "autoSend"
 * boolean extra.
 */
package com.brinorix.wirstband.device.resources.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.device.resources.presenter.ISendResourcesPresenter;

/**
 * Injector for SendResourcesActivity. It fetches the presenter by interface and reads autoSend
 * from the intent.
 */
public class SendResourcesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendResourcesActivity substitute = (SendResourcesActivity)target;
    substitute.presenter = ARouter.getInstance().navigation(ISendResourcesPresenter.class);
    // The field's current value serves as the default, so without the extra autoSend stays false.
    substitute.autoSend = substitute.getIntent().getBooleanExtra("autoSend", substitute.autoSend);
  }
}
