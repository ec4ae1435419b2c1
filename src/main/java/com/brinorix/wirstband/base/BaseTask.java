/*
 * Use-case base that holds one dependency of type T given at construction and returned by
 * getReponsity, and runs itself through the shared UseCaseHandler singleton with a request and
 * callback.
 */
package com.brinorix.wirstband.base;

import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

public abstract class BaseTask<T, Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> extends UseCase<Q, P> {
    private T t;

    public BaseTask(T t) {
        this.t = t;
    }

    public T getReponsity() {
        return t;
    }

    public void execute(Q mRequestValues,
                        final UseCase.UseCaseCallback<P> callBack) {

        UseCaseHandler.getInstance().execute(this, mRequestValues, callBack);
    }
}
