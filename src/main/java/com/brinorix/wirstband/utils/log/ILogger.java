/*
 * Common six-level logging contract, each call taking a tag and a message, implemented here by
 * FileLogger.
 */
package com.brinorix.wirstband.utils.log;

public interface ILogger {
    void wtf(String tag, String message);

    void d(String tag, String message);

    void v(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);
}
