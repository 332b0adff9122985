// Stands in for TUIKit (Tencent IM UI kit): the custom message data version.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    public static final int version = 4;
}
