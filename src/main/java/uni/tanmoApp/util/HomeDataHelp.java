/*
 * Loads the data the home screen needs through three chained API calls, then starts HomeActivity.
 * The home page info is stored on BaseActivity's shared user info; the banner and recommendation
 * lists travel as Intent extras under the two keys below. Each request starts only from the
 * previous one's onSuccess, so they run strictly in order. Any error or server error calls
 * callBack.onError and stops the chain, and no activity is started.
 */
package uni.tanmoApp.util;

import android.bignerdranch.tanmoapi.BaseRes;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.ActivitiesFiles;
import android.bignerdranch.tanmoapi.model.HomePageInfo;
import android.bignerdranch.tanmoapi.model.SameCityRecommend;
import android.content.Intent;

import com.google.gson.Gson;

import uni.tanmoApp.HomeActivity;

public class HomeDataHelp {
    /**
     * Extra keys under which the banner and recommendation lists are put on the HomeActivity
     * intent.
     */
    public static final String HOME_BANNER_DATA="home_banner_data";
    public static final String HOME_RECOMM_DATA="home_recomm_data";

    /**
     * Entry point of the chain. callBack may be null, and every call site checks for it.
     */
    public static void jumpActivity(final JumpParam jumpParam,final JumpCallBack callBack){
        HomePageInfo hpi =new HomePageInfo();
        jumpParam.getApiIndex().getHomepageInfo(hpi, new Http.apiCallback() {
            @Override
            public void onSuccess(String result) {
                HomePageInfo.res hp =new Gson().fromJson(result,HomePageInfo.res.class);
                // Written to shared static state before the screen starts, so HomeActivity can
                // read the home page info without it being an intent extra.
                BaseActivity.mTMUserInfo.setHomePageInfo(hp.data);
                Intent intent = new Intent(jumpParam.getContext(), HomeActivity.class);
                // NEW_TASK with CLEAR_TASK finishes the existing task, so HomeActivity becomes the
                // only screen once it starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                initHomeBannerData(jumpParam,callBack,intent);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                if(callBack!=null)callBack.onError();
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);
                if(callBack!=null)callBack.onError();
            }
        });
    }
//初始化首页banner内容
    private static void initHomeBannerData(final JumpParam jumpParam,final JumpCallBack callBack,final Intent intent){
        ActivitiesFiles actiFiles = new ActivitiesFiles();
        jumpParam.getApiIndex().getTanmoActivitiesFiles(actiFiles, new Http.apiCallback() {
            @Override
            public void onSuccess(String result) {
                ActivitiesFiles.res actiData = new Gson().fromJson(result, ActivitiesFiles.res.class);
                // The same intent object is passed down the chain, so extras accumulate across the
                // requests.
                intent.putExtra(HOME_BANNER_DATA, actiData.data);
                initHomeRecommData(jumpParam,callBack,intent);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                if(callBack!=null)callBack.onError();
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);
                if(callBack!=null)callBack.onError();
            }
        });
    }
//初始化首页推荐内容
    private static void initHomeRecommData(final JumpParam jumpParam,final JumpCallBack callBack,final Intent intent){
        SameCityRecommend data = new SameCityRecommend();
        data.pageNum = 0;
        // Page 0 with size 1000 asks for the recommendations in one request.
        data.pageSize=1000;
        jumpParam.getApiIndex().getSameCityRecommend(data, new Http.apiCallback() {
            @Override
            public void onSuccess(String result) {
                SameCityRecommend.res recommUserData =new Gson().fromJson(result,SameCityRecommend.res.class);
                intent.putExtra(HOME_RECOMM_DATA, recommUserData.data);
                // onSuccess runs before startActivity, so a caller can dismiss its loading state
                // before the screen changes.
                if(callBack!=null)callBack.onSuccess();
                jumpParam.startActivity(intent);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                if(callBack!=null)callBack.onError();
            }

            @Override
            public void onServerError(BaseRes res) {
                super.onServerError(res);
                if(callBack!=null)callBack.onError();
            }
        });
    }
}
