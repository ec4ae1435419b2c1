package com.brinorix.wirstband.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Base of the presenters looked up through ARouter. ARouter calls init(Context) once, when it
 * creates the provider; subclasses receive the context in initContext. The page is attached
 * afterwards through IPresenter.setPage.
 * <p>
 * onCreate, onResume and onDestory are lifecycle hooks for the page to call; they do nothing
 * here, and subclasses that override them call super first.
 */
public abstract class BasePresenter implements IProvider {

    @Override
    public void init(Context context) {
        initContext(context);
    }

    protected abstract void initContext(Context context);

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestory() {
    }
}
