/*
 * Lets the host screen supply what the navigation helpers need: a context, API access, activity
 * launching, user info and loading controls. HomeDataHelp calls getApiIndex, getContext and
 * startActivity.
 */
package uni.tanmoApp.util;

import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Context;
import android.content.Intent;

public interface JumpParam{
    public void startActivity(Intent intent);

    public void startActivityForResult(Intent intent, int requestCode);

   public Context getContext();

   public UserInfo getmTMUserInfo();

   public ApiIndex getApiIndex();

   public void showLoading();

    public void dismissLoading();
}
