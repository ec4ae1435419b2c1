/*
 * Drives a blood-pressure measurement on the connected wristband and mirrors its progress on the
 * measure page. start sends command 1 and starts a ticker that advances a circular progress bar by
 * a random 1 to 3 points every 1.5 seconds. The result arrives separately through a passive
 * listener registered in initContext; it saves the diastolic and systolic values to shared
 * preferences, shows them, and sends command 0 to stop the device. isMeasuring is the shared
 * switch: startMeasure toggles on it, stopMeasure and closeActivity consult it, and a disconnect
 * while it is true closes the screen. Connection events are received between onCreate and
 * onDestory.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.home.main.interfaces.IBloodPressureMeasurePage;
import com.brinorix.wirstband.home.main.interfaces.IBloodPressureMeasurePresenter;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.passive.MeasureBloodPassiveAction;

import java.util.Random;

@Route(path = "/presenter/blood_pressure_measure")
public class BloodPressureMeasurePresenter extends BasePresenter implements
        IBloodPressureMeasurePresenter, IConnectManager.IConnectionListener {

    private Context mContext;

    private IBloodPressureMeasurePage mPage;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the presenter, so the
     * ticker runs there.
     */
    private Handler mHandler = new Handler();
    private Random mRandom = new Random();
    private boolean isMeasuring;
    /**
     * Last progress value shown; the ticker adds to it, and updateProgressBar is its only writer.
     */
    private int mProgress;

    @Override
    protected void initContext(Context context) {
        mContext = context;

        // This listener is the only path to finishMeasure, so a reading ends the session whether
        // or not the ticker is still running.
        ProtocolFactory.getProtocolManager().getBloodPassiveAction(
                new MeasureBloodPassiveAction.OnMeasureBloodListener() {
                    @Override
                    public void onBloodValue(int diastolic, int systolic) {
                        finishMeasure(diastolic, systolic);
                    }
                }).register();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectManager.getInstance().addConnectionListener(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        ConnectManager.getInstance().removeConnectionListener(this);
    }

    @Override
    public void setPage(IBloodPressureMeasurePage bloodPressureMeasurePage) {
        this.mPage = bloodPressureMeasurePage;
    }

    @Override
    public void obtainLastMeasureResult() {
        // Shows the values saved by the last finished measurement as diastolic/systolic; with none
        // saved both read as 0, giving 0/0.
        mPage.showMeasureResult(
                getLastDiastolicValue() + "/" + getLastSystolicValue());
    }

    @Override
    public void startMeasure() {
        // One button both starts and stops: a second tap while measuring sends the stop command.
        if (!isMeasuring) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public void stopMeasure() {
        if (isMeasuring) {
            stop();
        }
        // The page is closed at once, without waiting for the stop command's reply.
        mPage.finishActivity();
    }

    @Override
    public void closeActivity() {
        if (isMeasuring)
            mPage.showStopDialog();
        else
            mPage.finishActivity();
    }

    // 开始测量
    private void start() {
        mPage.startCircleAnimation();
        updateProgressBar(0);
        // The progress ticker starts at once, before the device answers. isMeasuring turns
        // true here, so a tap while waiting sends stop instead of starting again.
        isMeasuring = true;
        mHandler.postDelayed(mRunnable, 0);
        // Command 1 asks the device to start; on failure or timeout the ticker is cancelled and
        // the bar reset, while success only confirms the flag already set.
        ProtocolFactory.getProtocolManager().measureBlood(1).execute(new TransAction.TransActionCallBack<Boolean>(){
            @Override
            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                if(isSuccess){
                    isMeasuring = true;
                }else{
                    stopAnimation();
                    updateProgressBar(0);
                    mPage.showMessage(mContext.getString(R.string.yf_home_operation_fail));
                }
            }

            @Override
            public void onTimeOut() {
                stopAnimation();
                updateProgressBar(0);
                mPage.showMessage(mContext.getString(R.string.yf_home_operation_timeout));
            }
        });
    }

    // 结束测量
    private void stop() {
        // Command 0 asks the device to stop. Animation and ticker halt only when the reply or
        // timeout arrives, and the bar is reset only on failure, so a successful stop leaves the
        // last progress, or the 100 set by finishMeasure, in view.
        ProtocolFactory.getProtocolManager().measureBlood(0).execute(new TransAction.TransActionCallBack<Boolean>(){
            @Override
            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                if(isSuccess){
                    stopAnimation();
                }else{
                    stopAnimation();
                    updateProgressBar(0);
                    if (mPage != null) {
                        mPage.showMessage(mContext.getString(R.string.yf_home_operation_fail));
                    }
                }
            }

            @Override
            public void onTimeOut() {
                stopAnimation();
                updateProgressBar(0);
                if (mPage != null) {
                    mPage.showMessage(mContext.getString(R.string.yf_home_operation_timeout));
                }
            }
        });
    }

    // 停止动画
    private void stopAnimation() {
        isMeasuring = false;
        if (mPage != null) {
            mPage.stopCircleAnimation();
        }
        // Cancels any pending tick so the bar stops advancing.
        mHandler.removeCallbacks(mRunnable);
    }

    // 完成测量
    private void finishMeasure(int dia, int sys) {
        // Values are saved before the page is touched, so they persist even when no page is
        // attached.
        saveDiastolicValue(dia);
        saveSystolicValue(sys);

        isMeasuring = false;
        mHandler.removeCallbacks(mRunnable);

        if (mPage != null) {
            mPage.stopCircleAnimation();

            updateProgressBar(100);
            mPage.showMeasureResult(dia + "/" + sys);
            mPage.showMessage(mContext.getResources().getString(R.string.yf_home_measure_finish));
        }

        // Sends stop to the device after a reading; its reply calls stopAnimation again with the
        // flag already false.
        stop();
    }

    // 保存舒张压值
    private void saveDiastolicValue(int value) {
        SPrefUtil.put("SP_MEASURE_BLOOD_DIASTOLIC_VALUE", value);
    }

    // 获取最后一次舒张压值
    private int getLastDiastolicValue() {
        // The cast unboxes the stored value as an int; the default 0 applies when nothing is
        // saved.
        return (int) SPrefUtil.get("SP_MEASURE_BLOOD_DIASTOLIC_VALUE", 0);
    }

    // 保存收缩压值
    private void saveSystolicValue(int value) {
        SPrefUtil.put("SP_MEASURE_BLOOD_SYSTOLIC_VALUE", value);
    }

    // 获取最后一次收缩压值
    private int getLastSystolicValue() {
        return (int) SPrefUtil.get("SP_MEASURE_BLOOD_SYSTOLIC_VALUE", 0);
    }

    @Override
    public void onStartConnect(Device device) {

    }

    @Override
    public void onConnected(Device device) {

    }

    @Override
    public void onDisConnected() {
        if (isMeasuring) {     // 测量时，意外断开连接，响应一下
            stopAnimation();
            updateProgressBar(0);
            // The page is told and closed; unlike stopMeasure, no stop command is sent here.
            mPage.showMessage(mContext.getString(R.string.yf_home_measure_disconnect));
            mPage.finishActivity();
        }
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 1 to 3. For example, from 98 a roll of 3 gives 101, which is over
            // 100, so the session is stopped and reported as timed out. At an average of 2 per
            // 1.5-second tick, 100 is passed after roughly 75 seconds.
            int rd = mRandom.nextInt(3) + 1;
            int progress = mProgress + rd;
            if (progress > 100) {
                // Both run: the command tells the device, while stopAnimation halts the local
                // ticker at once rather than waiting for the reply.
                stop();
                stopAnimation();
                updateProgressBar(0);
                mPage.showMessage(mContext.getString(R.string.yf_home_measure_timeout));
            } else {
                updateProgressBar(progress);
                mHandler.postDelayed(mRunnable, 1500);
            }
        }
    };

    /**
     * mProgress is updated even when no page is attached, so the next tick continues from it.
     */
    private void updateProgressBar(int progress) {
        mProgress = progress;
        if (mPage != null) {
            mPage.showCircularProgressBar(progress);
        }
    }
}
