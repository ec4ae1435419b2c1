package com.brinorix.wirstband.mine.thirdpart;

import com.brinorix.wirstband.base.IPresenter;

/**
 * Description: 第三方登录逻辑层
 */
public interface IBindThridPartyPresenter extends IPresenter<IBindThridPartyPage> {

    /**
     * QQ登录
     * @param qqNum
     * @param openType
     */
    void qqLogin(String qqNum,String openType);

    /**
     * 微信登录
     * @param unionId
     * @param openType
     */
    void weChatLogin(String unionId, String openType);

    /**
     * 微博登录
     * @param sinaId
     * @param openType
     */
    void blogLogin(String sinaId, String openType);

    /**
     * 手机登录
     * @param phone
     * @param openType
     */
    void phoneLogin(String phone,String openType);

    /**
     * FaceBook登录
     * @param faceBookId
     * @param openType
     */
    void faceBookLogin(String faceBookId, String openType);

    /**
     * 邮箱登录
     * @param email
     * @param openType
     */
    void emailLogin(String email, String openType);
}
