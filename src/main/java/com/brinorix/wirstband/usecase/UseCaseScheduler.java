/*
 * Declares the hooks a use case runs through: running its work as a Runnable, handing a typed
 * response to a callback, and signalling an error to that callback with no error value.
 */
package com.brinorix.wirstband.usecase;

/**
 * <H1>UseCaseScheduler</H1></br>
 * </br>
 * UseCase运行时的调度器。
 */
public interface UseCaseScheduler {

    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                          final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(
            final UseCase.UseCaseCallback<V> useCaseCallback);
}
