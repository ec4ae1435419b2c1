/*
 * Runs a heart-rate measurement on the connected wristband. start sends command 1; readings pushed
 * by the device arrive through a passive listener registered in initContext and are shown at once;
 * a successful stop command saves the latest reading to shared preferences. Unlike the
 * blood-pressure flow, there is no progress ticker, and a pushed value does not end the session.
 * It runs until the user stops it, a command fails or times out, or the link drops. isMeasuring is
 * shared by the toggle in startMeasure, by stopMeasure and closeActivity, and by the disconnect
 * handler, which receives events between onCreate and onDestory.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.home.main.interfaces.IHeartMeasurePage;
import com.brinorix.wirstband.home.main.interfaces.IHeartMeasurePresenter;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.passive.MeasureHeartRatePassiveAction;

@Route(path = "/presenter/heart_measure")
public class HeartMeasurePresenter extends BasePresenter implements
        IHeartMeasurePresenter, IConnectManager.IConnectionListener {

    private Context mContext;

    private IHeartMeasurePage mPage;
    private boolean isMeasuring;
    /**
     * Holds the latest pushed value. It is stored only when a stop command succeeds after a value
     * was pushed in the current session; start resets it.
     */
    private int mValue;      // 测量的心率值

    @Override
    protected void initContext(Context context) {
        mContext = context;

        ProtocolFactory.getProtocolManager().getMeasurePassiveAction(
                new MeasureHeartRatePassiveAction.OnMeasureHeartRateListener() {
                    @Override
                    public void onHeartRateValue(int value) {
                        // Every push overwrites mValue, so only the last reading before the stop
                        // reply is kept.
                        mValue = value;
                        // The value is stored even with no page attached; only the display is
                        // skipped.
                        if (mPage != null)
                            mPage.showMeasureResult(value); // 主动推送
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
    public void setPage(IHeartMeasurePage heartMeasurePage) {
        this.mPage = heartMeasurePage;
    }

    @Override
    public void obtainLastMeasureResult() {
        // With nothing saved the page shows 0.
        mPage.showMeasureResult(getLastValue());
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
        // The page closes without waiting for the stop reply; that reply still saves the last
        // value.
        mPage.finishActivity();
    }

    @Override
    public void closeActivity() {
        if (isMeasuring)
            mPage.showStopDialog();
        else
            mPage.finishActivity();
    }

    private void start() {
        mPage.startCircleAnimation();
        // The display and mValue are zeroed so a reading from an earlier session is neither shown
        // nor saved.
        mPage.showMeasureResult(0);
        mValue = 0;
        // isMeasuring turns true here, so a tap while waiting sends stop instead of starting again.
        isMeasuring = true;

        // Command 1 is sent to start and 0 to stop.
        ProtocolFactory.getProtocolManager().measureHeartRate(1).execute(new TransAction.TransActionCallBack<Boolean>(){
            @Override
            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                // Success only confirms the flag already set at the start of this method.
                if(isSuccess){
                    isMeasuring = true;
                }else{
                    stopAnimation();
                    mPage.showMessage(mContext.getString(R.string.yf_home_operation_fail));
                }
            }

            @Override
            public void onTimeOut() {
                stopAnimation();
                mPage.showMessage(mContext.getString(R.string.yf_home_operation_timeout));
            }
        });
    }

    private void stop() {
        ProtocolFactory.getProtocolManager().measureHeartRate(0).execute(new TransAction.TransActionCallBack<Boolean>(){
            @Override
            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                if(isSuccess){
                    // Saves the most recent push of the current session, if any.
                    if (mValue > 0) {
                        saveValue(mValue);
                    }
                    stopAnimation();
                }else{
                    stopAnimation();
                    mPage.showMessage(mContext.getString(R.string.yf_home_operation_fail));
                }
            }

            @Override
            public void onTimeOut() {
                // On timeout nothing is saved, even if a value was pushed.
                stopAnimation();
                mPage.showMessage(mContext.getString(R.string.yf_home_operation_timeout));
            }
        });
    }

    private void stopAnimation() {
        isMeasuring = false;
        // mPage is called without a null check, so setPage must have run before any command reply
        // arrives.
        mPage.stopCircleAnimation();
    }

    // 保存
    private void saveValue(int value) {
        SPrefUtil.put("SP_MEASURE_HEARTRATE_VALUE", value);
    }

    // 获取最后一次心率值
    private int getLastValue() {
        return (int) SPrefUtil.get("SP_MEASURE_HEARTRATE_VALUE", 0);
    }

    @Override
    public void onStartConnect(Device target) {

    }

    @Override
    public void onConnected(Device target) {

    }

    @Override
    public void onDisConnected() {
        if (isMeasuring) {     // 测量时，意外断开连接，响应一下
            stopAnimation();
            // No stop command is sent and nothing is saved here, so a reading pushed before the
            // link dropped stays only in mValue.
            mPage.showMessage(mContext.getString(R.string.yf_home_measure_disconnect));
            mPage.finishActivity();
        }
    }
}
