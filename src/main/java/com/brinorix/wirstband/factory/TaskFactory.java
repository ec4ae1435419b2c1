/*
 * Builds the use-case task objects for login and registration, home data, device control, ranking
 * and the user's own account pages. Each static getter pairs a new task with the repository that
 * one ReponsityFactory method returns. The class has no fields and keeps no state; every getter
 * takes no arguments and makes exactly one ReponsityFactory call before the task constructor runs.
 * Because each getter uses new, two calls to the same getter give two distinct task objects, so a
 * caller that needs one task across its lifetime must keep the instance itself. Whether the
 * repositories underneath are shared is decided entirely inside ReponsityFactory.
 */
package com.brinorix.wirstband.factory;

import com.brinorix.wirstband.device.domain.usecase.CheckOtaUpdateTask;
import com.brinorix.wirstband.device.domain.usecase.CheckResourceTask;
import com.brinorix.wirstband.device.domain.usecase.CheckSportStateTask;
import com.brinorix.wirstband.device.domain.usecase.ConnectDeviceTask;
import com.brinorix.wirstband.device.domain.usecase.DeleteReminderTask;
import com.brinorix.wirstband.device.domain.usecase.DownloadOtaTask;
import com.brinorix.wirstband.device.domain.usecase.DownloadResourceTask;
import com.brinorix.wirstband.device.domain.usecase.EmptyHistoryRemindersTask;
import com.brinorix.wirstband.device.domain.usecase.GetAlarmsTask;
import com.brinorix.wirstband.device.domain.usecase.GetConnectedDeviceTask;
import com.brinorix.wirstband.device.domain.usecase.GetDisturbValueTask;
import com.brinorix.wirstband.device.domain.usecase.GetHistoryRemindersTask;
import com.brinorix.wirstband.device.domain.usecase.GetRemindersTask;
import com.brinorix.wirstband.device.domain.usecase.GetSRSTask;
import com.brinorix.wirstband.device.domain.usecase.GetSomeSettingValueTask;
import com.brinorix.wirstband.device.domain.usecase.GetSupportSettingTask;
import com.brinorix.wirstband.device.domain.usecase.HasEditDisturbTask;
import com.brinorix.wirstband.device.domain.usecase.InitDeviceTask;
import com.brinorix.wirstband.device.domain.usecase.InitNotificationTask;
import com.brinorix.wirstband.device.domain.usecase.SaveReminderTask;
import com.brinorix.wirstband.device.domain.usecase.ScanDeviceTask;
import com.brinorix.wirstband.device.domain.usecase.SendOtaTask;
import com.brinorix.wirstband.device.domain.usecase.SendResourceTask;
import com.brinorix.wirstband.device.domain.usecase.SetAlarmTask;
import com.brinorix.wirstband.device.domain.usecase.SetDisturbTask;
import com.brinorix.wirstband.device.domain.usecase.SettingDeviceTask;
import com.brinorix.wirstband.home.domain.usecase.CalendarDataTask;
import com.brinorix.wirstband.home.domain.usecase.CalendarInitTask;
import com.brinorix.wirstband.home.domain.usecase.GetBloodDataTask;
import com.brinorix.wirstband.home.domain.usecase.GetHeartRateDataTask;
import com.brinorix.wirstband.home.domain.usecase.GetSportDetailDataTask;
import com.brinorix.wirstband.loginregister.domain.usecase.EmailRegisterTask;
import com.brinorix.wirstband.loginregister.domain.usecase.ForgetPasswordTask;
import com.brinorix.wirstband.loginregister.domain.usecase.InfoPerfectTask;
import com.brinorix.wirstband.loginregister.domain.usecase.LastLoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.LoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.PhoneRegisterTask;
import com.brinorix.wirstband.loginregister.domain.usecase.SendCodeTask;
import com.brinorix.wirstband.loginregister.domain.usecase.ThirdLoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.VerifyTokenTask;
import com.brinorix.wirstband.mine.domain.usecase.AgreeUserInviteTask;
import com.brinorix.wirstband.mine.domain.usecase.AlterPasswordTask;
import com.brinorix.wirstband.mine.domain.usecase.AlterPhoneTask;
import com.brinorix.wirstband.mine.domain.usecase.DeleteMessageTask;
import com.brinorix.wirstband.mine.domain.usecase.FetchMessageTask;
import com.brinorix.wirstband.mine.domain.usecase.FetchPersonInfoTask;
import com.brinorix.wirstband.mine.domain.usecase.LogoutTask;
import com.brinorix.wirstband.mine.domain.usecase.SaveInfoTask;
import com.brinorix.wirstband.mine.domain.usecase.ThirdPartyLoginTask;
import com.brinorix.wirstband.mine.domain.usecase.UploadFeedbackInfoTask;
import com.brinorix.wirstband.mine.domain.usecase.UploadFeedbackPictureTask;
import com.brinorix.wirstband.rank.domain.usecase.AgreeUserRequestTask;
import com.brinorix.wirstband.rank.domain.usecase.FetchCareerInfoTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendAddTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendDeleteTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendListDayTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendListMonthTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendListWeekTask;
import com.brinorix.wirstband.rank.domain.usecase.FriendSearchTask;
import com.brinorix.wirstband.rank.domain.usecase.GetBannenrTask;
import com.brinorix.wirstband.rank.domain.usecase.WorldListDayTask;
import com.brinorix.wirstband.rank.domain.usecase.WorldListMonthTask;
import com.brinorix.wirstband.rank.domain.usecase.WorldListWeekTask;

/**
 * 实例化所有的usecase
 */
public class TaskFactory {

    /**
     * 实例化登录相关的usecase
     */
    public static LoginTask getLoginTask(){
        // LoginTask and LastLoginTask are both built from getLoginReponsity, so any change to what
        // that getter returns affects the normal login and the last-login lookup alike.
        return new LoginTask(ReponsityFactory.getLoginReponsity());
    }
    public static LastLoginTask getLastLoginTask(){
        return new LastLoginTask(ReponsityFactory.getLoginReponsity());
    }
    public static VerifyTokenTask getVerifyTokenTask(){
        // Token verification is given the repository from getGuideReponsity, not the login one, so
        // changes to token handling belong with that repository.
        return new VerifyTokenTask(ReponsityFactory.getGuideReponsity());
    }
    public static PhoneRegisterTask getPhoneRegisterTask(){
        // Phone and email registration both receive getRegisterReponsity; the two tasks differ
        // only in their own class, not in the data source passed in.
        return new PhoneRegisterTask(ReponsityFactory.getRegisterReponsity());
    }
    public static EmailRegisterTask getEmailRegisterTask(){
        return new EmailRegisterTask(ReponsityFactory.getRegisterReponsity());
    }
    public static CalendarDataTask getCalendarDataTask(){
        // Both calendar tasks take getCalendarReponsity, so the init step and the data fetch are
        // wired to the same kind of repository.
        return new CalendarDataTask(ReponsityFactory.getCalendarReponsity());
    }
    public static CalendarInitTask getCalendarInitTask(){
        return new CalendarInitTask(ReponsityFactory.getCalendarReponsity());
    }
    public static ForgetPasswordTask getForgetPasswordTask(){
        // Password recovery has its own repository getter, separate from the login and register
        // ones above.
        return new ForgetPasswordTask(ReponsityFactory.getForgetPasswordReponsity());
    }
    public static InfoPerfectTask getInfoPerfectTask(){
        // The profile-completion task after registration gets its own dedicated repository.
        return new InfoPerfectTask(ReponsityFactory.getInfoPerfectReponsity());
    }

    /**
     * 实例化Mine相关的usecase
     */
    public static FetchPersonInfoTask getFetchPersonInfoTask(){
        // In this section each task has its own repository getter, one per action, unlike the
        // device section below, where many tasks share one getter.
        return new FetchPersonInfoTask(ReponsityFactory.getFetchPersonInfoReponsity());
    }
    public static SaveInfoTask getSaveInfoTask(){
        return new SaveInfoTask(ReponsityFactory.getSaveInfoReponsity());
    }
    public static UploadFeedbackInfoTask getUploadFeedbackInfoTask(){
        return new UploadFeedbackInfoTask(ReponsityFactory.getUploadFeedbackInfoReponsity());
    }
    public static UploadFeedbackPictureTask getUploadFeedbackPictureTask(){
        return new UploadFeedbackPictureTask(ReponsityFactory.getUploadFeedbackPictureReponsity());
    }
    public static LogoutTask getLogoutTask(){
        // Logout has its own repository getter; this factory does not clear or reset anything on
        // logout.
        return new LogoutTask(ReponsityFactory.getLogoutReponsity());
    }

    /**
     * 实例化设备相关的usecase
     */
    public static InitNotificationTask getInitNotificationTask() {
        // Twelve tasks in this section receive getDeviceReponsity: notification setup, init,
        // GetSRSTask, scan, connect, connected-device lookup, the three disturb tasks and the
        // three settings tasks. A change to that repository's behaviour reaches all of them.
        return new InitNotificationTask(ReponsityFactory.getDeviceReponsity());
    }
    public static InitDeviceTask getInitDeviceTask() {
        return new InitDeviceTask(ReponsityFactory.getDeviceReponsity());
    }
    public static GetSRSTask getGetSRSTask(){
        return new GetSRSTask(ReponsityFactory.getDeviceReponsity());
    }
    public static ScanDeviceTask getScanDeviceTask(){
        // Scanning and connecting are separate tasks built from the same getter; this factory does
        // not enforce any order between them, so any sequencing belongs to the callers or the
        // tasks.
        return new ScanDeviceTask(ReponsityFactory.getDeviceReponsity());
    }
    public static ConnectDeviceTask getConnectDeviceTask(){
        return new ConnectDeviceTask(ReponsityFactory.getDeviceReponsity());
    }
    public static GetConnectedDeviceTask getGetConnectedDeviceTask(){
        return new GetConnectedDeviceTask(ReponsityFactory.getDeviceReponsity());
    }
    public static GetDisturbValueTask getGetDisturbValueTask(){
        return new GetDisturbValueTask(ReponsityFactory.getDeviceReponsity());
    }
    public static SetDisturbTask getSetDisturbTask(){
        return new SetDisturbTask(ReponsityFactory.getDeviceReponsity());
    }
    public static HasEditDisturbTask getHasEditDisturbTask(){
        return new HasEditDisturbTask(ReponsityFactory.getDeviceReponsity());
    }
    public static GetRemindersTask getGetRemindersTask(){
        // The five reminder tasks use getReminderReponsity instead of the device repository. They
        // cover the current list, the history list, save, delete and emptying history.
        return new GetRemindersTask(ReponsityFactory.getReminderReponsity());
    }
    public static GetHistoryRemindersTask getGetHistoryRemindersTask(){
        return new GetHistoryRemindersTask(ReponsityFactory.getReminderReponsity());
    }
    public static SaveReminderTask getSaveRemindersTask(){
        // The getter is named getSaveRemindersTask while the class it returns is SaveReminderTask,
        // so callers must use this exact method name.
        return new SaveReminderTask(ReponsityFactory.getReminderReponsity());
    }
    public static DeleteReminderTask getDeleteReminderTask(){
        return new DeleteReminderTask(ReponsityFactory.getReminderReponsity());
    }
    public static EmptyHistoryRemindersTask getEmptyHistoryRemindersTask(){
        return new EmptyHistoryRemindersTask(ReponsityFactory.getReminderReponsity());
    }
    public static GetAlarmsTask getGetAlarmsTask(){
        // Reading and setting alarms both go through getAlarmReponsity, which is separate from the
        // reminder and device repositories.
        return new GetAlarmsTask(ReponsityFactory.getAlarmReponsity());
    }
    public static SetAlarmTask getSetAlarmTask(){
        return new SetAlarmTask(ReponsityFactory.getAlarmReponsity());
    }
    public static GetSupportSettingTask getGetSupportSettingTask(){
        // The three settings tasks go back to getDeviceReponsity, so querying supported settings,
        // applying a setting and reading setting values all share that device wiring.
        return new GetSupportSettingTask(ReponsityFactory.getDeviceReponsity());
    }
    public static SettingDeviceTask getSettingDeviceTask(){
        return new SettingDeviceTask(ReponsityFactory.getDeviceReponsity());
    }
    public static GetSomeSettingValueTask getGetSomeSettingValueTask(){
        return new GetSomeSettingValueTask(ReponsityFactory.getDeviceReponsity());
    }

    /**
     * 实例化checktask
     */
    public static CheckResourceTask getCheckResourceTask(){
        // All four tasks under this heading use getResourcesReponsity: resource check, send,
        // download and the sport-state check. CheckSportStateTask therefore depends on the
        // resources repository, not on a sport repository.
        return new CheckResourceTask(ReponsityFactory.getResourcesReponsity());
    }
    public static SendResourceTask getSendResourceTask(){
        return new SendResourceTask(ReponsityFactory.getResourcesReponsity());
    }
    public static CheckSportStateTask getCheckSportStateTask(){
        return new CheckSportStateTask(ReponsityFactory.getResourcesReponsity());
    }
    public static DownloadResourceTask getDownloadResourceTask(){
        return new DownloadResourceTask(ReponsityFactory.getResourcesReponsity());
    }

    /**
     * 实例化ota相关的task
     */
    public static CheckOtaUpdateTask getCheckOtaUpdateTask(){
        // Checking, downloading and sending an OTA update all receive getOtaReponsity. Nothing
        // here forces check before download before send; that order has to be kept by the code
        // that uses the tasks.
        return new CheckOtaUpdateTask(ReponsityFactory.getOtaReponsity());
    }
    public static DownloadOtaTask getDownloadOtaTask(){
        return new DownloadOtaTask(ReponsityFactory.getOtaReponsity());
    }
    public static SendOtaTask getSendOtaTask(){
        return new SendOtaTask(ReponsityFactory.getOtaReponsity());
    }

    /**
     * 实例化friend相关的task
     */
    public static FriendSearchTask getFriendSearchTask(){
        // In the friend section, some repository getters are spelled Reponsity and others
        // Responsity; each call must match the spelling declared in ReponsityFactory exactly.
        return new FriendSearchTask(ReponsityFactory.getFriendSearchReponsity());
    }
    public static FriendAddTask getFriendAddTask(){
        // Sending a friend request and agreeing to one use separate repository getters, so each
        // side can be changed on its own.
        return new FriendAddTask(ReponsityFactory.getFriendAddResponsity());
    }
    public static AgreeUserRequestTask getAgreeUserRequestTask(){
        return new AgreeUserRequestTask(ReponsityFactory.getAgreeUserRequestResponsity());
    }
    public static FriendDeleteTask getFriendDeleteTask(){
        return new FriendDeleteTask(ReponsityFactory.getFriendDeleteResponsity());
    }
    public static FriendListDayTask getFrindListDayTask(){
        // The friend ranking getters are named getFrindList…, while the classes are spelled
        // FriendList…; callers must use the getter names as written.
        return new FriendListDayTask(ReponsityFactory.getFriendListDayResponsity());
    }
    public static FriendListWeekTask getFrindListWeekTask(){
        return new FriendListWeekTask(ReponsityFactory.getFriendListWeekResponsity());
    }
    public static FriendListMonthTask getFrindListMonthTask(){
        return new FriendListMonthTask(ReponsityFactory.getFriendListMonthResponsity());
    }
    public static WorldListDayTask getWorldListDayTask(){
        // The world ranking for day, week and month uses three separate getters, mirroring the
        // three friend ranking getters above.
        return new WorldListDayTask(ReponsityFactory.getWorldListDayReponsity());
    }
    public static WorldListWeekTask getWorldListWeekTask(){
        return new WorldListWeekTask(ReponsityFactory.getWorldListWeekReponsity());
    }
    public static WorldListMonthTask getWorldListMonthTask(){
        return new WorldListMonthTask(ReponsityFactory.getWorldListMonthReponsity());
    }

    /**
     * 实例化第三方登录相关的task
     */
    public static ThirdPartyLoginTask getThirdPartyLoginTask(){
        // ThirdPartyLoginTask comes from the mine package and is a different class from
        // ThirdLoginTask at the end of this class; each is given its own repository getter.
        return new ThirdPartyLoginTask(ReponsityFactory.getThirdPartyLoginReponsity());
    }

    /**
     * 实例化心率相关的task
     */
    public static GetHeartRateDataTask getGetHeartRateDataTask(){
        // getHeartRateReponsity backs this task and also GetBloodDataTask further down, so both
        // read through the same repository getter.
        return new GetHeartRateDataTask(ReponsityFactory.getHeartRateReponsity());
    }

    /**
     * 实例化sport相关的task
     */
    public static GetSportDetailDataTask getGetSportDetailDataTask(){
        // Sport detail data has its own repository getter, separate from the resources repository
        // that CheckSportStateTask uses.
        return new GetSportDetailDataTask(ReponsityFactory.getSportDetailReponsity());
    }

    /**
     * 实例化sendcode task
     */
    public static SendCodeTask getSendCodeTask(){
        // The send-code, change-phone and change-password tasks are grouped here but each takes
        // its own repository getter.
        return new SendCodeTask(ReponsityFactory.getSendCodeReponsity());
    }
    public static AlterPhoneTask getAlterPhoneTask(){
        return new AlterPhoneTask(ReponsityFactory.getAlterPhoneReponsity());
    }
    public static AlterPasswordTask getAlterPasswordTask(){
        return new AlterPasswordTask(ReponsityFactory.getAlterPasswordReponsity());
    }

    /**
     * 获取用户统计数据task
     */
    public static FetchCareerInfoTask getFetchCareerInfoTask(){
        // The user statistics task uses getFetchCareerInfoResponsity, spelled Responsity.
        return new FetchCareerInfoTask(ReponsityFactory.getFetchCareerInfoResponsity());
    }
    public static FetchMessageTask getFetchMessageTask(){
        // Fetching, accepting and deleting messages each have separate getters, spelled Reponsity,
        // Reponsity and Responsity.
        return new FetchMessageTask(ReponsityFactory.getFetchMessageReponsity());
    }
    public static AgreeUserInviteTask getAgreeUserInviteTask(){
        return new AgreeUserInviteTask(ReponsityFactory.getAgreeUserInviteReponsity());
    }
    public static DeleteMessageTask getDeleteMessageTask(){
        return new DeleteMessageTask(ReponsityFactory.getDeleteMessageResponsity());
    }
    public static GetBloodDataTask getGetBloodDataTask(){
        // GetBloodDataTask is built from getHeartRateReponsity, the same getter as the heart-rate
        // task, not from a blood-specific repository.
        return new GetBloodDataTask(ReponsityFactory.getHeartRateReponsity());
    }
    public static GetBannenrTask getBannenrTask(){
        // This getter is named getBannenrTask rather than following the getGet… pattern of the
        // other task getters, and its repository getter is spelled Responsity.
        return new GetBannenrTask(ReponsityFactory.getBannerResponsity());
    }

    /**
     * 第三方登陆task
     */
    public static ThirdLoginTask getThirdLoginTask(){
        // ThirdLoginTask from the loginregister package is backed by getThirdLoginReponsity, which
        // is distinct from getThirdPartyLoginReponsity used above.
        return new ThirdLoginTask(ReponsityFactory.getThirdLoginReponsity());
    }
}
