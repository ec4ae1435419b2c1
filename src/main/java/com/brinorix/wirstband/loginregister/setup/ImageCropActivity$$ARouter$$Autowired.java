/*
 * Gives an ImageCropActivity its presenter: inject asks ARouter for the provider registered under
 * IImageCropPresenter and writes it straight into the activity's field.
 */
package com.brinorix.wirstband.loginregister.setup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector for ImageCropActivity. It fetches the presenter by interface.
 */
public class ImageCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageCropActivity substitute = (ImageCropActivity)target;
    // The lookup is by interface type, so whatever class is registered for IImageCropPresenter is
    // what the activity gets.
    substitute.presenter = ARouter.getInstance().navigation(IImageCropPresenter.class);
  }
}
