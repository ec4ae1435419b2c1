package com.brinorix.wirstband.loginregister.thirdlogin;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/**
 * Hands out one sign-in service per type and remembers the one last asked for, so logout can
 * end that session.
 */
public class ThirdLoginFactory {

    /**
     * openType is the value sent to the server's open login for that service.
     */
    public enum ThirdLoginType {
        QQ("qq"),
        WX("wechat"),
        WEIBO("weibo"),
        FACEBOOK("facebook"),
        GOOGLE("google");

        private final String openType;

        ThirdLoginType(String openType) {
            this.openType = openType;
        }

        public String getOpenType() {
            return openType;
        }
    }

    private final Map<ThirdLoginType, IThirdPartyLogin> mLogins = new EnumMap<>(ThirdLoginType.class);
    private IThirdPartyLogin mCurLogin;

    private ThirdLoginFactory() {
    }

    public static ThirdLoginFactory getInstance() {
        return Singleton.mInstance;
    }

    private static class Singleton {
        private static ThirdLoginFactory mInstance = new ThirdLoginFactory();
    }

    public synchronized IThirdPartyLogin getLoginImpl(Context context, ThirdLoginType type) {
        IThirdPartyLogin login = mLogins.get(type);
        if (login == null) {
            login = type == ThirdLoginType.WX
                    ? new WXLogin(context.getApplicationContext())
                    : new StandInLogin();
            mLogins.put(type, login);
        }
        mCurLogin = login;
        return login;
    }

    /**
     * Null until a service has been asked for.
     */
    public synchronized IThirdPartyLogin getCurLoginImpl() {
        return mCurLogin;
    }
}
