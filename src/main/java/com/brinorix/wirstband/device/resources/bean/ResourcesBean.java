package com.brinorix.wirstband.device.resources.bean;

/**
 * The resource file offered by /bandbiz/font/update/get.do, or a feedback picture the server
 * took, filled by Gson: where to download it and the MD5 the downloaded file must match.
 */
public class ResourcesBean {

    private String fullUrl;
    private String md5;

    public String getFullUrl() {
        return fullUrl;
    }

    public String getMd5() {
        return md5;
    }
}
