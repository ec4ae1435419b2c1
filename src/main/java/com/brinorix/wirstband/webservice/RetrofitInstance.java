/*
 * Holds one shared Retrofit client whose base address comes from a system property, falling back
 * to the built-in server. init must run before getRetrofit, which otherwise returns null, and it
 * also fills RUN_DETAILS_WEB_URL_PREFIX from the same base.
 */
package com.brinorix.wirstband.webservice;

import com.brinorix.wirstband.utils.NetWorkUtil;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstance {
    /**
     * 服务器IP缀
     */
    private static final String IP = "http://api.wristband.example/";
    private static final String TEST_IP = "http://203.0.113.10:8080/";

    /**
     * 图片服务器
     */
    public static final String PIC_URL_PREFIX = "http://images.wristband.example/";

    /**
     * 详情跳转使用; init() puts it on the base URL
     */
    public static String RUN_DETAILS_WEB_URL_PREFIX;

    /**
     * Retrofit实例
     */
    private static Retrofit instance;

    /**
     * Returns whatever the last init built; each init replaces the instance.
     */
    public static Retrofit getRetrofit(){
        return instance;
    }

    /**
     * 此方法保证在调用此类之前，优先初始化
     */
    public static void init(){
        // The base must end with a slash, since the page path is appended directly, and Retrofit
        // also rejects base URLs whose path lacks a trailing slash.
        RUN_DETAILS_WEB_URL_PREFIX = System.getProperty("wristband.api.url", IP) + "bandbizapp/view/run/runmap.html?";
        //创建OKHttpClient构建者
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // TLS socket factory and hostname verification for calls through this client come from
        // NetWorkUtil.
        builder.sslSocketFactory(NetWorkUtil.getSSLSocketFactory());
        builder.hostnameVerifier(NetWorkUtil.getHostnameVerifier());
        //解析字符粗
        instance = new Retrofit.Builder()
                .client(builder.build())
                // the system property "wristband.api.url", when set, names another server
                .baseUrl(System.getProperty("wristband.api.url", IP))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
