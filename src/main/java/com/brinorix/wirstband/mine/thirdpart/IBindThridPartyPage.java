package com.brinorix.wirstband.mine.thirdpart;

import com.brinorix.wirstband.base.IBasePage;

/**
 * Description: 第三方登录界面
 */
public interface IBindThridPartyPage extends IBasePage {

}
