/*
 * Runs with a MessageListActicity as target and must finish before that activity's onCreate, which
 * calls presenter.setPage at once.
 */
package com.brinorix.wirstband.mine.messagelist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for MessageListActicity. It fetches the presenter by interface.
 */
public class MessageListActicity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActicity substitute = (MessageListActicity)target;
    // The activity reads no intent extras, so the presenter is the only field this fills.
    substitute.presenter = ARouter.getInstance().navigation(IMessageListPresenter.class);
  }
}
