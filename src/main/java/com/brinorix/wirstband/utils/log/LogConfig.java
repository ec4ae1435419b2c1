/*
 * Logging settings built through the nested Builder; the private constructor and private setters
 * mean only build can create and fill an instance, and nothing changes it afterwards.
 */
package com.brinorix.wirstband.utils.log;

import android.util.Log;

public class LogConfig {
    private boolean mIsShowLog;
    private boolean mIsWriteToFile;

    /**
     * Holds an Android Log priority; LogUtil drops messages whose priority is below it.
     */
    private int mLogLevel;

    /**
     * Passed straight to FileLogger as the directory prefix for log file names.
     */
    private String mLogFilePath;

    private LogConfig() {

    }

    public boolean isShowLog() {
        return mIsShowLog;
    }

    public boolean isWriteToFile() {
        return mIsWriteToFile;
    }

    public int getLogLevel() {
        return mLogLevel;
    }

    public String getLogFilePath() {
        return mLogFilePath;
    }

    private void showLog(boolean isShow) {
        this.mIsShowLog = isShow;
    }

    private void writeToFile(boolean isWriteToFile) {
        this.mIsWriteToFile = isWriteToFile;
    }

    private void setLogLevel(int logLevel) {
        mLogLevel = logLevel;
    }

    private void setLogFilePath(String logFilePath) {
        this.mLogFilePath = logFilePath;
    }

    public static class Builder {
        private String mLogFilePath;
        /**
         * Builder defaults are shown, written to file, every level from VERBOSE up, and a null
         * path unless setLogFilePath is called.
         */
        private boolean mIsShowLog = true;
        private boolean mIsWriteToFile = true;
        private int mLogLevel = Log.VERBOSE;

        public Builder() {

        }

        public Builder showLog(boolean isShow) {
            this.mIsShowLog = isShow;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            mLogLevel = logLevel;
            return this;
        }

        public Builder writeToFile(boolean isWriteToFile) {
            this.mIsWriteToFile = isWriteToFile;
            return this;
        }

        public Builder setLogFilePath(String logFilePath) {
            this.mLogFilePath = logFilePath;
            return this;
        }

        /**
         * Each build makes a new instance from the builder's current values, so one builder can
         * produce several configs.
         */
        public LogConfig build() {
            LogConfig instance = new LogConfig();
            instance.setLogLevel(mLogLevel);
            instance.showLog(this.mIsShowLog);
            instance.writeToFile(this.mIsWriteToFile);
            instance.setLogFilePath(this.mLogFilePath);

            return instance;
        }
    }
}
