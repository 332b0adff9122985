/*
 * Declares one static method, UserInfoActivity, which takes a Context.
 */
package android.bignerdranch.tanmoapi;

import android.content.Context;

public class Jump {
    public static void UserInfoActivity(Context mContext){
    }
}
