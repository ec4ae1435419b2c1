/*
 * Resolves data binding lookups for this app's layouts through three tables written as code, with
 * no state of their own. getDataBinder takes a layout resource id and an inflated root view and
 * returns the matching generated binding by calling that binding class's static bind method.
 * getLayoutId turns a root view tag string of the form "layout/<name>_0" into a layout resource
 * id. Those ids are the same R.layout constants getDataBinder switches on, so a tag resolved by
 * getLayoutId can be passed straight to getDataBinder. convertBrIdToString turns a small integer
 * property id into a name from a fixed array, and nothing changes after the class loads, so these
 * calls can come in any order.
 */
package android.databinding;

import android.view.View;

import com.yf.smart.joroto.R;
import com.brinorix.wirstband.databinding.ActivityAlarmBinding;
import com.brinorix.wirstband.databinding.ActivityAlarmEditBinding;
import com.brinorix.wirstband.databinding.ActivityAlterPasswordBinding;
import com.brinorix.wirstband.databinding.ActivityAlterPhoneBinding;
import com.brinorix.wirstband.databinding.ActivityBindThirdPartyBinding;
import com.brinorix.wirstband.databinding.ActivityBloodDetailsBinding;
import com.brinorix.wirstband.databinding.ActivityBloodPressureMeasureBinding;
import com.brinorix.wirstband.databinding.ActivityCalendarBinding;
import com.brinorix.wirstband.databinding.ActivityCropViewBinding;
import com.brinorix.wirstband.databinding.ActivityDisturbBinding;
import com.brinorix.wirstband.databinding.ActivityForgetPasswordBinding;
import com.brinorix.wirstband.databinding.ActivityFriendSearchBinding;
import com.brinorix.wirstband.databinding.ActivityGuideBinding;
import com.brinorix.wirstband.databinding.ActivityHeartDetailsBinding;
import com.brinorix.wirstband.databinding.ActivityHeartMeasureBinding;
import com.brinorix.wirstband.databinding.ActivityInfoAgesexBinding;
import com.brinorix.wirstband.databinding.ActivityInfoHeadpicnameBinding;
import com.brinorix.wirstband.databinding.ActivityInfoHeightBinding;
import com.brinorix.wirstband.databinding.ActivityInfoLocationBinding;
import com.brinorix.wirstband.databinding.ActivityInfoPerfectBinding;
import com.brinorix.wirstband.databinding.ActivityInfoWeightBinding;
import com.brinorix.wirstband.databinding.ActivityLoginBinding;
import com.brinorix.wirstband.databinding.ActivityMessageListBinding;
import com.brinorix.wirstband.databinding.ActivityNotificationBinding;
import com.brinorix.wirstband.databinding.ActivityNotificationSelectBinding;
import com.brinorix.wirstband.databinding.ActivityOtaBinding;
import com.brinorix.wirstband.databinding.ActivityPersonInfoSettingBinding;
import com.brinorix.wirstband.databinding.ActivityRegisterLoginBinding;
import com.brinorix.wirstband.databinding.ActivityReminderAddBinding;
import com.brinorix.wirstband.databinding.ActivityReminderBinding;
import com.brinorix.wirstband.databinding.ActivityReminderHistoryBinding;
import com.brinorix.wirstband.databinding.ActivityRunTrainBinding;
import com.brinorix.wirstband.databinding.ActivityRunningWebBinding;
import com.brinorix.wirstband.databinding.ActivitySendResourcesBinding;
import com.brinorix.wirstband.databinding.ActivitySettingBinding;
import com.brinorix.wirstband.databinding.ActivitySportTargetBinding;
import com.brinorix.wirstband.databinding.ActivityUserProfileBinding;
import com.brinorix.wirstband.databinding.ActivityWorldRankBinding;
import com.brinorix.wirstband.databinding.AllTitleBinding;
import com.brinorix.wirstband.databinding.DeviceMoreOptionBinding;
import com.brinorix.wirstband.databinding.DeviceSwitchOptionBinding;
import com.brinorix.wirstband.databinding.DisturbItemBinding;
import com.brinorix.wirstband.databinding.FragmentDeviceBinding;
import com.brinorix.wirstband.databinding.FragmentDeviceDetailBinding;
import com.brinorix.wirstband.databinding.FragmentDeviceListBinding;
import com.brinorix.wirstband.databinding.FragmentEnableLocationBinding;
import com.brinorix.wirstband.databinding.FragmentFriendRankBinding;
import com.brinorix.wirstband.databinding.FragmentHomeBaseBinding;
import com.brinorix.wirstband.databinding.FragmentHomeBinding;
import com.brinorix.wirstband.databinding.FragmentHomeHealthBinding;
import com.brinorix.wirstband.databinding.FragmentHomeSleepFootBinding;
import com.brinorix.wirstband.databinding.FragmentHomeSleepHeaderBinding;
import com.brinorix.wirstband.databinding.FragmentHomeSportFootBinding;
import com.brinorix.wirstband.databinding.FragmentHomeSportHeaderBinding;
import com.brinorix.wirstband.databinding.FragmentMainBinding;
import com.brinorix.wirstband.databinding.FragmentNoOpenBluetoothBinding;
import com.brinorix.wirstband.databinding.FragmentPersonalBinding;
import com.brinorix.wirstband.databinding.FragmentRankBinding;
import com.brinorix.wirstband.databinding.FragmentRankFriendBinding;
import com.brinorix.wirstband.databinding.GrayLineBinding;
import com.brinorix.wirstband.databinding.HeartDetailsTitleBinding;
import com.brinorix.wirstband.databinding.ItemFriendSearchBinding;
import com.brinorix.wirstband.databinding.ItemRankFriendBinding;
import com.brinorix.wirstband.databinding.ItemUserAchiveBinding;
import com.brinorix.wirstband.databinding.ItemUserProfileBinding;
import com.brinorix.wirstband.databinding.MainActvityBinding;
import com.brinorix.wirstband.databinding.OtaTitleBinding;
import com.brinorix.wirstband.databinding.PersonMoreOptionBinding;
import com.brinorix.wirstband.databinding.RegisterTitleBinding;
import com.brinorix.wirstband.databinding.ReversalSwitchOptionBinding;
import com.brinorix.wirstband.databinding.RunDetailTitleBinding;
import com.brinorix.wirstband.databinding.SelectItemBinding;
import com.brinorix.wirstband.databinding.UserProfileTitleBinding;
import com.brinorix.wirstband.databinding.ViewPersonalProfileBinding;
import com.brinorix.wirstband.databinding.ViewPersonalStatisticsBinding;
import com.brinorix.wirstband.databinding.WhiteBackTitleBinding;

/**
 * Package-private, so only code in android.databinding can reach it. Every method answers from a
 * switch statement or a static array and keeps nothing per instance, so a single instance can be
 * shared by all callers.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;

  /**
   * No setup is needed, because each lookup depends only on its arguments and on static data.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks the binding for one root view by matching layoutId against each listed layout, then
   * hands view and bindingComponent unchanged to that binding class's static bind method and
   * returns what bind returns, typed as the common ViewDataBinding base. For example, layoutId
   * R.layout.fragment_home with view v and component c calls FragmentHomeBinding.bind(v, c). An id
   * that matches no case returns null rather than throwing, so callers must check the result
   * before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Starts as null, so an unmatched layoutId falls out of the switch untouched and null is what
    // gets returned.
    ViewDataBinding binding = null;
    // Case labels must be compile-time constants, so this switch compiles only while the R.layout
    // fields are final ints. Java also rejects two labels with the same value, so no two layouts
    // listed here can share one id. The order of the cases has no effect on which one runs.
    switch(layoutId) {
        // Each case pairs one layout with its generated binding class. Binding a new layout needs
        // a case here and a matching tag case in getLayoutId, so that a tag resolved there can
        // also be bound here.
        case  R.layout.activity_alarm:
          // Nothing in this method checks that view really came from the layout named by layoutId.
          // Pairing the right id with the right view is up to the caller, because a wrong pairing
          // is passed through to bind as it stands.
          binding = ActivityAlarmBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_alarm_edit:
          binding = ActivityAlarmEditBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_alter_password:
          binding = ActivityAlterPasswordBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_alter_phone:
          binding = ActivityAlterPhoneBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_bind_third_party:
          binding = ActivityBindThirdPartyBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_blood_details:
          binding = ActivityBloodDetailsBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_blood_pressure_measure:
          binding = ActivityBloodPressureMeasureBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_calendar:
          binding = ActivityCalendarBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_crop_view:
          binding = ActivityCropViewBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_disturb:
          binding = ActivityDisturbBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_forget_password:
          binding = ActivityForgetPasswordBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_friend_search:
          binding = ActivityFriendSearchBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_guide:
          binding = ActivityGuideBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_heart_details:
          binding = ActivityHeartDetailsBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_heart_measure:
          binding = ActivityHeartMeasureBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_info_agesex:
          binding = ActivityInfoAgesexBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_info_headpicname:
          binding = ActivityInfoHeadpicnameBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_info_height:
          binding = ActivityInfoHeightBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_info_location:
          binding = ActivityInfoLocationBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_info_perfect:
          binding = ActivityInfoPerfectBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_info_weight:
          binding = ActivityInfoWeightBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_login:
          binding = ActivityLoginBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_message_list:
          binding = ActivityMessageListBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_notification:
          binding = ActivityNotificationBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_notification_select:
          binding = ActivityNotificationSelectBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_ota:
          binding = ActivityOtaBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_person_info_setting:
          binding = ActivityPersonInfoSettingBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_register_login:
          binding = ActivityRegisterLoginBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_reminder:
          binding = ActivityReminderBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_reminder_add:
          binding = ActivityReminderAddBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_reminder_history:
          binding = ActivityReminderHistoryBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_run_train:
          binding = ActivityRunTrainBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_running_web:
          binding = ActivityRunningWebBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_send_resources:
          binding = ActivitySendResourcesBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_setting:
          binding = ActivitySettingBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_sport_target:
          binding = ActivitySportTargetBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_user_profile:
          binding = ActivityUserProfileBinding.bind(view, bindingComponent);
          break;
        case  R.layout.activity_world_rank:
          binding = ActivityWorldRankBinding.bind(view, bindingComponent);
          break;
        // Not every entry is a whole screen layout. Each case is handled identically whatever kind
        // of layout it names: one view, one bind call, one break.
        case  R.layout.all_title:
          binding = AllTitleBinding.bind(view, bindingComponent);
          break;
        case  R.layout.device_more_option:
          binding = DeviceMoreOptionBinding.bind(view, bindingComponent);
          break;
        case  R.layout.device_switch_option:
          binding = DeviceSwitchOptionBinding.bind(view, bindingComponent);
          break;
        case  R.layout.disturb_item:
          binding = DisturbItemBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_device:
          binding = FragmentDeviceBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_device_detail:
          binding = FragmentDeviceDetailBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_device_list:
          binding = FragmentDeviceListBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_enable_location:
          binding = FragmentEnableLocationBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_friend_rank:
          binding = FragmentFriendRankBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_home:
          binding = FragmentHomeBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_home_base:
          binding = FragmentHomeBaseBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_home_health:
          binding = FragmentHomeHealthBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_home_sleep_foot:
          binding = FragmentHomeSleepFootBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_home_sleep_header:
          binding = FragmentHomeSleepHeaderBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_home_sport_foot:
          binding = FragmentHomeSportFootBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_home_sport_header:
          binding = FragmentHomeSportHeaderBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_main:
          binding = FragmentMainBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_no_open_bluetooth:
          binding = FragmentNoOpenBluetoothBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_personal:
          binding = FragmentPersonalBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_rank:
          binding = FragmentRankBinding.bind(view, bindingComponent);
          break;
        case  R.layout.fragment_rank_friend:
          binding = FragmentRankFriendBinding.bind(view, bindingComponent);
          break;
        case  R.layout.gray_line:
          binding = GrayLineBinding.bind(view, bindingComponent);
          break;
        case  R.layout.heart_details_title:
          binding = HeartDetailsTitleBinding.bind(view, bindingComponent);
          break;
        case  R.layout.item_friend_search:
          binding = ItemFriendSearchBinding.bind(view, bindingComponent);
          break;
        case  R.layout.item_rank_friend:
          binding = ItemRankFriendBinding.bind(view, bindingComponent);
          break;
        case  R.layout.item_user_achive:
          binding = ItemUserAchiveBinding.bind(view, bindingComponent);
          break;
        case  R.layout.item_user_profile:
          binding = ItemUserProfileBinding.bind(view, bindingComponent);
          break;
        case  R.layout.main_actvity:
          binding = MainActvityBinding.bind(view, bindingComponent);
          break;
        case  R.layout.ota_title:
          binding = OtaTitleBinding.bind(view, bindingComponent);
          break;
        case  R.layout.person_more_option:
          binding = PersonMoreOptionBinding.bind(view, bindingComponent);
          break;
        case  R.layout.register_title:
          binding = RegisterTitleBinding.bind(view, bindingComponent);
          break;
        case  R.layout.reversal_switch_option:
          binding = ReversalSwitchOptionBinding.bind(view, bindingComponent);
          break;
        case  R.layout.run_detail_title:
          binding = RunDetailTitleBinding.bind(view, bindingComponent);
          break;
        case  R.layout.select_item:
          binding = SelectItemBinding.bind(view, bindingComponent);
          break;
        case  R.layout.user_profile_title:
          binding = UserProfileTitleBinding.bind(view, bindingComponent);
          break;
        case  R.layout.view_personal_profile:
          binding = ViewPersonalProfileBinding.bind(view, bindingComponent);
          break;
        case  R.layout.view_personal_statistics:
          binding = ViewPersonalStatisticsBinding.bind(view, bindingComponent);
          break;
        case  R.layout.white_back_title:
          binding = WhiteBackTitleBinding.bind(view, bindingComponent);
          break;
      }
    // Null here means layoutId was not among the listed layouts. A matched case returns whatever
    // its bind call produced.
    return binding;
  }

  /**
   * Overload that takes several root views for one layout id. It ignores all three arguments and
   * returns null for every input, so a caller that goes through this path gets no binding and must
   * handle null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves the tag stored on a layout's root view to that layout's resource id. It switches on
   * tag.hashCode() to reach one candidate case, then confirms the full string with equals. Only
   * exact tags of the form "layout/<name>_0" for the listed names are recognised, and anything
   * else yields 0. For example, "layout/activity_login_0" returns R.layout.activity_login, while
   * "layout/activity_login_1" or "layout/activity_login" returns 0.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null reference would throw a
    // NullPointerException. A view with no tag therefore gets the same 0 answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Computed once and used as the switch key. Each case body runs a single equals call, so a
    // lookup costs one hash and at most one full string comparison instead of comparing the tag
    // against every known name in turn.
    final int code = tag.hashCode();
    // The case constants appear in ascending numeric order, and each is paired with the one tag
    // its body tests; the order itself does not affect matching. Adding a layout means adding a
    // case whose constant equals the new tag's hashCode(); if the constant is wrong, that tag can
    // never reach its equals check and always resolves to 0.
    switch(code) {
      // A matching hash alone does not prove a match, because different strings can share a
      // hashCode. The body still compares the whole tag before returning a layout id.
      case -2086184624: {
        // equals is exact and case-sensitive, so "Layout/activity_reminder_add_0", or the same tag
        // with a trailing space, fails here, falls to break, and ends as 0.
        if(tag.equals("layout/activity_reminder_add_0")) {
          return  R.layout.activity_reminder_add;
        }
        // Using break here instead of return leaves the switch when the hash matched but the text
        // did not. Control then reaches the final return 0 instead of falling into the next case.
        break;
      }
      case -2032380433: {
        if(tag.equals("layout/activity_friend_search_0")) {
          return  R.layout.activity_friend_search;
        }
        break;
      }
      case -1982734228: {
        if(tag.equals("layout/activity_info_location_0")) {
          return  R.layout.activity_info_location;
        }
        break;
      }
      case -1980586255: {
        if(tag.equals("layout/activity_user_profile_0")) {
          return  R.layout.activity_user_profile;
        }
        break;
      }
      case -1899182150: {
        if(tag.equals("layout/main_actvity_0")) {
          return  R.layout.main_actvity;
        }
        break;
      }
      case -1861273030: {
        if(tag.equals("layout/activity_crop_view_0")) {
          return  R.layout.activity_crop_view;
        }
        break;
      }
      case -1844455554: {
        if(tag.equals("layout/fragment_no_open_bluetooth_0")) {
          return  R.layout.fragment_no_open_bluetooth;
        }
        break;
      }
      case -1754007257: {
        if(tag.equals("layout/activity_notification_0")) {
          return  R.layout.activity_notification;
        }
        break;
      }
      case -1743898798: {
        if(tag.equals("layout/activity_message_list_0")) {
          return  R.layout.activity_message_list;
        }
        break;
      }
      case -1728068221: {
        if(tag.equals("layout/activity_reminder_history_0")) {
          return  R.layout.activity_reminder_history;
        }
        break;
      }
      case -1646493662: {
        if(tag.equals("layout/activity_ota_0")) {
          return  R.layout.activity_ota;
        }
        break;
      }
      case -1585491907: {
        if(tag.equals("layout/fragment_home_sleep_foot_0")) {
          return  R.layout.fragment_home_sleep_foot;
        }
        break;
      }
      case -1570645011: {
        if(tag.equals("layout/item_user_profile_0")) {
          return  R.layout.item_user_profile;
        }
        break;
      }
      case -1500999465: {
        if(tag.equals("layout/activity_alarm_0")) {
          return  R.layout.activity_alarm;
        }
        break;
      }
      case -1494295296: {
        if(tag.equals("layout/fragment_home_sport_foot_0")) {
          return  R.layout.fragment_home_sport_foot;
        }
        break;
      }
      case -1453352034: {
        if(tag.equals("layout/view_personal_statistics_0")) {
          return  R.layout.view_personal_statistics;
        }
        break;
      }
      case -1428185615: {
        if(tag.equals("layout/fragment_device_0")) {
          return  R.layout.fragment_device;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return  R.layout.activity_setting;
        }
        break;
      }
      case -1237402958: {
        if(tag.equals("layout/register_title_0")) {
          return  R.layout.register_title;
        }
        break;
      }
      case -1219043596: {
        if(tag.equals("layout/activity_alarm_edit_0")) {
          return  R.layout.activity_alarm_edit;
        }
        break;
      }
      case -1180658743: {
        if(tag.equals("layout/activity_register_login_0")) {
          return  R.layout.activity_register_login;
        }
        break;
      }
      case -1171081521: {
        if(tag.equals("layout/activity_heart_details_0")) {
          return  R.layout.activity_heart_details;
        }
        break;
      }
      case -1115993926: {
        // The exact comparison keeps related names apart. "layout/fragment_home_0" lands here,
        // while "layout/fragment_home_base_0", which starts the same way, has its own case and
        // returns R.layout.fragment_home_base.
        if(tag.equals("layout/fragment_home_0")) {
          return  R.layout.fragment_home;
        }
        break;
      }
      case -985887980: {
        if(tag.equals("layout/fragment_main_0")) {
          return  R.layout.fragment_main;
        }
        break;
      }
      case -956594120: {
        if(tag.equals("layout/fragment_enable_location_0")) {
          return  R.layout.fragment_enable_location;
        }
        break;
      }
      case -842596153: {
        if(tag.equals("layout/fragment_rank_0")) {
          return  R.layout.fragment_rank;
        }
        break;
      }
      case -741479711: {
        if(tag.equals("layout/fragment_device_detail_0")) {
          return  R.layout.fragment_device_detail;
        }
        break;
      }
      case -573097237: {
        if(tag.equals("layout/person_more_option_0")) {
          return  R.layout.person_more_option;
        }
        break;
      }
      case -572798866: {
        if(tag.equals("layout/activity_reminder_0")) {
          return  R.layout.activity_reminder;
        }
        break;
      }
      case -555639351: {
        if(tag.equals("layout/disturb_item_0")) {
          return  R.layout.disturb_item;
        }
        break;
      }
      case -492323650: {
        if(tag.equals("layout/activity_info_agesex_0")) {
          return  R.layout.activity_info_agesex;
        }
        break;
      }
      case -454120676: {
        if(tag.equals("layout/fragment_home_sleep_header_0")) {
          return  R.layout.fragment_home_sleep_header;
        }
        break;
      }
      case -355187056: {
        if(tag.equals("layout/item_user_achive_0")) {
          return  R.layout.item_user_achive;
        }
        break;
      }
      case -334967432: {
        if(tag.equals("layout/activity_info_perfect_0")) {
          return  R.layout.activity_info_perfect;
        }
        break;
      }
      case -325705736: {
        if(tag.equals("layout/fragment_home_base_0")) {
          return  R.layout.fragment_home_base;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return  R.layout.activity_login;
        }
        break;
      }
      case -229330814: {
        if(tag.equals("layout/select_item_0")) {
          return  R.layout.select_item;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return  R.layout.activity_guide;
        }
        break;
      }
      case -129063968: {
        if(tag.equals("layout/activity_alter_password_0")) {
          return  R.layout.activity_alter_password;
        }
        break;
      }
      case -54916454: {
        if(tag.equals("layout/activity_run_train_0")) {
          return  R.layout.activity_run_train;
        }
        break;
      }
      case 16810042: {
        if(tag.equals("layout/activity_calendar_0")) {
          return  R.layout.activity_calendar;
        }
        break;
      }
      case 79365460: {
        if(tag.equals("layout/run_detail_title_0")) {
          return  R.layout.run_detail_title;
        }
        break;
      }
      case 186879435: {
        if(tag.equals("layout/activity_alter_phone_0")) {
          return  R.layout.activity_alter_phone;
        }
        break;
      }
      case 188009957: {
        if(tag.equals("layout/reversal_switch_option_0")) {
          return  R.layout.reversal_switch_option;
        }
        break;
      }
      case 243126278: {
        if(tag.equals("layout/all_title_0")) {
          return  R.layout.all_title;
        }
        break;
      }
      case 393468933: {
        if(tag.equals("layout/activity_blood_pressure_measure_0")) {
          return  R.layout.activity_blood_pressure_measure;
        }
        break;
      }
      case 414498291: {
        if(tag.equals("layout/activity_forget_password_0")) {
          return  R.layout.activity_forget_password;
        }
        break;
      }
      case 438108788: {
        if(tag.equals("layout/fragment_friend_rank_0")) {
          return  R.layout.fragment_friend_rank;
        }
        break;
      }
      case 520520608: {
        if(tag.equals("layout/activity_info_headpicname_0")) {
          return  R.layout.activity_info_headpicname;
        }
        break;
      }
      case 555877532: {
        if(tag.equals("layout/gray_line_0")) {
          return  R.layout.gray_line;
        }
        break;
      }
      case 585569003: {
        if(tag.equals("layout/activity_heart_measure_0")) {
          return  R.layout.activity_heart_measure;
        }
        break;
      }
      case 721874896: {
        if(tag.equals("layout/view_personal_profile_0")) {
          return  R.layout.view_personal_profile;
        }
        break;
      }
      case 745240588: {
        if(tag.equals("layout/white_back_title_0")) {
          return  R.layout.white_back_title;
        }
        break;
      }
      case 844687404: {
        if(tag.equals("layout/device_more_option_0")) {
          return  R.layout.device_more_option;
        }
        break;
      }
      case 890320602: {
        if(tag.equals("layout/activity_running_web_0")) {
          return  R.layout.activity_running_web;
        }
        break;
      }
      case 955965358: {
        if(tag.equals("layout/fragment_device_list_0")) {
          return  R.layout.fragment_device_list;
        }
        break;
      }
      case 1018197896: {
        if(tag.equals("layout/activity_bind_third_party_0")) {
          return  R.layout.activity_bind_third_party;
        }
        break;
      }
      case 1143197507: {
        if(tag.equals("layout/fragment_home_health_0")) {
          return  R.layout.fragment_home_health;
        }
        break;
      }
      case 1160900699: {
        if(tag.equals("layout/item_rank_friend_0")) {
          return  R.layout.item_rank_friend;
        }
        break;
      }
      case 1286476575: {
        if(tag.equals("layout/fragment_home_sport_header_0")) {
          return  R.layout.fragment_home_sport_header;
        }
        break;
      }
      case 1303076917: {
        if(tag.equals("layout/activity_world_rank_0")) {
          return  R.layout.activity_world_rank;
        }
        break;
      }
      case 1331512042: {
        if(tag.equals("layout/activity_send_resources_0")) {
          return  R.layout.activity_send_resources;
        }
        break;
      }
      case 1441613014: {
        if(tag.equals("layout/activity_notification_select_0")) {
          return  R.layout.activity_notification_select;
        }
        break;
      }
      case 1445926622: {
        if(tag.equals("layout/activity_info_height_0")) {
          return  R.layout.activity_info_height;
        }
        break;
      }
      case 1700290136: {
        if(tag.equals("layout/fragment_rank_friend_0")) {
          return  R.layout.fragment_rank_friend;
        }
        break;
      }
      case 1710902254: {
        if(tag.equals("layout/heart_details_title_0")) {
          return  R.layout.heart_details_title;
        }
        break;
      }
      case 1743093701: {
        if(tag.equals("layout/activity_disturb_0")) {
          return  R.layout.activity_disturb;
        }
        break;
      }
      case 1785893935: {
        if(tag.equals("layout/activity_person_info_setting_0")) {
          return  R.layout.activity_person_info_setting;
        }
        break;
      }
      case 1800773851: {
        if(tag.equals("layout/fragment_personal_0")) {
          return  R.layout.fragment_personal;
        }
        break;
      }
      case 1818277871: {
        if(tag.equals("layout/activity_info_weight_0")) {
          return  R.layout.activity_info_weight;
        }
        break;
      }
      case 1911094147: {
        if(tag.equals("layout/activity_blood_details_0")) {
          return  R.layout.activity_blood_details;
        }
        break;
      }
      case 1985632897: {
        if(tag.equals("layout/ota_title_0")) {
          return  R.layout.ota_title;
        }
        break;
      }
      case 2023718072: {
        if(tag.equals("layout/activity_sport_target_0")) {
          return  R.layout.activity_sport_target;
        }
        break;
      }
      case 2060771373: {
        if(tag.equals("layout/device_switch_option_0")) {
          return  R.layout.device_switch_option;
        }
        break;
      }
      case 2080526532: {
        if(tag.equals("layout/user_profile_title_0")) {
          return  R.layout.user_profile_title;
        }
        break;
      }
      case 2085863539: {
        // This is the highest case constant in the switch. A new tag's case can go anywhere in the
        // switch, but putting it where its hash falls keeps the ascending order easy to scan.
        if(tag.equals("layout/item_friend_search_0")) {
          return  R.layout.item_friend_search;
        }
        break;
      }
    }
    // Reached for any tag whose hash has no case, or whose hash matched but whose equals check
    // failed. 0 is this method's single not-found value, so callers should treat 0 as no match and
    // not pass it on as a layout id.
    return 0;
  }

  /**
   * Turns a numeric property id into its name by using id directly as an index into
   * InnerBrLookup.sKeys. With the 40 names listed, 0 gives "_all", 1 gives "alarmActivity" and 39
   * gives "worldRankActivity". An id of 40 or more, or any negative id, gives null.
   */
  String convertBrIdToString(int id) {
    // Both ends are checked, so an out-of-range id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. The upper limit comes from sKeys.length, so adding names to
    // the array widens the accepted range without any change here.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the array element itself, not a copy. Since Java strings are immutable, a caller
    // holding the result cannot change the table's text through it.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the name table. Because it is a private static nested class, only DataBinderMapper code
   * can reach it, and the JVM initialises it the first time sKeys is accessed. That happens on the
   * first call to convertBrIdToString, not when DataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position is the id that maps to it, so inserting, removing or reordering entries
     * shifts every later id onto a different name. The whole list, starting with "_all" at index
     * 0, is in ascending string order. A new name must land at the index its id expects, and every
     * name after it moves up by one.
     */
    static String[] sKeys = new String[] {
      "_all",
      "alarmActivity",
      "alarmEditActivity",
      "alterPasswordActivity",
      "alterPhoneActivity",
      "bindThirdParty",
      "calendarActivity",
      "deviceDetailFragment",
      "deviceFragment",
      "devicelistFragment",
      "disturbActivity",
      "enableLocationFragment",
      "forgetPasswordActivity",
      "friendRankFragment",
      "friendSearchActivity",
      "guideActivity",
      "homeBaseFragment",
      "homeFragment",
      "imageCropActivity",
      "infoPerfectActivity",
      "loginActivity",
      "mainActivity",
      "mainFragment",
      "messageListActivity",
      "noOpenBluetoothFragment",
      "otaActivity",
      "personInfoSetting",
      "rankFragment",
      "registerInfoHeadpicnameActivity",
      "registerInfoHeight",
      "registerInfoLocationActivity",
      "registerInfoSexAgeActivity",
      "registerLoginActivity",
      "reminderActivity",
      "reminderAddActivity",
      "reminderHistoryActivity",
      "sendResourcesActivity",
      "targetSettingActivity",
      "userProfileActivity",
      "worldRankActivity"
    };
  }
}
