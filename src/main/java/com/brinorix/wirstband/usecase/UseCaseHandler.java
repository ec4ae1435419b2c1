package com.brinorix.wirstband.usecase;

import com.brinorix.wirstband.ThreadExecutor;

/**
 * <H1>UseCaseHandler</H1></br>
 * </br>
 * 执行 UseCase：用例在线程池中运行，结果回调切换到主线程（UI 线程）。
 * Singleton through a holder class, like ThreadExecutor.
 */
public class UseCaseHandler {

    private final UseCaseScheduler mUseCaseScheduler;

    private UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        mUseCaseScheduler = useCaseScheduler;
    }

    public static UseCaseHandler getInstance() {
        return Singleton.mInstance;
    }

    private static class Singleton {
        private static UseCaseHandler mInstance = new UseCaseHandler(new ThreadPoolScheduler());
    }

    /**
     * values may be null; the use case then receives null in executeUseCase. The callback is
     * called on the UI thread, once per onSuccess or onError the use case reports.
     */
    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new UiCallbackWrapper<R>(callback, mUseCaseScheduler));

        mUseCaseScheduler.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    /**
     * Wraps the caller's callback so that results reported from any thread reach it on the UI
     * thread. A null callback is allowed; results are then dropped.
     */
    private static final class UiCallbackWrapper<V extends UseCase.ResponseValue>
            implements UseCase.UseCaseCallback<V> {
        private final UseCase.UseCaseCallback<V> mCallback;
        private final UseCaseScheduler mUseCaseScheduler;

        public UiCallbackWrapper(UseCase.UseCaseCallback<V> callback,
                                 UseCaseScheduler useCaseScheduler) {
            mCallback = callback;
            mUseCaseScheduler = useCaseScheduler;
        }

        @Override
        public void onSuccess(V response) {
            if (mCallback != null) {
                mUseCaseScheduler.notifyResponse(response, mCallback);
            }
        }

        @Override
        public void onError() {
            if (mCallback != null) {
                mUseCaseScheduler.onError(mCallback);
            }
        }
    }

    /**
     * UseCaseScheduler over ThreadExecutor: work goes to its thread pool, callbacks to its
     * main-thread Handler, in the order they are reported.
     */
    private static final class ThreadPoolScheduler implements UseCaseScheduler {

        @Override
        public void execute(Runnable runnable) {
            ThreadExecutor.getInstance().postInThread(runnable);
        }

        @Override
        public <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                                     final UseCase.UseCaseCallback<V> useCaseCallback) {
            ThreadExecutor.getInstance().postInMainThread(new Runnable() {
                @Override
                public void run() {
                    useCaseCallback.onSuccess(response);
                }
            });
        }

        @Override
        public <V extends UseCase.ResponseValue> void onError(
                final UseCase.UseCaseCallback<V> useCaseCallback) {
            ThreadExecutor.getInstance().postInMainThread(new Runnable() {
                @Override
                public void run() {
                    useCaseCallback.onError();
                }
            });
        }
    }
}
