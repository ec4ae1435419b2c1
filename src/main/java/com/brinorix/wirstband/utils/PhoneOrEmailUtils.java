package com.brinorix.wirstband.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Tells an e-mail address from a mobile number, so the account can be sent as "email" or
 * "mobile". Anything else is neither.
 */
public class PhoneOrEmailUtils {

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9]([\\w\\._]*[a-zA-Z0-9]+)?@[A-Za-z0-9-_]+(\\.[A-Za-z0-9-_]+)*\\.([A-Za-z]{2,4})");

    /**
     * 11 digits starting with a mainland mobile prefix (13x, 15x, 18x, 145, 147, 170, 176-178,
     * 197).
     */
    private static final Pattern PHONE =
            Pattern.compile("^((1[3,5,8][0-9])|(14[5,7])|(17[0,6,7,8])|(19[7]))\\d{8}$");

    public static boolean isEmail(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return EMAIL.matcher(str).matches();
    }

    public static boolean isPhone(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return PHONE.matcher(str).matches();
    }
}
