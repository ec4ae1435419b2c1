package com.brinorix.wirstband.usecase;

/**
 * <H1>UseCase</H1></br>
 * </br>
 * 一个业务用例：Q 为请求参数，P 为返回结果。
 * <p>
 * The request values and callback are set by {@link UseCaseHandler} just before {@link #run()};
 * the callback it sets hands results over to the UI thread.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private Q mRequestValues;

    private UseCaseCallback<P> mUseCaseCallback;

    public void setRequestValues(Q requestValues) {
        mRequestValues = requestValues;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return mUseCaseCallback;
    }

    public void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        mUseCaseCallback = useCaseCallback;
    }

    /**
     * Runs on the scheduler's thread with the values last given to setRequestValues, which may be
     * null.
     */
    void run() {
        executeUseCase(mRequestValues);
    }

    protected abstract void executeUseCase(Q requestValues);

    /**
     * 用例的请求参数
     */
    public interface RequestValues {
    }

    /**
     * 用例的返回结果
     */
    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError();
    }
}
