/*
 * Derives distance and calories from a step count using the stored device type and the stored
 * user's height and weight. When no device type is stored the M7 firmware ID is assumed, so
 * recomputation is the default. Distance is also recomputed for any device when the given distance
 * is negative, while calories are replaced only for M7. Height and weight fall back to 170 and 60
 * when no user is stored.
 */
package com.brinorix.wirstband.utils;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

public class DistanceUtil {

    /***
     * M7 设备或距离无效时，根据步数和身高计算距离
     */
    public static int calculateDistanceWithStep(int step, int distance){
        int deviceType = (int) SPrefUtil.get("SP_CONNECTED_DEVICE_TYPE", IDeviceManager.DeviceType.Joroto_M7.getFirmwareID());
        IDeviceManager.DeviceType type = IDeviceManager.DeviceType.getDeviceTypeFromID(deviceType);
        int calculateDistance = distance;
        int height = getHeight();
        if (type == IDeviceManager.DeviceType.Joroto_M7 || distance < 0) {
            calculateDistance = getDistanceWithStep(step, height);
        }
        LogUtil.d("yftest-DistanceUtil","calDistanceWithStep（"+" deviceType:"+type+" , height:"+height+"cm , serverDistance:"+distance+"m , step:"+step+"步 , result:"+calculateDistance+"m ）");
        return calculateDistance;
    }

    /**
     * Multiplies steps by step length and divides by 100 into the whole metres the log reports;
     * the tens digit decides rounding and the units digit is ignored. Example: 1008 steps at
     * height 170 (length 62) give 62496, tens digit 9, so +100 and 625; 62449 would give 624.
     */
    private static int getDistanceWithStep(int step, int height){
        int stepLength = getStepLegthWithHeight(height);
        int result = step * stepLength;
        if (result/10 % 10 >4){
            result += 100;
        }
        return result/100;
    }

    /***
     * 根据身高返回步长
     */
    private static int getStepLegthWithHeight(int height){
        // 身高限制在 50~190 之间，并向上取整到 10 的倍数
        int tempHei = height;
        if (tempHei < 50) {
            tempHei = 50;
        } else if (tempHei > 190) {
            tempHei = 190;
        } else if (tempHei % 10 != 0) {
            tempHei = (tempHei / 10 + 1) * 10;
        } else {
            tempHei = tempHei / 10 * 10;
        }
        // Example: 165 becomes 170 and returns 62; 171 becomes 180 and returns 66; anything under
        // 50 returns 20.
        switch (tempHei) {
            case 50:
                return 20;
            case 60:
                return 22;
            case 70:
                return 25;
            case 80:
                return 29;
            case 90:
                return 33;
            case 100:
                return 37;
            case 110:
                return 40;
            case 120:
                return 44;
            case 130:
                return 48;
            case 140:
                return 51;
            case 150:
                return 55;
            case 160:
                return 59;
            case 170:
                return 62;
            case 180:
                return 66;
            case 190:
                return 70;
            default:
                return 20;
        }
    }

    public static int getHeight(){
        int height = 170;
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            height = userBean.getStature();
            // A stored stature above 1000 is divided by 1000, so 170000 becomes 170; exactly 1000
            // is kept.
            if(height > 1000){
                height = height / 1000;
            }
        }
        return height;
    }

    /***
     * 返回当前体重
     */
    public static int getWeight(){
        int weight = 60;
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
           weight = userBean.getWeight();
            // Same rule as height: 60000 becomes 60.
            if(weight > 1000){
                weight = weight / 1000;
            }
        }
        return weight;
    }

    /***
     * M7 设备根据步数计算卡路里
     */
    public static int calculateCalorieWithStep(int step, int calorie){
        int caculateCalorie = calorie;
        int deviceType = (int) SPrefUtil.get("SP_CONNECTED_DEVICE_TYPE", IDeviceManager.DeviceType.Joroto_M7.getFirmwareID());
        IDeviceManager.DeviceType type = IDeviceManager.DeviceType.getDeviceTypeFromID(deviceType);
        // Height and weight are read for every device type, but outside M7 they only feed the log
        // line.
        int height = getHeight();
        int weight = getWeight();
        if (type == IDeviceManager.DeviceType.Joroto_M7) {
            caculateCalorie = getCalorieWithSteps(step, height, weight);
        }
        LogUtil.d("yftest-DistanceUtil","calCalorieWithStep（"+" deviceType:"+type+" , height:"+height+"cm , weight:"+weight+"kg , serverCalorie:"+calorie+"cal , step:"+step+"步 , result:"+caculateCalorie+"cal ）");
        return caculateCalorie;
    }
    /*
    * 按照步数，身高，体重，相乘，最后得出卡路里
    * */
    private static int getCalorieWithSteps(int steps, int hei, int wei){
        int distance = getDistanceWithStep(steps,hei);
        // Example: weight 61 and distance 623 give 228018; last digit 8 rounds up to 228028, and
        // dividing by 10 gives 22802.
        int content = wei * 6 * distance;
        if (content % 10 > 4){
            content += 10;
        }
        //再次去单位
        content = content / 10;
        return content;
    }
}
