/*
 * Registers forty activities under the "ui" routing group with the ARouter route table, so that a
 * path string can be resolved to an activity class without the caller importing that class. The
 * single method writes one RouteMeta per path into the map it is handed. Each entry pairs the path
 * with its activity, the group name, an optional map from extra names to type codes, a priority
 * and an extra value. The class keeps no state between calls, so calling loadInto twice just puts
 * the same forty entries again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brinorix.wirstband.device.alarm.view.AlarmActivity;
import com.brinorix.wirstband.device.alarm.view.AlarmEditActivity;
import com.brinorix.wirstband.device.disturb.view.DisturbActivity;
import com.brinorix.wirstband.device.notification.view.NotificationActivity;
import com.brinorix.wirstband.device.notification.view.NotificationSelectActivity;
import com.brinorix.wirstband.device.ota.view.OtaActivity;
import com.brinorix.wirstband.device.reminder.view.ReminderActivity;
import com.brinorix.wirstband.device.reminder.view.ReminderAddActivity;
import com.brinorix.wirstband.device.reminder.view.ReminderHistoryActivity;
import com.brinorix.wirstband.device.resources.view.SendResourcesActivity;
import com.brinorix.wirstband.device.setting.view.SettingActivity;
import com.brinorix.wirstband.home.calendar.CalendarActivity;
import com.brinorix.wirstband.home.main.page.BloodDetailsActivity;
import com.brinorix.wirstband.home.main.page.BloodPressureMeasureActivity;
import com.brinorix.wirstband.home.main.page.HeartDetailsActivity;
import com.brinorix.wirstband.home.main.page.HeartMeasureActivity;
import com.brinorix.wirstband.home.main.page.MainActivity;
import com.brinorix.wirstband.home.main.page.RunDetailActivity;
import com.brinorix.wirstband.home.main.page.RunDetailFromWebActivity;
import com.brinorix.wirstband.loginregister.forgetpassword.ForgetPasswordActivity;
import com.brinorix.wirstband.loginregister.guide.GuideActivity;
import com.brinorix.wirstband.loginregister.login.LoginActivity;
import com.brinorix.wirstband.loginregister.register.RegisterActivity;
import com.brinorix.wirstband.loginregister.setup.ImageCropActivity;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoHeadpicnameActivity;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoHeightActivity;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoLocationActivity;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoSexAgeActivity;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoWeightActivity;
import com.brinorix.wirstband.mine.feedback.FeedbackActivity;
import com.brinorix.wirstband.mine.infoperfect.InfoPerfectActivity;
import com.brinorix.wirstband.mine.messagelist.MessageListActicity;
import com.brinorix.wirstband.mine.set.AlterPasswordActivity;
import com.brinorix.wirstband.mine.set.AlterPhoneActivity;
import com.brinorix.wirstband.mine.set.PersonInfoSettingActivity;
import com.brinorix.wirstband.mine.targetset.TargetSettingActivity;
import com.brinorix.wirstband.mine.thirdpart.BindThridPartyActivity;
import com.brinorix.wirstband.rank.friendsearch.FriendSearchActivity;
import com.brinorix.wirstband.rank.userprofile.UserProfileActivity;
import com.brinorix.wirstband.rank.worldrank.WorldRankActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields and no constructor, so all of its behaviour is in loadInto, reached through
 * the IRouteGroup interface.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  /**
   * Fills the given atlas in place and returns nothing. Each entry is added with put, so an
   * existing entry under one of these paths is replaced rather than kept. A null atlas throws
   * NullPointerException on the first put, before any route is added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // On every line the map key and the path argument are the same string, and the group argument
    // is "ui", matching the first path segment. The trailing -1 and -2147483648
    // (Integer.MIN_VALUE) are identical on all forty lines, so routes differ only in path,
    // activity class and parameter map. A null parameter map, as here, declares no extras for the
    // route.
    atlas.put("/ui/account/alter_password", RouteMeta.build(RouteType.ACTIVITY, AlterPasswordActivity.class, "/ui/account/alter_password", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/alter_phone", RouteMeta.build(RouteType.ACTIVITY, AlterPhoneActivity.class, "/ui/account/alter_phone", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/bind_third_party", RouteMeta.build(RouteType.ACTIVITY, BindThridPartyActivity.class, "/ui/account/bind_third_party", "ui", null, -1, -2147483648));
    // The double-brace HashMap is an anonymous subclass whose instance initializer runs the put
    // calls. This one maps the single extra name mUserBean to type code 10, a code that no other
    // route in this group uses.
    atlas.put("/ui/account/feedback_activity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/ui/account/feedback_activity", "ui", new HashMap<String, Integer>() {{put("mUserBean", 10); }}, -1, -2147483648));
    atlas.put("/ui/account/forgetpassword", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/ui/account/forgetpassword", "ui", null, -1, -2147483648));
    // This route declares isRegisting with code 0. target_setting declares the same name with the
    // same code, and update_resources declares autoSend with it too.
    atlas.put("/ui/account/info_perfect", RouteMeta.build(RouteType.ACTIVITY, InfoPerfectActivity.class, "/ui/account/info_perfect", "ui", new HashMap<String, Integer>() {{put("isRegisting", 0); }}, -1, -2147483648));
    atlas.put("/ui/account/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/ui/account/login", "ui", null, -1, -2147483648));
    // Distinct paths can share a prefix without clashing, since the atlas compares whole strings.
    // "/ui/account/main" and "/ui/account/login" are separate keys even though both sit under
    // "/ui/account".
    atlas.put("/ui/account/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ui/account/main", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/notification_select", RouteMeta.build(RouteType.ACTIVITY, NotificationSelectActivity.class, "/ui/account/notification_select", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/person_info_setting", RouteMeta.build(RouteType.ACTIVITY, PersonInfoSettingActivity.class, "/ui/account/person_info_setting", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/register_info_agesex", RouteMeta.build(RouteType.ACTIVITY, RegisterInfoSexAgeActivity.class, "/ui/account/register_info_agesex", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/register_info_headpicname", RouteMeta.build(RouteType.ACTIVITY, RegisterInfoHeadpicnameActivity.class, "/ui/account/register_info_headpicname", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/register_info_height", RouteMeta.build(RouteType.ACTIVITY, RegisterInfoHeightActivity.class, "/ui/account/register_info_height", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/register_info_location", RouteMeta.build(RouteType.ACTIVITY, RegisterInfoLocationActivity.class, "/ui/account/register_info_location", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/register_info_weight", RouteMeta.build(RouteType.ACTIVITY, RegisterInfoWeightActivity.class, "/ui/account/register_info_weight", "ui", null, -1, -2147483648));
    atlas.put("/ui/account/register_login", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/ui/account/register_login", "ui", null, -1, -2147483648));
    // This line repeats the isRegisting declaration from info_perfect exactly. Both the name and
    // the code 0 match, so the two screens declare the extra the same way.
    atlas.put("/ui/account/target_setting", RouteMeta.build(RouteType.ACTIVITY, TargetSettingActivity.class, "/ui/account/target_setting", "ui", new HashMap<String, Integer>() {{put("isRegisting", 0); }}, -1, -2147483648));
    // blood_details, calendar and heart_details each declare exactly one time-in-millis extra, and
    // all three use code 4. The two run-detail routes below give startTime that same code.
    atlas.put("/ui/blood_details", RouteMeta.build(RouteType.ACTIVITY, BloodDetailsActivity.class, "/ui/blood_details", "ui", new HashMap<String, Integer>() {{put("blood_timeInMillis", 4); }}, -1, -2147483648));
    atlas.put("/ui/blood_pressure_measure", RouteMeta.build(RouteType.ACTIVITY, BloodPressureMeasureActivity.class, "/ui/blood_pressure_measure", "ui", null, -1, -2147483648));
    atlas.put("/ui/calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/ui/calendar", "ui", new HashMap<String, Integer>() {{put("Calendar_SelectTimeInMillis", 4); }}, -1, -2147483648));
    atlas.put("/ui/device/alarm", RouteMeta.build(RouteType.ACTIVITY, AlarmActivity.class, "/ui/device/alarm", "ui", null, -1, -2147483648));
    atlas.put("/ui/device/alarm_edit", RouteMeta.build(RouteType.ACTIVITY, AlarmEditActivity.class, "/ui/device/alarm_edit", "ui", null, -1, -2147483648));
    atlas.put("/ui/device/device_settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/ui/device/device_settings", "ui", null, -1, -2147483648));
    atlas.put("/ui/device/disturb", RouteMeta.build(RouteType.ACTIVITY, DisturbActivity.class, "/ui/device/disturb", "ui", null, -1, -2147483648));
    atlas.put("/ui/device/notification", RouteMeta.build(RouteType.ACTIVITY, NotificationActivity.class, "/ui/device/notification", "ui", null, -1, -2147483648));
    atlas.put("/ui/device/ota", RouteMeta.build(RouteType.ACTIVITY, OtaActivity.class, "/ui/device/ota", "ui", null, -1, -2147483648));
    atlas.put("/ui/device/reminder", RouteMeta.build(RouteType.ACTIVITY, ReminderActivity.class, "/ui/device/reminder", "ui", null, -1, -2147483648));
    atlas.put("/ui/device/reminder_add", RouteMeta.build(RouteType.ACTIVITY, ReminderAddActivity.class, "/ui/device/reminder_add", "ui", null, -1, -2147483648));
    atlas.put("/ui/device/reminder_history", RouteMeta.build(RouteType.ACTIVITY, ReminderHistoryActivity.class, "/ui/device/reminder_history", "ui", null, -1, -2147483648));
    // Only this route in the device subtree declares an extra, autoSend, with code 0. The other
    // nine "/ui/device/" entries pass null.
    atlas.put("/ui/device/update_resources", RouteMeta.build(RouteType.ACTIVITY, SendResourcesActivity.class, "/ui/device/update_resources", "ui", new HashMap<String, Integer>() {{put("autoSend", 0); }}, -1, -2147483648));
    atlas.put("/ui/friend_search", RouteMeta.build(RouteType.ACTIVITY, FriendSearchActivity.class, "/ui/friend_search", "ui", null, -1, -2147483648));
    atlas.put("/ui/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/ui/guide", "ui", null, -1, -2147483648));
    atlas.put("/ui/heart_details", RouteMeta.build(RouteType.ACTIVITY, HeartDetailsActivity.class, "/ui/heart_details", "ui", new HashMap<String, Integer>() {{put("heartRate_timeInMillis", 4); }}, -1, -2147483648));
    atlas.put("/ui/heart_measure", RouteMeta.build(RouteType.ACTIVITY, HeartMeasureActivity.class, "/ui/heart_measure", "ui", null, -1, -2147483648));
    atlas.put("/ui/image_crop", RouteMeta.build(RouteType.ACTIVITY, ImageCropActivity.class, "/ui/image_crop", "ui", null, -1, -2147483648));
    // This is the largest parameter map, with nine names. mode, duration, distance, labelId and
    // calorie use code 3; mapUrl, minutesUrl and heartRateUrl use code 8; startTime uses code 4.
    // The names are map keys, so the order of the puts does not matter, and a repeated name would
    // keep only the last code put for it.
    atlas.put("/ui/label/run_detail", RouteMeta.build(RouteType.ACTIVITY, RunDetailActivity.class, "/ui/label/run_detail", "ui", new HashMap<String, Integer>() {{put("mode", 3); put("duration", 3); put("distance", 3); put("labelId", 3); put("calorie", 3); put("mapUrl", 8); put("minutesUrl", 8); put("startTime", 4); put("heartRateUrl", 8); }}, -1, -2147483648));
    // The web variant declares the same six non-URL names as run_detail with the same codes, and
    // leaves out the three Url extras. Changing a shared name or code on only one of the two lines
    // would make the routes declare it differently.
    atlas.put("/ui/label/run_detail_web", RouteMeta.build(RouteType.ACTIVITY, RunDetailFromWebActivity.class, "/ui/label/run_detail_web", "ui", new HashMap<String, Integer>() {{put("mode", 3); put("duration", 3); put("distance", 3); put("labelId", 3); put("calorie", 3); put("startTime", 4); }}, -1, -2147483648));
    atlas.put("/ui/personal/message_list", RouteMeta.build(RouteType.ACTIVITY, MessageListActicity.class, "/ui/personal/message_list", "ui", null, -1, -2147483648));
    atlas.put("/ui/personal/user_profile", RouteMeta.build(RouteType.ACTIVITY, UserProfileActivity.class, "/ui/personal/user_profile", "ui", null, -1, -2147483648));
    // The paths are written in sorted order. Because all forty keys are distinct, reordering these
    // lines would not change what the atlas ends up holding.
    atlas.put("/ui/world_rank", RouteMeta.build(RouteType.ACTIVITY, WorldRankActivity.class, "/ui/world_rank", "ui", null, -1, -2147483648));
  }
}
