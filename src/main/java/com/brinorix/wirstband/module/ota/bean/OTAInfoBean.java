package com.brinorix.wirstband.module.ota.bean;

/**
 * The firmware offer in the result of /bandbiz/firmware/update/get.do, filled by Gson. A bean made
 * with the no-arg constructor has every field empty.
 */
public class OTAInfoBean {

    /**
     * Version text such as "M7.0.12"; OTAManager compares the part before the first dot and the
     * number after the last one.
     */
    private String firmwareVer;
    /**
     * Whether the app should prompt the user about this offer.
     */
    private boolean alert;
    /**
     * 1 forced, 2 optional, 3 optional with a "don't remind again" choice.
     */
    private int alterType;
    private String fullUrl;
    private String md5;

    public OTAInfoBean() {
    }

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public boolean isAlert() {
        return alert;
    }

    public int getAlterType() {
        return alterType;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public String toString() {
        return "OTAInfoBean{" +
                "firmwareVer='" + firmwareVer + '\'' +
                ", alert=" + alert +
                ", alterType=" + alterType +
                ", fullUrl='" + fullUrl + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
