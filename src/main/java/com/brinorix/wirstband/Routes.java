/*
 * Central table of route path strings and key names, split into nested classes for screens,
 * presenters, a module and argument keys. Screen paths begin with /ui/, presenter paths with
 * /presenter/, and the module path with /permission/. The key names in RouteKey carry no slash at
 * all. Because each value is a plain string, two constants with the same text name the same route,
 * and two similar names can hold different text.
 */
package com.brinorix.wirstband;

public class Routes {

    //设计路由路径时，按照这个方法(activity + fragent)设计
    ///module-name/activity+fragment(android)
    public static class UIPath {
        //=================登陆注册模块===========
        public static final String LOGIN_ACTIVITY = "/ui/account/login";
        /**
         * Shares the /ui/account prefix with the login path above; only the last segment tells the
         * two screens apart.
         */
        public static final String REGISTER_LOGIN_ACTIVITY = "/ui/account/register_login";
        public static final String FORGET_PASSWORD_ACTIVITY = "/ui/account/forgetpassword";
        public static final String INFO_PERFECT_ACTIVITY = "/ui/account/info_perfect";
        /**
         * The REGISTER_INFO paths below all share the /ui/account/register_ stem and differ only
         * in their suffix.
         */
        public static final String REGISTER_EMAIL_ACTIVITY = "/ui/account/register_email";
        public static final String REGISTER_INFO_SEXAGE_ACTIVITY = "/ui/account/register_info_agesex";
        public static final String REGISTER_INFO_HEADPICNAME_ACTIVITY = "/ui/account/register_info_headpicname";
        public static final String REGISTER_INFO_WEIGHT_ACTIVITY = "/ui/account/register_info_weight";
        public static final String REGISTER_INFO_HEIGHT_ACTIVITY = "/ui/account/register_info_height";
        public static final String REGISTER_INFO_LOCATION_ACTIVITY = "/ui/account/register_info_location";
        /**
         * The main screen path sits in the account group rather than in a group of its own.
         */
        public static final String MAIN_ACTIVITY = "/ui/account/main";

        //===========个人信息模块============
        public static final String PERSON_INFO_SETTING_SCTIVTITY = "/ui/account/person_info_setting";
        /**
         * The group prefix is not uniform in this section: TARGET_SETTING sits under /ui/account,
         * while ALARM and most device screens sit under /ui/device.
         */
        public static final String TARGET_SETTING_ACTIVITY = "/ui/account/target_setting";
        public static final String ALARM_ACTIVITY = "/ui/device/alarm";
        public static final String REMINDERS_ACTIVITY = "/ui/device/reminder";
        /**
         * Distinct from REMINDERS_ADD_ACTIVITY below: this one is /ui/account/add_reminder and
         * that one is /ui/device/reminder_add, so the two constants name different routes.
         */
        public static final String REMINDER_ADD_ACTIVITY = "/ui/account/add_reminder";
        public static final String NOTIFICATION_ACTIVITY = "/ui/device/notification";
        public static final String NOTIFICATION_SELECT_ACTIVITY = "/ui/account/notification_select";
        public static final String ALARM_ACTIVITY_EDIT = "/ui/device/alarm_edit";
        public static final String UPDATE_RESOURCES_ACTIVITY = "/ui/device/update_resources";
        public static final String WATCH_FACE_ACTIVITY = "/ui/device/watchface";
        public static final String BACK_LIGHT_MODE_ACTIVITY = "/ui/account/backlight_mode";
        public static final String DEVICE_SETTINGS_ACTIVITY = "/ui/device/device_settings";
        public static final String OTA_ACTIVITY = "/ui/device/ota";
        /**
         * See REMINDER_ADD_ACTIVITY above; the near-identical names hold different strings.
         */
        public static final String REMINDERS_ADD_ACTIVITY = "/ui/device/reminder_add";
        public static final String DISTURB_ACTIVITY = "/ui/device/disturb";
        public static final String REMINDERS_HISTORY_ACTIVITY = "/ui/device/reminder_history";
        /**
         * A two-segment path, unlike the three-segment device and account paths around it.
         */
        public static final String CALENDAR_ACTIVITY = "/ui/calendar";
        public static final String CAMERA_ACTIVITY = "/ui/device/camera";
        public static final String ALTER_PHONE = "/ui/account/alter_phone";
        public static final String ALTER_PASSWORD = "/ui/account/alter_password";
        public static final String FEEDBACK_ACTIVITY = "/ui/account/feedback_activity";
        public static final String BIND_THIRD_PARTY = "/ui/account/bind_third_party";

        //===========首页模块============
        public static final String GUIDE_ACTIVITY = "/ui/guide";
        /**
         * Home section paths use two segments, /ui/<name>, and their last segments match the
         * HEART_ and BLOOD_ entries in PresenterPath.
         */
        public static final String HEART_MEASURE_ACTIVITY = "/ui/heart_measure";
        public static final String HEART_DETAILS_ACTIVITY = "/ui/heart_details";
        public static final String BLOOD_DETAILS_ACTIVITY = "/ui/blood_details";
        public static final String BLOOD_PRESSURE_MEASURE_ACTIVITY = "/ui/blood_pressure_measure";

        public static final String STATISTIC_ACTIVITY = "/ui/statistic";


        //========消息模块=========
        public static final String MESSAGE_LIST_ACTICITY = "/ui/personal/message_list";
        /**
         * Message and profile screens sit under /ui/personal.
         */
        public static final String MESSAGE_DETAIL_ACTIVITY = "/ui/personal/message_detail";
        public static final String USER_PROFILE_ACTIVITY = "/ui/personal/user_profile";

        //============运动详情模块==================
        public static final String RUN_DETAIL_ACTIVITY = "/ui/label/run_detail";
        /**
         * Web variant of the run detail path, told apart by the _web suffix.
         */
        public static final String RUN_DETAIL_WEB_ACTIVITY = "/ui/label/run_detail_web";

        //============好友模块===================
        public static final String FRIEND_SEARCH_ACTIVITY = "/ui/friend_search";
        /**
         * Its last segment matches PresenterPath.IMAGE_CROP, pairing screen and presenter by name.
         */
        public static final String IMAGE_CROP_ACTIVITY = "/ui/image_crop";
        public static final String WORLD_RANK_ACTIVITY = "/ui/world_rank";
    }

    /**
     * Every value in this class starts with /presenter/ followed by exactly one segment.
     */
    public static class PresenterPath {
        //==============登陆注册模块==========
        public static final String LOGIN = "/presenter/login";
        public static final String FORGETPASSWORD = "/presenter/forgetpassword";
        public static final String IMAGE_CROP ="/presenter/image_crop";
        public static final String INFO_PREFECT ="/presenter/info_perfect";
        /**
         * Holds the same string as BIND_THRIDPARTY below, so both constants name one route.
         */
        public static final String SAVE_INFO ="/presenter/bind_thridparty";
        public static final String REGISTER = "/presenter/register";


        //==============个人信息模块===========
        public static final String PERSONINFOSET="/presenter/person_info_set";
        public static final String ACCOUNT_INFO="/presenter/account_info";
        public static final String DEVICE_MAIN="/presenter/device_main";
        public static final String DEVICE_ALARM="/presenter/device_alarm";
        public static final String DEVICE_ALARM_EDIT="/presenter/device_alarm_edit";
        public static final String DEVICE_REMINDER="/presenter/device_reminder";
        public static final String DEVICE_REMINDER_ADD="/presenter/device_reminder_add";
        public static final String DEVICE_SETTING="/presenter/device_setting";
        public static final String DEVICE_REMINDER_HISTORY="/presenter/device_reminder_history";//提醒历史记录
        public static final String CALENDAR="/presenter/calendar";
        public static final String ALTER_PHONE="/presenter/alter_phone";
        public static final String ALTER_PASSWORD="/presenter/alter_password";
        public static final String FEEDBACK="/presenter/feedback";
        /**
         * Same value as SAVE_INFO; either constant resolves to this path.
         */
        public static final String BIND_THRIDPARTY ="/presenter/bind_thridparty";


        //============首页模块=====================
        public static final String HEART_MEASURE ="/presenter/heart_measure";
        public static final String HEART_DETAILS ="/presenter/heart_details";
        public static final String BLOOD_DETAILS ="/presenter/blood_details";
        public static final String BLOOD_PRESSURE_MEASURE ="/presenter/blood_pressure_measure";

        //===============好友模块=====================
        public static final String FRIEND_SEARCH ="/presenter/friend_search";
        public static final String FRIEND_LIST="/presenter/friend_list";
        public static final String RANK_LIST="/presenter/rank_list";
        public static final String RANK_MONTH_LIST="/presenter/rank_month_list";
        public static final String RANKFRAGMENT="/presenter/rankfragment";
        /**
         * Three world-rank paths, one per suffix _day, _week and _month, while UIPath holds a
         * single WORLD_RANK_ACTIVITY.
         */
        public static final String WORLDRANK_DAY="/presenter/worldrank_day";
        public static final String WORLDRANK_WEEK="/presenter/worldrank_week";
        public static final String WORLDRANK_MONTH="/presenter/worldrank_month";
    }

    /**
     * Its single entry uses a first segment of its own, /permission, which is neither ui nor
     * presenter.
     */
    public static class ModulePath {
        //============ 权限管理 ===================
        public static final String PERMISSON_MANGER = "/permission/PermissonManger";


    }

    /**
     * Argument key names rather than paths: plain strings with no leading slash.
     */
    public static class RouteKey {
        //======== 登陆注册页面====================
        public static final String INFO_USER_ID = "INFO_USER_ID";
        public static final String INFO_TYPE = "INFO_TYPE";
        /**
         * Unlike the other INFO_ keys, whose values equal their constant names, this value is
         * isRegisting.
         */
        public static final String INFO_IS_REGISTING = "isRegisting";
        public static final String INFO_URL = "INFO_URL";

        //======= 跑步详情页面 ================
        public static final String LABEL_LABELID = "labelId";
        public static final String LABEL_CALORIE = "calorie";
        public static final String LABEL_DISTANCE = "distance";
        public static final String LABEL_START_TIME = "startTime";
        public static final String LABEL_DURATION= "duration";
        /**
         * LABEL_ keys use camelCase values; the three constants ending in _URL hold names ending
         * in Url.
         */
        public static final String LABEL_MAP_URL= "mapUrl";
        public static final String LABEL_HEARTRATE_URL= "heartRateUrl";
        public static final String LABEL_MINUTES_URL= "minutesUrl";
        public static final String LABEL_MODE = "mode";
        public static final String REMINDERS_MODEL = "remindersModel";//提醒model


    }

}
