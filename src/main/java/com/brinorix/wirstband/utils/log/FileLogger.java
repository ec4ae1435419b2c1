/*
 * Appends log lines to timestamp-named text files on one background HandlerThread, rotating to a
 * new file by age, size and file count. Each level method only posts a Runnable, so formatting and
 * every touch of the writer and current-file fields happen on that thread, one line at a time in
 * posting order. The writer opens lazily on the first line, is reused while the file stays under
 * the size limit, and is dropped once it reaches it, so the next line picks a file again through
 * getLogFile. canWriteTo recovers a file's creation time by parsing its name, which must match
 * what newLogFile wrote.
 */
package com.brinorix.wirstband.utils.log;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class FileLogger implements ILogger {
    //日志文件最大个数
    private static int MAX_LOG_FILE_NUM = 10;
    //单个日志文件最大大小
    private static int MAX_LOG_FILE_SIZE = 10 * 1024 * 1024;
    //单个日志文件容许存在的最大时间，默认1天
    private static int DEFAULT_LOG_FILE_PERIOD = 24 * 60 * 60 * 1000;
    private String TAG = FileLogger.class.getSimpleName();
    private FileWriter mFileWriter;
    /**
     * Formats new file names and parses them back in canWriteTo; changing the pattern makes older
     * files unparseable, so they are never reused.
     */
    private final SimpleDateFormat mFileDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss");
    private final SimpleDateFormat mLogFormat = new SimpleDateFormat("MM-dd_HH_mm_ss.SS");

    private Handler mLogHandler;
    private HandlerThread mLogThread;

    private String mLogDirPath;
    private File mLogFile;

    public FileLogger(String logDirPath) {
        mLogDirPath = logDirPath;

        mLogThread = new HandlerThread(TAG);
        // start must come before getLooper, which gives no looper for a thread that has not
        // started.
        mLogThread.start();

        mLogHandler = new Handler(mLogThread.getLooper());
    }

    private void writeToLogFile(String log) throws IOException {
        // A null writer means no file is open yet or the previous one hit the size limit; if no
        // file can be made, the line is dropped.
        if (mFileWriter == null) {
            mLogFile = getLogFile();
            if (mLogFile == null) {
                return;
            }
            mFileWriter = new FileWriter(mLogFile, true);
        }

        mFileWriter.write(log);
        // Flushing each line keeps the length checked below in step with what was written.
        mFileWriter.flush();

        // At 10 MiB (10,485,760 bytes) the writer is closed; nulling the field before close means
        // a close that throws still leaves the next line to reopen a file.
        if (mLogFile != null && mLogFile.length() >= MAX_LOG_FILE_SIZE) {
            FileWriter oldWriter = mFileWriter;
            mFileWriter = null;
            oldWriter.close();
        }
    }

    /**
     * Judge whether FileLogger can write to the log file or not.
     */
    private boolean canWriteTo(File targetFile) {
        boolean result = false;

        long fileCreateTime = 0;
        // Strips the four characters of the .txt suffix to leave the timestamp newLogFile wrote.
        String fileName = targetFile.getName().substring(0, targetFile.getName().length() - 4);
        try {
            Date date = mFileDateFormat.parse(fileName);
            fileCreateTime = date.getTime();
        } catch (ParseException e) {
            // An unparseable name keeps the time at 0, which fails the first test below.
            e.printStackTrace();
        }
        // Reusable only within one day of creation (86,400,000 ms) and while under the size limit;
        // a file made 25 hours ago is refused.
        result = fileCreateTime > 0
                && (new Date().getTime() - fileCreateTime < DEFAULT_LOG_FILE_PERIOD)
                && (targetFile.length() < MAX_LOG_FILE_SIZE);

        return result;
    }

    /**
     * Returns the most recently modified file if canWriteTo accepts it, else a new file after
     * pruning; an empty or unlistable directory goes straight to a new file.
     */
    private File getLogFile() {
        File logDir = new File(mLogDirPath);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        File logFile;
        File[] logFiles = logDir.listFiles();
        if (logFiles == null || logFiles.length == 0) {
            logFile = newLogFile();
        } else {
            // Newest modified first, so index 0 is the file last written and the last index is the
            // oldest.
            Arrays.sort(logFiles, mFileComparator);
            logFile = logFiles[0];
            if (canWriteTo(logFile)) {
                //可以写文件，就写近一个文件
            } else {
                //check the number of log file
                //检查当前路径下文件的个数，若大于限制的最大数量，删除最老未被访问的文件
                checkLogFileNum(logFiles);

                logFile = newLogFile();
            }
        }

        return logFile;
    }

    /**
     * Create a new log file.
     *
     * @return Log file.
     */
    private File newLogFile() {
        // The directory path is joined with no separator, so it needs a trailing one for the file
        // to land inside the directory.
        String fileName = mLogDirPath + mFileDateFormat.format(new Date()) + ".txt";
        mLogFile = new File(fileName);
        try {
            mLogFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // A null here makes writeToLogFile skip the line.
            return null;
        }
        return mLogFile;
    }

    /**
     * Check the number of log file.
     */
    private void checkLogFileNum(File[] logFiles) {
        // Removes at most one file: with 10 files at the limit of 10, the oldest goes and the new
        // file brings the count back to 10.
        if (logFiles != null && logFiles.length >= MAX_LOG_FILE_NUM) {
            // files are sorted newest first, so the oldest is last
            File deleteFile = logFiles[logFiles.length - 1];
            deleteFile.delete();
        }
    }

    private Comparator<File> mFileComparator = new Comparator<File>() {
        @Override
        public int compare(File file, File file2) {
            // Arguments are swapped so larger lastModified values sort first.
            return Long.compare(file2.lastModified(), file.lastModified());
        }
    };

    @Override
    public void wtf(final String tag, final String message) {
        // Only the post runs on the caller's thread; the timestamp is taken when the log thread
        // runs the task, not when the call was made.
        mLogHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(mLogFormat.format(new Date())).append(" WTF/").append(tag).append(":").append(message).append("\n");
                    String log = sb.toString();
                    writeToLogFile(log);
                } catch (IOException e) {
                    // Write failures are printed and the line is lost; callers are not told.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void d(final String tag, final String message) {
        mLogHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    // Same as wtf apart from the level letter; each line reads timestamp, space,
                    // letter, slash, tag, colon, message, newline.
                    sb.append(mLogFormat.format(new Date())).append(" D/").append(tag).append(":").append(message).append("\n");
                    String log = sb.toString();
                    writeToLogFile(log);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void v(final String tag, final String message) {
        mLogHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(mLogFormat.format(new Date())).append(" V/").append(tag).append(":").append(message).append("\n");
                    String log = sb.toString();
                    writeToLogFile(log);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void e(final String tag, final String message) {
        mLogHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(mLogFormat.format(new Date())).append(" E/").append(tag).append(":").append(message).append("\n");
                    String log = sb.toString();
                    writeToLogFile(log);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void i(final String tag, final String message) {
        mLogHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(mLogFormat.format(new Date())).append(" I/").append(tag).append(":").append(message).append("\n");
                    String log = sb.toString();
                    writeToLogFile(log);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void w(final String tag, final String message) {
        mLogHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(mLogFormat.format(new Date())).append(" W/").append(tag).append(":").append(message).append("\n");
                    String log = sb.toString();
                    writeToLogFile(log);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
