/*
 * Holds the URL prefix used for static resources, as a single constant.
 */
package com.tencent.qcloud.tim.uikit.utils;

public class Constants {
    public static final String STATIC_PREFIX="http://oss.app-static.example/";
}
