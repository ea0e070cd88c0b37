/*
 * Shared constants: an image cache directory, base request and agreement URLs in two variants
 * each, a share descriptor, a debug switch and a log tag.
 */
package com.dranomex;

public interface Const {

    String Sys_Img_Path = "/sdcard/staging/cache/";
    String Base_RequestUrl = "http://203.0.113.10/appserver/";
    String Base_RequestUrl_ = "http://192.168.50.11/appserver/";
    String AgreementUrl = "http://203.0.113.10/";
    String AgreementUrl_ = "http://192.168.50.11/";


    String DESCRIPTOR = "com.umeng.share";
    boolean ISDEBUG = false;
    String TAG = "o2o";
}
