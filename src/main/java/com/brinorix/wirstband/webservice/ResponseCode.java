/*
 * Maps server result codes, held as strings, to Android string resource IDs for localized
 * messages. Each constant pairs one code with one resource; the static getMsg scans values() in
 * declaration order and resolves the resource of the first constant whose code text equals the one
 * given.
 */
package com.brinorix.wirstband.webservice;

import android.content.Context;

import com.brinorix.wirstband.R;

/**
 * 错误码定义
 */
public enum ResponseCode {
    /**
     * The one constant not named as an error; matching is by exact text, so only the string "1000"
     * selects it.
     */
    SUCCESS("1000", R.string.code_1000),/* 成功 */
    /**
     * 9999 and 0000 point at the same error_0000 resource, so both show the same message.
     */
    ERROR9999("9999", R.string.error_0000),/* 未知网络错误 */
    ERROR0000("0000", R.string.error_0000),/* 未知错误 */
    /**
     * Leading zeros count: getMsg(context, "1") matches nothing, while "0001" resolves to this
     * entry.
     */
    ERROR0001("0001", R.string.error_0001),/* 参数有误 */
    ERROR0002("0002", R.string.error_0002),/* 无接口权限 */
    ERROR0003("0003", R.string.error_0003),/* 鉴权失败，必须登录或登录超时 */
    ERROR0004("0004", R.string.error_0004),/* 账户已登出 */
    ERROR1001("1001", R.string.error_1001),/* 无效的Token */
    ERROR1002("1002", R.string.error_1002),/* 当前账号已经注册 */
    ERROR1003("1003", R.string.error_1003),/* 注册失败 */
    ERROR1004("1004", R.string.error_1004),/* 无此账号 */
    ERROR1005("1005", R.string.error_1005),/* 该手机号未校验，请先进行手机号校验 */
    ERROR1007("1007", R.string.error_1007),/* 登录用户不存在 */
    ERROR1009("1009", R.string.error_1009),/* 验证码不正确 */
    ERROR1010("1010", R.string.error_1010),/* 验证码服务错误 */
    ERROR1011("1011", R.string.error_1011),/* 账户已存在 */
    ERROR1012("1012", R.string.error_1012),/* 手机号未注册 */
    ERROR1013("1013", R.string.error_1013),/* 用户名或密码错误 */
    ERROR1014("1014", R.string.error_1014),/* 已绑定 */
    ERROR1015("1015", R.string.error_1015),/* 手表位置不存在 */
    ERROR1017("1017", R.string.error_1017),/* 亲情号码绑定已达到上限 */
    ERROR1018("1018", R.string.error_1018),/* 原密码有误 */
    ERROR1020("1020", R.string.error_1020),/* 短信告警号码绑定已达到上限 */
    ERROR1021("1021", R.string.error_1021),/* 被监护对象上报手机号没绑定监护对象设备 */
    ERROR1022("1022", R.string.error_1022),/* 当前绑定的被监护设备为离线状态 */
    ERROR1023("1023", R.string.error_1023),/* 当前绑定关系未审批 */
    ERROR1024("1024", R.string.error_1024),/* 手表已被解绑，请用家长手机重新扫描绑定 */
    ERROR1025("1025", R.string.error_1025),/* 此号码已绑定监护对象 */
    ERROR1026("1026", R.string.error_1026),/* 此用户已添加 */
    ERROR1027("1027", R.string.error_1027),/* 此手表已被设置为授权码 */
    ERROR1028("1028", R.string.error_1028),/* 没有授权码 */
    ERROR1029("1029", R.string.error_1029),/* 此手表不是授权码 */
    ERROR1030("1030", R.string.error_1030),/* 支付宝密钥未配置 */
    ERROR1031("1031", R.string.error_1031),/* 解除绑定失败 */
    ERROR1033("1033", R.string.error_1033),
    ERROR1034("1034", R.string.error_1034),/* 更新用户信息失败 */
    ERROR1035("1035", R.string.error_1035),/* 家长APP版本过低，不支持该功能 */
    ERROR1036("1036", R.string.error_1036),/* 此验证码已被使用 */
    ERROR1037("1037", R.string.error_1037),/* 此应用版本不允许注册 */
    ERROR1038("1038", R.string.error_1038),/* 对应的用户APP尚未安装,请提醒用户安装APP */
    ERROR1039("1039", R.string.error_1039),/* 对应的用户APP没有设置推送token,请提醒用户使用APP */
    ERROR1040("1040", R.string.error_1040),/* 急救电话不存在 */
    ERROR1041("1041", R.string.error_1041),/* 绑定非苹果手表 */
    ERROR1042("1042", R.string.error_1042),/* 绑定正在进行中，不允许绑定 */
    ERROR1043("1043", R.string.error_1043),/* 屏蔽名存在 */
    ERROR1044("1044", R.string.error_1044),/* 屏蔽号码不存在 */
    ERROR1045("1045", R.string.error_1045),/* APP版本过低 */
    ERROR1046("1046", R.string.error_1046),/* 版本更新失败 */
    ERROR1047("1047", R.string.error_1047),/* 信息有误 */
    ERROR1048("1048", R.string.error_1048),/* 绑定关系已存在 */
    ERROR2001("2001", R.string.error_2001),/* 短信未到发送时间 */
    ERROR2002("2002", R.string.error_2002),/* 短信长度不足最短要求 */
    ERROR2003("2003", R.string.error_2003),/* 短信已发过 */
    ERROR2004("2004", R.string.error_2004),/* 闹钟未到发送时间 */
    ERROR2005("2005", R.string.error_2005),/* 闹钟已发过 */
    ERROR2006("2006", R.string.error_2006),/* 记忆备忘未到发送时间 */
    ERROR2007("2007", R.string.error_2007),/* 记忆备忘已发过 */
    ERROR2008("2008", R.string.error_2008),/* 呼叫不存在 */
    ERROR2009("2009", R.string.error_2009),
    ERROR2010("2010", R.string.error_2010),/* 呼叫用户未设置推送token */
    ERROR2011("2011", R.string.error_2011),
    ERROR3000("3000", R.string.error_3000),
    ERROR3002("3002", R.string.error_3002),/* 该用户不存在 */
    ERROR3003("3003", R.string.error_3003),/* 免打扰时间格式有误。正确格式为 */
    ERROR3004("3004", R.string.error_3004),/* 好友关系不存在。 */
    ERROR3005("3005", R.string.error_3005),/* 好友昵称存在。 */
    ERROR3006("3006", R.string.error_3006),/* 好友号码存在。 */
    ERROR3007("3007", R.string.error_3007),/* 好友不存在。 */
    ERROR3008("3008", R.string.error_3008),
    ERROR3009("3009", R.string.error_3009),/* 好友关系已存在。 */
    ERROR4001("4001", R.string.error_4001),/* 记忆版本已存在 */
    ERROR4002("4002", R.string.error_4002),/* 已达上限 */
    ERROR4003("4003", R.string.error_4003),/* 记忆版本不存在 */
    ERROR8000("8000", R.string.error_8000),/* 版本信息已存在 */
    ERROR8001("8001", R.string.error_8001),/* 版本信息已存在已存在 */
    ERROR8002("8002", R.string.error_8002),/* 版本信息已存在不存在 */
    /**
     * The only five-digit code, backed by a sync-timeout resource instead of an error_ one.
     */
    ERROR10000("10000", R.string.sync_timeout),/* 同步超时 */
    /**
     * Sits after 10000 out of numeric order; since codes are matched as text, position only
     * changes when it is reached in the scan.
     */
    ERROR1049("1049", R.string.code_error),
    ;
    /**
     * Compared with String.equals, never parsed as a number.
     */
    private String code;
    /**
     * An Android resource ID, not message text.
     */
    private int msgResources;

    /**
     * No setters exist, so a constant's code and resource never change after construction.
     */
    ResponseCode(String value, int msg) {
        this.code = value;
        this.msgResources = msg;
    }

    /**
     * 获取错误码
     */
    public String getCode() {
        return code;
    }

    /**
     * 获取国际化字符串
     */
    public int getMsg() {
        // Returns the raw ID; the static overload with a Context turns it into text.
        return msgResources;
    }

    /**
     * 获取国际化字符串
     *
     * @param code 数字代码
     */
    public static String getMsg(Context context, String code) {
        // Stays null when nothing matches, including a null code, or when the resource lookup
        // throws.
        String string = null;
        for (ResponseCode error : ResponseCode.values()) {
            if (error.getCode().equals(code)) {
                try {
                    // Any exception from the lookup, such as a missing resource, is printed and
                    // null comes back.
                    string = context.getResources().getString(error.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns at the first match, so at most one resource is looked up per call.
                return string;
            }
        }
        return string;
    }
}
