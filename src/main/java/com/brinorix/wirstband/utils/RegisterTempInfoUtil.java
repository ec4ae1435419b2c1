/*
 * Holds the registration form's answers in the private SharedPreferences file named by SP_NAME,
 * one key per field, until getInitUserInfo copies them onto the user bean stored through
 * SPrefUtil. Each setter opens the file, writes one key and commits synchronously, ignoring the
 * returned success flag. Getters supply defaults for keys never written; clearTempUserInfo empties
 * the file, after which every getter falls back to its default.
 */
package com.brinorix.wirstband.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

import java.io.File;

public class RegisterTempInfoUtil {

    /**
     * Every key below lives in this one file, so clearTempUserInfo removes them all together.
     */
    public static final String SP_NAME = "sp_name_register";

    public static final String KEY_PROVINCE = "key_province";
    public static final String KEY_CITY = "key_city";

    public static final String KEY_GENDER = "key_gender";

    /**
     * KEY_FT and KEY_LB hold ints that getInitUserInfo copies into the bean's stature and weight
     * units; both read 0 when unset.
     */
    public static final String KEY_FT = "key_ft";
    public static final String KEY_LB = "key_lb";

    public static final String KEY_BIRTH = "key_birth";
    /**
     * Height and weight are written with putInt and read with getInt, so they must be stored
     * through setStature and setWeight, not as strings.
     */
    public static final String KEY_HEIGHT = "key_height";
    public static final String KEY_WEIGHT = "key_weight";

    public static final String KEY_NICK_NAME = "key_nick_name";
    public static final String KEY_HEADPIC = "key_headpic";

    /**
     * 获取SP 中用户信息，初始化 UserBean 对象
     */
    public static UserBean getInitUserInfo(Context context){
        // Needs a stored SP_USER_BEAN. A missing bean throws NullPointerException; a missing head
        // picture path leaves the bean's picture as it was. Fields never set
        // here take the getter defaults and overwrite what the bean held.
        UserBean mUserBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        // Unset fields arrive as these defaults: gender "1", birth "1990", height 170, weight 60,
        // both units 0.
        mUserBean.setNickname(getNickName(context));
        mUserBean.setCity(getCity(context));
        mUserBean.setmProvince(getProvince(context));
        mUserBean.setSex(getGender(context));
        mUserBean.setWeight(getWeight(context));
        mUserBean.setStature(getStature(context));
        getWeight(context);
        // Reads the height again only for the log line; the bean already holds it.
        Log.d("thtest","xy ="+ getStature(context));
        mUserBean.setBirthday(getBirth(context));
        String headpic = getHeadpic(context);
        if (headpic != null) {
            mUserBean.setHeadPic(new File(headpic));
        }
        mUserBean.setStatureUnit(getFT(context));
        mUserBean.setWeightUnit(getLB(context));
        return mUserBean;
    }

    public static String getProvince(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Province and city getters are public, unlike the other getters here, which only
        // getInitUserInfo reads.
        return sp.getString(KEY_PROVINCE,"广东");
    }

    public static void setProvince(Context context, String mProvince){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_PROVINCE,mProvince);
        edit.commit();
    }

    public static String getCity(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        return sp.getString(KEY_CITY,"深圳");
    }

    public static void setCity(Context context, String mCity){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_CITY,mCity);
        edit.commit();
    }

    private static String getNickName(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        return sp.getString(KEY_NICK_NAME,"");
    }

    public static void setNickName(Context context, String nickName){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_NICK_NAME,nickName);
        edit.commit();
    }

    private static String getGender(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        return sp.getString(KEY_GENDER,"1");
    }

    public static void setGender(Context context, String gender){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_GENDER,gender);
        edit.commit();
    }

    private static int getFT(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        return sp.getInt(KEY_FT,0);
    }

    /**
     * The unit value is stored as given; getInitUserInfo passes it to setStatureUnit unchanged.
     */
    public static void setFT(Context context, int unit){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(KEY_FT,unit);
        edit.commit();
    }

    private static int getLB(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        return sp.getInt(KEY_LB,0);
    }

    public static void setLB(Context context, int unit){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(KEY_LB,unit);
        edit.commit();
    }

    private static String getBirth(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Birth is stored and defaulted as a String, here "1990".
        return sp.getString(KEY_BIRTH, String.valueOf(1990));
    }

    public static void setBirth(Context context, String birth){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_BIRTH,birth);
        edit.commit();
    }

    private static int getStature(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // The value is read twice, once for the log; both reads use the same default 170.
        int x = sp.getInt(KEY_HEIGHT,170);
        Log.d("thtest","x = "+x);

        return sp.getInt(KEY_HEIGHT,170);
    }

    public static void setStature(Context context, int height){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        Log.d("thtest","height = "+height);
        edit.putInt(KEY_HEIGHT, height);
        edit.commit();
    }

    private static int getWeight(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        return sp.getInt(KEY_WEIGHT,60);
    }

    /***
     * 设置 注册体重
     * @param weight （KG）
     */
    public static void setWeight(Context context, int weight){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Kilograms per the Javadoc; the value is stored as given, with no range check.
        edit.putInt(KEY_WEIGHT, weight );
        edit.commit();
    }

    /**
     * Stores the path string; getInitUserInfo turns it into a File without checking that the file
     * exists.
     */
    public static void setHeadpic(Context context, String headpic){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_HEADPIC, headpic);
        edit.commit();
    }

    private static String getHeadpic(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // Defaults to null, unlike the other string getters, so getInitUserInfo can tell a missing
        // picture from a stored path.
        return sp.getString(KEY_HEADPIC,null);
    }

    public static void clearTempUserInfo(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // clear() on the editor removes every key in this file before commit writes the change.
        edit.clear();
        edit.commit();
    }
}
