package com.brinorix.wirstband.base;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Presenter contract, registered as an ARouter provider, attached to its page through setPage.
 */
public interface IPresenter<T> extends IProvider {
    void setPage(T mPage);
}
