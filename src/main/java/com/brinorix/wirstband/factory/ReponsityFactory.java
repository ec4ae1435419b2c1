/*
 * Builds the app's data repositories, one static getter per repository, each assembling that
 * repository's data sources and passing them to the repository type's static create method. Most
 * getters pair a local source with a remote one. Some pass only a remote source and some only a
 * local one. The reminder, login, guide and register sources come from SourceFactory, while every
 * other source is constructed inline with new. The class holds no fields, so nothing is shared
 * between calls here; whether create hands back a fresh or a reused repository is up to each
 * repository type.
 */
package com.brinorix.wirstband.factory;

import com.brinorix.wirstband.device.data.AlarmReponsity;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.device.data.OtaReponsity;
import com.brinorix.wirstband.device.data.ResourcesReponsity;
import com.brinorix.wirstband.device.data.source.LocalAlarmSource;
import com.brinorix.wirstband.device.data.source.LocalDeviceSource;
import com.brinorix.wirstband.device.data.source.LocalOtaSource;
import com.brinorix.wirstband.device.data.source.LocalResourcesSource;
import com.brinorix.wirstband.device.data.source.RemoteResourcesSource;
import com.brinorix.wirstband.home.data.CalendarReponsity;
import com.brinorix.wirstband.home.data.HeartRateReponsity;
import com.brinorix.wirstband.home.data.SportDetailReponsity;
import com.brinorix.wirstband.home.data.source.local.LocalCalendarSource;
import com.brinorix.wirstband.home.data.source.local.LocalHeartRateSource;
import com.brinorix.wirstband.home.data.source.local.LocalSportDetailSource;
import com.brinorix.wirstband.home.data.source.remote.RemoteCalendarSource;
import com.brinorix.wirstband.home.data.source.remote.RemoteSportDetailSource;
import com.brinorix.wirstband.loginregister.data.source.ForgetPasswordReponsity;
import com.brinorix.wirstband.loginregister.data.source.GuideReponsity;
import com.brinorix.wirstband.loginregister.data.source.InfoPerfectReponsity;
import com.brinorix.wirstband.loginregister.data.source.LoginReponsity;
import com.brinorix.wirstband.loginregister.data.source.RegisterReponsity;
import com.brinorix.wirstband.loginregister.data.source.SendCodeReponsity;
import com.brinorix.wirstband.loginregister.data.source.ThirdLoginReponsity;
import com.brinorix.wirstband.loginregister.data.source.local.LocalInfoPerfectSouce;
import com.brinorix.wirstband.loginregister.data.source.local.LocalThirdLoginSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteForgetPassWordSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteInfoPerfectSouce;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteSendCodeSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteThirdLoginSource;
import com.brinorix.wirstband.mine.data.source.AgreeUserInviteReponsity;
import com.brinorix.wirstband.mine.data.source.AlterPasswordReponsity;
import com.brinorix.wirstband.mine.data.source.AlterPhoneReponsity;
import com.brinorix.wirstband.mine.data.source.DeleteMessageResponsity;
import com.brinorix.wirstband.mine.data.source.FetchMessageReponsity;
import com.brinorix.wirstband.mine.data.source.FetchPersonInfoReponsity;
import com.brinorix.wirstband.mine.data.source.LogoutReponsity;
import com.brinorix.wirstband.mine.data.source.SaveInfoReponsity;
import com.brinorix.wirstband.mine.data.source.ThirdPartyLoginReponsity;
import com.brinorix.wirstband.mine.data.source.UploadFeedbackInfoReponsity;
import com.brinorix.wirstband.mine.data.source.UploadFeedbackPictrueReponsity;
import com.brinorix.wirstband.mine.data.source.local.LocalAgreeUserInviteSource;
import com.brinorix.wirstband.mine.data.source.local.LocalAlterPasswordSource;
import com.brinorix.wirstband.mine.data.source.local.LocalAlterPhoneSource;
import com.brinorix.wirstband.mine.data.source.local.LocalDeleteMessageSource;
import com.brinorix.wirstband.mine.data.source.local.LocalFetchMessageSource;
import com.brinorix.wirstband.mine.data.source.local.LocalFetchPersonInfoSource;
import com.brinorix.wirstband.mine.data.source.local.LocalLogoutSource;
import com.brinorix.wirstband.mine.data.source.local.LocalSaveInfoSouce;
import com.brinorix.wirstband.mine.data.source.local.LocalThirdPartyLoginSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteAgreeUserInviteSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteAlterPasswordSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteAlterPhoneSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteDeleteMessageSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteFetchMessageSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteFetchPersonInfoSouce;
import com.brinorix.wirstband.mine.data.source.remote.RemoteLogoutSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteSaveInfoSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteThirdPartyLoginSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteUploadFeedbackInfoSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteUploadFeedbackPictureSource;
import com.brinorix.wirstband.module.reminder.data.ReminderReponsity;
import com.brinorix.wirstband.rank.data.source.AgreeUserRequestResponsity;
import com.brinorix.wirstband.rank.data.source.FetchCareerInfoResponsity;
import com.brinorix.wirstband.rank.data.source.FriendAddResponsity;
import com.brinorix.wirstband.rank.data.source.FriendDeleteResponsity;
import com.brinorix.wirstband.rank.data.source.FriendListDayResponsity;
import com.brinorix.wirstband.rank.data.source.FriendListMonthReponsity;
import com.brinorix.wirstband.rank.data.source.FriendListWeekResponsity;
import com.brinorix.wirstband.rank.data.source.FriendSearchReponsity;
import com.brinorix.wirstband.rank.data.source.GetBannerResponsity;
import com.brinorix.wirstband.rank.data.source.WorldListDayReponsity;
import com.brinorix.wirstband.rank.data.source.WorldListMonthReponsity;
import com.brinorix.wirstband.rank.data.source.WorldListWeekReponsity;
import com.brinorix.wirstband.rank.data.source.local.LocalBaseFriendSource;
import com.brinorix.wirstband.rank.data.source.local.LocalFetchCareerSource;
import com.brinorix.wirstband.rank.data.source.local.LocalGetBannerSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteAgreeUserRequestSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFetchCareerSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendAddSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendDeleteSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendListDaySource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendListMonthSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendListWeekSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteFriendSearchSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteGetBannerResource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteWorldListDaySource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteWorldListMonthSource;
import com.brinorix.wirstband.rank.data.source.remote.RemoteWorldListWeekSource;

/**
 * Callers use it only through its static getters; no instance state is read or written, so calls
 * need no set-up and may come in any order.
 */
public class ReponsityFactory {

    //from reminder
    public static ReminderReponsity getReminderReponsity(){
        // Reminder data has a single local source, taken from SourceFactory, which constructs a
        // new LocalRemindSource on every call.
        return ReminderReponsity.create(SourceFactory.getLocalRemindSource());
    }


    //from loginregister
    public static LoginReponsity getLoginReponsity(){
        // Both login sources are obtained through SourceFactory, so a change to how they are
        // constructed belongs in that class, not in this getter.
        return LoginReponsity.create(SourceFactory.getLocalLoginSource(),SourceFactory.getRemoteLoginSource());
    }

    public static GuideReponsity getGuideReponsity(){
        // Like login, the guide repository receives its local and remote sources from
        // SourceFactory, passed local first, then remote.
        return GuideReponsity.create(SourceFactory.getLocalGuideSource(),SourceFactory.getRemoteGuideSource());
    }

    public static RegisterReponsity getRegisterReponsity(){
        // Register sources also come from SourceFactory, passed local first, then remote; the
        // getters below this one construct their sources inline instead.
        return RegisterReponsity.create(SourceFactory.getLocalRegisterSource(),SourceFactory.getRemoteRegisterSource());
    }

    public static CalendarReponsity getCalendarReponsity(){
        // Calendar data is backed by a new local source plus a new remote source, created on each
        // call.
        return CalendarReponsity.create(new LocalCalendarSource(),new RemoteCalendarSource());
    }

    public static ForgetPasswordReponsity getForgetPasswordReponsity(){
        // Only a remote source is passed, so this repository is given nothing to read from or
        // write to on the device.
        return ForgetPasswordReponsity.create(new RemoteForgetPassWordSource());
    }

    public static InfoPerfectReponsity getInfoPerfectReponsity(){
        // Pairs a fresh local source with a fresh remote source for completing the user's
        // information, passed local first.
        return InfoPerfectReponsity.create(new LocalInfoPerfectSouce(),new RemoteInfoPerfectSouce());
    }

    public static FetchPersonInfoReponsity getFetchPersonInfoReponsity(){
        // Person info reads combine a new local source with a new remote source on every call.
        return FetchPersonInfoReponsity.create(new LocalFetchPersonInfoSource(),new RemoteFetchPersonInfoSouce());
    }

    public static DeviceReponsity getDeviceReponsity(){
        // The device repository is given a single local source and no remote one.
        return DeviceReponsity.create(new LocalDeviceSource());
    }

    /**
     * Gets save info reponsity.
     *
     * @return the save info reponsity
     */
    public static SaveInfoReponsity getSaveInfoReponsity(){
        // Local source first, remote second, matching the order used by most getters in this
        // class.
        return SaveInfoReponsity.create(new LocalSaveInfoSouce(),new RemoteSaveInfoSource());
    }

    /**
     * Feedback text upload has a remote source only; nothing local is passed.
     */
    public static UploadFeedbackInfoReponsity getUploadFeedbackInfoReponsity(){
        return UploadFeedbackInfoReponsity.create(new RemoteUploadFeedbackInfoSource());
    }

    /**
     * Feedback picture upload likewise receives only a remote source.
     */
    public static UploadFeedbackPictrueReponsity getUploadFeedbackPictureReponsity(){
        return UploadFeedbackPictrueReponsity.create(new RemoteUploadFeedbackPictureSource());
    }

    public static LogoutReponsity getLogoutReponsity(){
        // Logout gets both a local and a remote source, each newly constructed here.
        return LogoutReponsity.create(new LocalLogoutSource(),new RemoteLogoutSource());
    }

    /**
     * Each friend and ranking getter constructs its own LocalBaseFriendSource, so repositories
     * built through this class never share one local source object, while the remote source
     * differs per operation.
     */
    public static FriendSearchReponsity getFriendSearchReponsity(){
        return FriendSearchReponsity.create(new LocalBaseFriendSource(),new RemoteFriendSearchSource());
    }

    public static FriendAddResponsity getFriendAddResponsity(){
        // A new LocalBaseFriendSource paired with the remote source for adding a friend.
        return FriendAddResponsity.create(new LocalBaseFriendSource(),new RemoteFriendAddSource());
    }

    public static AgreeUserRequestResponsity getAgreeUserRequestResponsity(){
        // The same local source class, newly constructed, paired with the remote source for
        // agreeing to a user request.
        return AgreeUserRequestResponsity.create(new LocalBaseFriendSource(),new RemoteAgreeUserRequestSource());
    }

    public static FriendDeleteResponsity getFriendDeleteResponsity(){
        // Friend deletion uses a new LocalBaseFriendSource and its own remote source.
        return FriendDeleteResponsity.create(new LocalBaseFriendSource(),new RemoteFriendDeleteSource());
    }

    public static FriendListDayResponsity getFriendListDayResponsity(){
        // The day, week and month friend lists differ only in their remote source; all three
        // construct the same local source class.
        return FriendListDayResponsity.create(new LocalBaseFriendSource(),new RemoteFriendListDaySource());
    }

    public static FriendListWeekResponsity getFriendListWeekResponsity(){
        // Weekly friend list: a new LocalBaseFriendSource plus the weekly remote source.
        return FriendListWeekResponsity.create(new LocalBaseFriendSource(),new RemoteFriendListWeekSource());
    }

    public static FriendListMonthReponsity getFriendListMonthResponsity(){
        // The method name ends in "Responsity" while the returned type ends in "Reponsity";
        // callers must use the method name as written.
        return FriendListMonthReponsity.create(new LocalBaseFriendSource(),new RemoteFriendListMonthSource());
    }

    public static AlarmReponsity getAlarmReponsity(){
        // Alarm data has a single local source and no remote one.
        return AlarmReponsity.create(new LocalAlarmSource());
    }

    public static ResourcesReponsity getResourcesReponsity(){
        // Resources combine a new local source with a new remote source.
        return ResourcesReponsity.create(new LocalResourcesSource(),new RemoteResourcesSource());
    }

    public static OtaReponsity getOtaReponsity(){
        // OTA data is given a local source only.
        return OtaReponsity.create(new LocalOtaSource());
    }

    public static WorldListDayReponsity getWorldListDayReponsity(){
        // World rankings reuse the friend local source class as their local side, with a remote
        // source per period.
        return WorldListDayReponsity.create(new LocalBaseFriendSource(),new RemoteWorldListDaySource());
    }

    public static WorldListWeekReponsity getWorldListWeekReponsity(){
        // Weekly world ranking: a new LocalBaseFriendSource plus the weekly remote source.
        return WorldListWeekReponsity.create(new LocalBaseFriendSource(),new RemoteWorldListWeekSource());
    }

    public static WorldListMonthReponsity getWorldListMonthReponsity(){
        // Monthly world ranking: a new LocalBaseFriendSource plus the monthly remote source.
        return WorldListMonthReponsity.create(new LocalBaseFriendSource(),new RemoteWorldListMonthSource());
    }


    public static ThirdPartyLoginReponsity getThirdPartyLoginReponsity() {
        // Third-party login in the mine section pairs its own local and remote sources, distinct
        // from the loginregister ThirdLoginReponsity built at the end of this class.
        return ThirdPartyLoginReponsity.create(new LocalThirdPartyLoginSource(),new RemoteThirdPartyLoginSource());
    }

    public static HeartRateReponsity getHeartRateReponsity() {
        // Heart rate data is given only a local source.
        return HeartRateReponsity.create(new LocalHeartRateSource());
    }

    public static SportDetailReponsity getSportDetailReponsity() {
        // Sport details pair a new local source with a new remote source.
        return SportDetailReponsity.create(new LocalSportDetailSource(), new RemoteSportDetailSource());
    }

    public static SendCodeReponsity getSendCodeReponsity(){
        // Sending a code uses a remote source only.
        return SendCodeReponsity.create(new RemoteSendCodeSource());
    }

    public static AlterPhoneReponsity getAlterPhoneReponsity(){
        // Here the remote source is passed before the local one, the reverse of the other
        // two-source getters, so the argument order must follow AlterPhoneReponsity.create's own
        // parameter order.
        return AlterPhoneReponsity.create(new RemoteAlterPhoneSource(),new LocalAlterPhoneSource());
    }

    public static AlterPasswordReponsity getAlterPasswordReponsity(){
        // Password change passes local first, then remote.
        return AlterPasswordReponsity.create(new LocalAlterPasswordSource(),new RemoteAlterPasswordSource());
    }

    public static FetchCareerInfoResponsity getFetchCareerInfoResponsity(){
        // Career info pairs its own local source class with a remote source, rather than using
        // LocalBaseFriendSource.
        return FetchCareerInfoResponsity.create(new LocalFetchCareerSource(),new RemoteFetchCareerSource());
    }

    public static FetchMessageReponsity getFetchMessageReponsity(){
        // Message fetching gets a new local source and a new remote source on each call.
        return FetchMessageReponsity.create(new LocalFetchMessageSource(),new RemoteFetchMessageSource());
    }

    public static AgreeUserInviteReponsity getAgreeUserInviteReponsity(){
        // Accepting a user invite combines a local source with a remote source, passed local
        // first.
        return AgreeUserInviteReponsity.create(new LocalAgreeUserInviteSource(),new RemoteAgreeUserInviteSource());
    }

    public static DeleteMessageResponsity getDeleteMessageResponsity(){
        // Message deletion passes local first, then remote, each newly constructed.
        return DeleteMessageResponsity.create(new LocalDeleteMessageSource(),new RemoteDeleteMessageSource());
    }

    public static GetBannerResponsity getBannerResponsity(){
        // The getter drops the "Get" prefix of its return type, and the remote argument is the
        // class named RemoteGetBannerResource, used as it stands.
        return GetBannerResponsity.create(new LocalGetBannerSource(),new RemoteGetBannerResource());
    }

    public static ThirdLoginReponsity getThirdLoginReponsity(){
        // Third-party login for the loginregister flow gets a new local and a new remote source;
        // it is separate from getThirdPartyLoginReponsity above.
        return ThirdLoginReponsity.create(new LocalThirdLoginSource(),new RemoteThirdLoginSource());
    }
}
