/*
 * Delegates each ILogger level straight to the android.util.Log method of the same name, passing
 * tag and message unchanged; it keeps no state and filters nothing itself.
 */
package com.brinorix.wirstband.utils.log;

import android.util.Log;

/**
 * Prints to logcat through android.util.Log; LogUtil decides which levels reach it.
 */
public class PrintLogger implements ILogger {

    @Override
    public void wtf(String tag, String message) {
        // Log.wtf is the level for conditions that should never happen, above error.
        Log.wtf(tag, message);
    }

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void v(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }
}
