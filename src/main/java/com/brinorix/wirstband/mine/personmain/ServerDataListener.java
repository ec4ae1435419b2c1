/*
 * Generic callback pair: one call with fetched data, one on failure.
 */
package com.brinorix.wirstband.mine.personmain;

public interface ServerDataListener<T> {

    void onFetched(T t);
    void onFetchFailed();
}
