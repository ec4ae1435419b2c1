/*
 * Static front for logging that sends each message to a print logger and, when configured or
 * forced, to a FileLogger. init installs the config and both loggers, and every log call reads
 * these fields, so logging before init dereferences null. A message passes only if showing is on
 * and its level meets the configured minimum, and only then is the file write considered.
 */
package com.brinorix.wirstband.utils.log;

import android.util.Log;

/**
 * 日志工具类，{@link #init()}方法 必须要先被调用，且在输出日志之前调用。
 */
public class LogUtil {

    private static ILogger mPrintLogger;
    private static ILogger mFileLogger;

    private static LogConfig mLogConfig;

    public static void init() {
        // With these defaults nothing reaches a file unless a call passes forceWrite, and the file
        // directory path is empty.
        mLogConfig = initLogConfig();
        init(mLogConfig);
    }

    public static void init(LogConfig logConfig) {
        mLogConfig = logConfig;
        mPrintLogger = new PrintLogger();
        // Each init builds a new FileLogger, and each FileLogger starts its own background thread.
        mFileLogger = new FileLogger(mLogConfig.getLogFilePath());
    }

    private static LogConfig initLogConfig() {
        return new LogConfig.Builder()
                .setLogFilePath("")
                .setLogLevel(Log.VERBOSE)
                .showLog(true)
                .writeToFile(false)
                .build();
    }

    private static boolean isWriteToFile() {
        return mLogConfig.isWriteToFile();
    }

    private static boolean isShowLog(int logLevel) {
        // Uses Android Log priorities, VERBOSE 2 through ASSERT 7; with level WARN (5), d at DEBUG
        // (3) is dropped while e at ERROR (6) passes.
        return mLogConfig.isShowLog() && mLogConfig.getLogLevel() <= logLevel;
    }

    public static void wtf(String tag, String message) {
        wtf(tag, message, false);
    }


    public static void d(String tag, String message) {
        d(tag, message, false);
    }

    public static void i(String tag, String message) {
        i(tag, message, false);
    }

    public static void w(String tag, String message) {
        w(tag, message, false);
    }

    public static void e(String tag, String message) {
        e(tag, message, false);
    }

    public static void e(String tag, Throwable thr) {
        // Turns the throwable's stack trace into text and logs it at error level.
        e(tag, Log.getStackTraceString(thr), false);
    }

    public static void v(String tag, String message) {
        v(tag, message, false);
    }

    public static void v(String tag, String message, boolean forceWrite) {
        if (isShowLog(Log.VERBOSE)) {
            mPrintLogger.v(tag, message);
            // forceWrite reaches the file even with file writing off, but only for messages that
            // already passed the show and level checks.
            if (isWriteToFile() || forceWrite) {
                mFileLogger.v(tag, message);
            }
        }
    }

    public static void d(String tag, String message, boolean forceWrite) {
        if (isShowLog(Log.DEBUG)) {
            mPrintLogger.d(tag, message);
            if (isWriteToFile() || forceWrite) {
                mFileLogger.d(tag, message);
            }
        }
    }

    public static void e(String tag, String message, boolean forceWrite) {
        if (isShowLog(Log.ERROR)) {
            mPrintLogger.e(tag, message);
            if (isWriteToFile() || forceWrite) {
                mFileLogger.e(tag, message);
            }
        }
    }

    public static void w(String tag, String message, boolean forceWrite) {
        if (isShowLog(Log.WARN)) {
            mPrintLogger.w(tag, message);
            if (isWriteToFile() || forceWrite) {
                mFileLogger.w(tag, message);
            }
        }
    }

    public static void i(String tag, String message, boolean forceWrite) {
        if (isShowLog(Log.INFO)) {
            mPrintLogger.i(tag, message);
            if (isWriteToFile() || forceWrite) {
                mFileLogger.i(tag, message);
            }
        }
    }

    public static void wtf(String tag, String message, boolean forceWrite) {
        // wtf is gated at ASSERT (7), the highest Android priority, so it passes whenever showing
        // is on and the level is at most 7.
        if (isShowLog(Log.ASSERT)) {
            mPrintLogger.wtf(tag, message);
            if (isWriteToFile() || forceWrite) {
                mFileLogger.wtf(tag, message);
            }
        }
    }
}
