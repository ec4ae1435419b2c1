/*
 * Offers one shared object that runs Runnables either on the main thread through a Handler or on a
 * fixed pool of three worker threads, each with immediate, delayed and at-time variants. Delayed
 * and timed pool tasks are first parked on a dedicated HandlerThread, which hands them to the pool
 * when due, so waiting never occupies a worker. The instance is built lazily by a holder class on
 * the first getInstance call.
 */
package com.brinorix.wirstband;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadExecutor {
    private static final int THREAD_COUNT = 3;//线程池中线程数量
    private IExecutor mainThreadExecutor;//Handler(主线程) 执行器
    private IExecutor threadExecutor;//线程池执行器

    private ThreadExecutor() {
        mainThreadExecutor = new MainThreadExecutor();
        // Core and maximum are both three, so the pool never grows past three threads and the zero
        // keep-alive never applies; the unbounded queue lets extra tasks wait instead of being
        // rejected.
        threadExecutor = new TExecutor(THREAD_COUNT,THREAD_COUNT,0L, TimeUnit.MILLISECONDS,new LinkedBlockingQueue<Runnable>());
    }

    public static ThreadExecutor getInstance() {
        return Singleton.mInstance;
    }

    private static class Singleton {
        /**
         * Created when Singleton is first touched; JVM class initialization makes this happen once
         * even with concurrent callers.
         */
        private static ThreadExecutor mInstance = new ThreadExecutor();
    }

    /**
     * 线程池执行器接口
     */
    public interface IExecutor extends Executor {
        void executeDelayed(Runnable command, long delayMs);//延迟执行
        void executeAtTime(Runnable command, long uptimeMillis);//指定时间执行
    }

    /**
     * Handler(主线程) 执行器实现
     */
    private static class MainThreadExecutor implements  IExecutor {

        /**
         * Bound to the main Looper, so posts run on the UI thread whichever thread calls.
         */
        private static Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mMainThreadHandler.post(command);
        }

        @Override
        public void executeDelayed(Runnable command,long delayMs) {
            mMainThreadHandler.postDelayed(command,delayMs);
        }

        @Override
        public void executeAtTime(Runnable command, long uptimeMillis) {
            mMainThreadHandler.postAtTime(command,uptimeMillis);
        }
    }

    /**
     * 线程池执行器实现
     */
    private static class TExecutor
            extends ThreadPoolExecutor
            implements IExecutor {

        /**
         * Static, yet set in the constructor; the private ThreadExecutor constructor builds the
         * only TExecutor, so one timer thread exists.
         */
        private static HandlerThread mHandlerThread;
        private static Handler mThreadHandler;

        public TExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
            //这里启动一个线程用来Handler循环获取执行时间内的任务
            mHandlerThread = new HandlerThread("Executor");
            mHandlerThread.start();
            mThreadHandler = new Handler(mHandlerThread.getLooper());
        }

        @Override
        public void executeDelayed(final Runnable command, long delayMs) {
            // Only the hand-off waits on the timer thread; the command itself then runs on a pool
            // thread, possibly later if all three are busy.
            mThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    execute(command);
                }
            },delayMs);
        }

        @Override
        public void executeAtTime(final Runnable command, long uptimeMillis) {
            // uptimeMillis is on the Handler clock, milliseconds since boot without deep sleep, so
            // a wall-clock time would fire at the wrong moment.
            mThreadHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    execute(command);
                }
            }, uptimeMillis);
        }
    }

    /**
     * 在主线程执行任务
     * @param runnable
     */
    public void postInMainThread(Runnable runnable) {
        mainThreadExecutor.execute(runnable);
    }

    /**
     * 在主线程延迟执行任务
     * @param runnable
     * @param delayMs
     */
    public void postDelayInMainThread(Runnable runnable, long delayMs) {
        mainThreadExecutor.executeDelayed(runnable, delayMs);
    }

    /**
     * 在主线程指定时间执行任务
     * @param runnable
     * @param uptimeMillis
     */
    public void postInMainThreadAtTime(Runnable runnable, long uptimeMillis) {
        mainThreadExecutor.executeAtTime(runnable, uptimeMillis);
    }

    /**
     * 在线程池线程中执行任务
     * @param runnable
     */
    public void postInThread(Runnable runnable) {
        // Runs as soon as a pool thread is free; tasks beyond three wait in FIFO order.
        threadExecutor.execute(runnable);
    }

    /**
     * 在线程池线程中延迟执行任务
     * @param runnable
     * @param delayMs
     */
    public void postDelayInThread(Runnable runnable, long delayMs) {
        threadExecutor.executeDelayed(runnable, delayMs);
    }

    /**
     * 在线程池线程中指定时间执行任务
     * @param runnable
     * @param uptimeMillis
     */
    public void postInThreadAtTime(Runnable runnable, long uptimeMillis) {
        threadExecutor.executeAtTime(runnable, uptimeMillis);
    }

}
