/*
 * Edits the user's daily step goal and saves it to the server, then to the band. setPage loads the
 * stored user record, limits its goal to a valid range, and shows it. Each goal change updates the
 * page with three things: the count, a role tier worked out from step thresholds, and walking and
 * running times. commit uploads the record through SaveInfoTask. It sends the profile to the band
 * only if the server reports success and the Bluetooth client is INITIALIZED. init must run before
 * setPage, because showing the times already reads mContext.
 */
package com.brinorix.wirstband.mine.targetset;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.ble.client.BLEClient;
import com.brinorix.wirstband.ble.client.IBLEClient;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.domain.usecase.SaveInfoTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.DistanceUtil;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.webservice.ResponseCode;

import java.util.Calendar;

@Route(path = "/presenter/target_setting")
public class TargetSettingPresenter implements ITargetSettingPresenter {

    public static final String SP_KEY_USER_BEAN = "SP_USER_BEAN";

    /**
     * User record loaded in setPage. Goal edits change it in place, and commit uploads it, so
     * setPage must come before either.
     */
    private UserBean mUserBean;

    private SaveInfoTask mSaveInfoTask;

    private ITargetSettingPage mITargetSettingPage;

    private Context mContext;

    public TargetSettingPresenter() {
    }

    @Override
    public void setPage(ITargetSettingPage page) {
        this.mITargetSettingPage = page;
        //初始化数据
        mUserBean = (UserBean) SPrefUtil.getObject(SP_KEY_USER_BEAN);
        int goal = mUserBean.getTargetSteps();
        // A goal below 1000 is reset to 10000, not raised to 1000, while a goal above 55000 is
        // capped. For example, 500 becomes 10000 and 60000 becomes 55000.
        if (goal < 1000){ //数值异常处理
            goal = 10000;
        }else if (goal > 55000){
            goal = 55000;
        }
        // Going through setTargetSteps also writes the corrected goal back into mUserBean, not
        // just to the page.
        setTargetSteps(goal);
    }

    /**
     * Every goal change, from setPage, setTargetSteps or chooseRole, goes through here, so the
     * count, tier and times never disagree.
     */
    private void updateStepInfo(int goal){
        mITargetSettingPage.updateTargetSteps(goal);
        updateRole(goal);
        updateTargetMin(goal);
    }

    /**
     * 计算时间
     * @param goal
     */
    private void updateTargetMin(int goal){

        // Walking is taken as 90 steps a minute and running as 130. Integer division drops the
        // remainder: a goal of 10000 gives 111 walking minutes and 76 running minutes.
        final int walkSpeed = 90; //每分钟步数
        final int runSpeed = 130;

        int goalWalk = goal / walkSpeed;

        int goalRun = goal / runSpeed;

        String walkMin = getTimeStr(goalWalk);
        String runMin = getTimeStr(goalRun);

        mITargetSettingPage.updateTargetTime(walkMin,runMin);
    }

    /**
     * 更新用户角色
     * @param goal
     */
    private void updateRole(int goal){

        ITargetSettingPage.Role role;

        // The bounds are a goal above 20000 for PROFESS and 11000 to 20000 inclusive for AMATEUR.
        // So 20000 is AMATEUR, 20001 is PROFESS, and 10999 is INTEREST.
        if (goal > 20000){
            role = ITargetSettingPage.Role.PROFESS;
        }else if (goal >= 11000){
            role = ITargetSettingPage.Role.AMATEUR;
        }else{
            role = ITargetSettingPage.Role.INTEREST;
        }
        mITargetSettingPage.updateRole(role);
    }

    @Override
    public void init(Context context) {
        // getTimeStr and every message in commit read mContext, so this must run before setPage.
        mContext = context;
        mSaveInfoTask = TaskFactory.getSaveInfoTask();
    }

    /**
     * The value is stored as given, with no range check; only setPage corrects out-of-range goals.
     */
    @Override
    public void setTargetSteps(int steps) {
        //保存设置值
        mUserBean.setTargetSteps(steps);
        //更新界面
        updateStepInfo(steps);
    }

    @Override
    public void commit() {

        // Each path through the callbacks below hides this dialog, except the hand-off to
        // syncToDevice, which keeps loading shown.
        mITargetSettingPage.showLoadingDialog(mContext.getString(R.string.synchronizing_to_server));

        //上传服务器
        UseCaseHandler.getInstance().execute(mSaveInfoTask,
                new SaveInfoTask.RequestValues(mUserBean),
                new UseCase.UseCaseCallback<SaveInfoTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SaveInfoTask.ResponseValue response) {

                        BaseResponse baseResponse = response.getResponse();

                        // A null response shows the generic error string. A non-success code shows
                        // the message that ResponseCode maps for it, and the user stays on the
                        // page.
                        if (baseResponse != null){
                            //服务器上传成功，则同步手环
                            if (baseResponse.getCode().equals(ResponseCode.SUCCESS.getCode())){

                                //判断蓝牙连接状态
                                if (IBLEClient.State.INITIALIZED == BLEClient.getInstance().getCurrState()){
                                    syncToDevice();
                                }else {
                                    mITargetSettingPage.hideLoadingDialog();
                                    mITargetSettingPage.showMessage(mContext.getString(R.string.sync_success));
                                    mITargetSettingPage.gotoMainActivity();
                                }
                            } else {
                                mITargetSettingPage.hideLoadingDialog();
                                mITargetSettingPage.showMessage(ResponseCode.getMsg(mContext,baseResponse.getCode()));
                            }
                        }else {
                            mITargetSettingPage.hideLoadingDialog();
                            mITargetSettingPage.showMessage(mContext.getString(R.string.error_0000));
                        }

                    }

                    @Override
                    public void onError() {
                        // A failed upload keeps the user on this page, so they can retry commit.
                        mITargetSettingPage.hideLoadingDialog();
                        mITargetSettingPage.showMessage(mContext.getString(R.string.sync_fail));
                    }
                }
        );

    }

    private void syncToDevice(){

        //同步到手环
        //弹出同步loading动画
        mITargetSettingPage.showLoadingDialog(mContext.getString(R.string.synchronizing_to_device));

        //同步手环
        int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(mUserBean.getBirthday()); //计算年龄
        // Age is the current year minus the birthday read as a whole number, so the birthday must
        // hold just a year or parseInt throws. Sex is parsed the same way. Height and weight come
        // from DistanceUtil rather than the user record.
        ProtocolFactory.getProtocolManager().syncPersonInfo(DistanceUtil.getHeight(),     //身高(cm)
                DistanceUtil.getWeight(),                                      //体重(kg)
                age,                                                        //年龄
                mUserBean.getTargetSteps(),        //目标步数
                Integer.parseInt(mUserBean.getSex()), //性别
                1,
                0)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {

                        // A timeout keeps the user on this page, and the server copy of the goal
                        // is already saved.
                        mITargetSettingPage.hideLoadingDialog();
                        mITargetSettingPage.showMessage(mContext.getString(R.string.sync_fail));
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        mITargetSettingPage.hideLoadingDialog();
                        // Only isSuccess decides the outcome; res and errorCmd are not read.
                        if (isSuccess){
                            mITargetSettingPage.showMessage(mContext.getString(R.string.sync_success));
                            mITargetSettingPage.gotoMainActivity();
                        }else{
                            mITargetSettingPage.showMessage(mContext.getString(R.string.sync_fail));
                        }
                    }
                });
    }

    /**
     * 用户选择了角色
     * @param role
     */
    @Override
    public void chooseRole(ITargetSettingPage.Role role) {
        int goal = mUserBean.getTargetSteps();
        // A role only resets the goal when the current goal lies outside that tier's range. For
        // example, at 15000, choosing AMATEUR keeps 15000, PROFESS sets 21000, and INTEREST sets
        // 1000.
        switch (role){

            case AMATEUR: //媚熟者
                if (goal < 11000 || goal > 20000){
                    setTargetSteps(11000);
                }
                break;
            case PROFESS: //专业人士
                if (goal <= 20000){
                    setTargetSteps(21000);
                }
                break;
            case INTEREST: //初学者
                if (goal >= 11000){
                    setTargetSteps(1000);
                }
                break;
        }
    }

    /**
     * Under an hour this gives minutes plus the minute label. Otherwise it gives hours, the hour
     * label, the minutes padded to two digits, then the minute label. For example, 111 gives 1,
     * hour, 51, minute, and 125 gives 2, hour, 05, minute.
     */
    private String getTimeStr(int minutes){

        String time;
        if (minutes < 60){//1小时以内
            time = minutes + mContext.getString(R.string.min);
        }else{
            //时
            StringBuilder timeBuff = new StringBuilder();
            timeBuff.append(minutes / 60);
            timeBuff.append(mContext.getString(R.string.hour));

            //分
            timeBuff.append(String.format("%02d",minutes % 60));
            timeBuff.append(mContext.getString(R.string.min));

            time = timeBuff.toString();
        }
        return time;
    }
}
