/*
 * Hosts the app's four-tab home screen, but only once a server version check shows the installed
 * build is current; otherwise it just reveals an update panel. When current, initData reads the
 * banner and recommendation data passed in the launching Intent, builds the tab bar and fragment
 * pager, and, if permissions are already granted, takes one AMap location fix. That fix is posted
 * over EventBus, uploaded and saved in the user info. Separately, onStart asks once per instance
 * about notifications, then registers the JPush ID with the server, and upImei reports the device
 * OAID.
 */
package uni.tanmoApp;

import android.Manifest;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.ActivitiesFiles;
import android.bignerdranch.tanmoapi.model.InsertLocation;
import android.bignerdranch.tanmoapi.model.SameCityRecommend;
import android.bignerdranch.tanmoapi.model.UpImei;
import android.bignerdranch.tanmoapi.model.UpdateUserRegId;
import android.bignerdranch.tanmoapi.model.VersionLatest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import org.greenrobot.eventbus.EventBus;

import uni.tanmoApp.components.ActivityResultPopup;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.fragment.ChatFragment;
import uni.tanmoApp.fragment.HomeFragment;
import uni.tanmoApp.fragment.MeFragment;
import uni.tanmoApp.fragment.NewsFragment;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.HomeDataHelp;
import uni.tanmoApp.util.JumpCallBack;
import uni.tanmoApp.util.JumpParam;
import uni.tanmoApp.util.QMUIFragmentPagerAdapter;
import uni.tanmoApp.util.Utils;

public class HomeActivity extends BaseActivity {
    private static final String TAG = "HomeActivity";
    QMUIViewPager mViewPager;
    QMUITabSegment mTabSegment;
    SameCityRecommend.resData mRecommData;
    ActivitiesFiles.resData mActivitiesData;
    private AMapLocation location;
    /**
     * Static entry point that hands the jump entirely to HomeDataHelp, so callers can reach the
     * home screen without knowing how it is launched.
     */
    public static void jumpActivity(final JumpParam jumpParam, final JumpCallBack callBack) {
        HomeDataHelp.jumpActivity(jumpParam, callBack);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getWindow().setNavigationBarColor(Color.parseColor("#00ffffff"));
        View isVersionPanel=findViewById(R.id.is_version);
        VersionLatest versionLatest=new VersionLatest();
        versionLatest.type="android";
        // The whole home UI hangs on this asynchronous reply: initData runs only when the latest
        // server version is not newer than the installed one, so an outdated build never gets
        // tabs, pager or location.
        getApiIndex().versionLatest(versionLatest,new Http.apiCallback() {
            @Override
            public void onSuccess(String res1) {
                VersionLatest.res currentData = new Gson().fromJson(res1, VersionLatest.res.class);
                String latestVersionName=currentData.data.name;
                String cVersionName=QMUIPackageHelper.getAppVersion(getContext());
                // The dotted parts are compared one by one as numbers, so each part must hold
                // digits only, or parseInt throws. Equal values count as up to date.
                if (compareVersionName(latestVersionName, cVersionName) > 0){
                    isVersionPanel.setVisibility(View.VISIBLE);
                }else {
                    isVersionPanel.setVisibility(View.GONE);
                    initData();
                }
            }
        });


    }

    /**
     * Returns 1 when a is newer, -1 when older and 0 when equal. A missing part counts as 0, so
     * "1.2" vs "1.2.0" gives 0. For "1.2" vs "1.10", the first parts match and then 2 < 10 yields
     * -1.
     */
    private static int compareVersionName(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) {
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    private void initData() {
        mViewPager=findViewById(R.id.pager);
        mTabSegment=findViewById(R.id.tabs);
        // Both extras are cast straight to their model types and stored; they are later handed to
        // HomeFragment at pager position 0.
        mActivitiesData= (ActivitiesFiles.resData) getIntent().getSerializableExtra("home_banner_data");
        mRecommData= (SameCityRecommend.resData) getIntent().getSerializableExtra("home_recomm_data");
        // Only the first matching entry is shown as a popup; an empty list shows nothing.
        if (mActivitiesData.matchingRespVOS!=null && mActivitiesData.matchingRespVOS.size()>0){
            ActivityResultPopup.showPopup(HomeActivity.this,mActivitiesData.matchingRespVOS.get(0));
        }
        // The listener must exist before initPermission runs, because initLocation attaches
        // whatever this field holds when the client is first created.
        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (null != loc) {
                    //解析定位结果
                    try {
                        // Stopping on the first callback makes each startLocation give a single
                        // fix, even though the options ask for continuous updates every 2000 ms.
                        stopLocation();
                        if (loc.getErrorCode() == 0) {

                            location=loc;
                            // Subscribers keyed on "update_address_info" get the city name; the
                            // coordinates are then uploaded and the full fix is stored as JSON on
                            // the user info.
                            EventBus.getDefault().post(MessageWrap.getInstance("update_address_info",location.getCity()));
                            doWhenLocationSucess();
                            getmTMUserInfo().setLocation(new Gson().toJson(loc));
                        } else {
                            //定位失败
                            Log.e("AmapError","location Error, ErrCode:"
                                    + loc.getErrorCode() + ", errInfo:"
                                    + loc.getErrorInfo());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        };
        initPermission();
        initTabs();
        initPagers();
        FileUtil.initPath();
        upImei();
    }

    /**
     * Guards onStart so the notification prompt and JPush registration happen once per activity
     * instance, not on every return to the foreground; checkoutNotifyEnabled sets it.
     */
    private boolean isAleadyCheckoutNotify=false;
    @Override
    protected void onStart() {
        super.onStart();
        if (!isAleadyCheckoutNotify){
            //检测是否打开了通知
            checkoutNotifyEnabled(new NotifyCallback() {
                @Override
                public void onSuccess() {
                    // JPush is initialised here, so the registration ID is only read after the
                    // notification check has passed or been dismissed.
                    JPushInterface.init(getApplicationContext());
                    String rid = JPushInterface.getRegistrationID(getApplicationContext());
                    // An empty registration ID is skipped, so nothing is sent to the server until
                    // JPush has produced one.
                    if (!rid.isEmpty()) {
                        UpdateUserRegId updateUserRegId = new UpdateUserRegId();
                        updateUserRegId.registrationId = rid;
                        getApiIndex().updateUserRegId(updateUserRegId, new Http.apiCallback() {
                            @Override
                            public void onSuccess(String res) {
                                Log.i(TAG, "极光ID注册成功" + rid);
                            }
                        });
                    }
                }
            });
        }


    }


    /**
     * If notifications are enabled, the callback runs at once. Otherwise a dialog offers two
     * choices: cancel still runs the callback, while confirm opens the app's system settings page
     * and does not run it, so JPush is not set up on that path.
     */
    private void checkoutNotifyEnabled(NotifyCallback notifyCallback) {
        isAleadyCheckoutNotify=true;
        if (!Utils.areNotificationsEnabled()){
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
            builder.setTitle("友情提示")
                    .setMessage("是否允许TanMo发送通知")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            notifyCallback.onSuccess();
                        }
                    }).addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    Intent intent = new Intent();
                    // NEW_TASK lets the settings screen start as its own task outside this
                    // activity's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(intent);
                    dialog.dismiss();
                }
            }).create(R.style.QMUI_Dialog).show();


            return;
        }
        notifyCallback.onSuccess();

    }

    /**
     * Callback run when the app may go ahead with push registration.
     */
    interface NotifyCallback{
        public void onSuccess();
    }

    /**
     * Location and storage permissions this screen cares about; initPermission reads them by
     * index.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    /**
     * On API 23 and above, location starts only if entries 0, 2 and 3 (storage write, coarse
     * location, extra location commands) are all already granted. No request is made here, and
     * below API 23 location is not started at all.
     */
    private void initPermission(){
        if(Build.VERSION.SDK_INT>=23){
            int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
            int locatePermission = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            int commandsPermission = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[3]);
            if(writePermission == PackageManager.PERMISSION_GRANTED&&locatePermission == PackageManager.PERMISSION_GRANTED&&commandsPermission == PackageManager.PERMISSION_GRANTED){
                startLocation();
            }
        }
    }


    private AMapLocationListener mAMapLocationListener;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private AMapLocationClient locationClient = null;
    /**
     * 开始定位。
     */
    public void startLocation(){
        // initLocation creates the client only once, so repeated calls reuse the same client and
        // listener.
        initLocation();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();

    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        if(null == locationClient){
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位参数
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(mAMapLocationListener);
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Sets high-accuracy mode with network first rather than GPS, a 30 s request timeout,
        // address lookup, Wi-Fi scanning and mock locations allowed.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // This is a static setter, so the HTTP protocol choice applies to every AMap location
        // client in the process, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setMockEnable(true);//可选，设置是否允许模拟位置
        return mOption;
    }

    /**
     * 停止定位
     */
    private void stopLocation(){
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The client is released and nulled so a later initLocation would build a fresh one
        // instead of touching a destroyed client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * The four tabs are added in the same order as the pager positions in initPagers: home,
     * messages, circle and me. All four share one selected icon and differ only in their
     * unselected icon and text.
     */
    private void initTabs() {
        QMUITabBuilder tabBuilder = mTabSegment.tabBuilder();
        // The builder is shared, so style set here carries into every tab built from it; each
        // build call only swaps the drawables and text.
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 12), QMUIDisplayHelper.sp2px(this, 13))
                .skinChangeWithTintColor(false)
                .setNormalColor(Color.parseColor("#999999"))
                .setSelectColor(Color.parseColor("#FF7580"))
                .setDynamicChangeIconColor(false);
        QMUITab home = tabBuilder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_index_no_select))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.home_icon_selected))
                .setText("首页")
                .build(this);
        QMUITab chat = tabBuilder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_chat_no_select))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.home_icon_selected))
                .setText("消息")
                .build(this);
        QMUITab activity = tabBuilder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_news_no_select))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.home_icon_selected))
                .setText("圈子")
                .build(this);
        QMUITab me = tabBuilder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_me_no_select))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.home_icon_selected))
                .setText("我的")
                .build(this);

        mTabSegment.addTab(home)
                .addTab(chat)
                .addTab(activity)
                .addTab(me);
    }

    private void initPagers() {
        // Positions 0 to 3 map to the home, chat, news and me fragments. Any position from 3 up
        // falls to the default branch, and getCount keeps it at 4 pages.
        QMUIFragmentPagerAdapter mAdapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        // Only the home fragment gets the banner and recommendation data read from
                        // the Intent.
                        return new HomeFragment(mRecommData,mActivitiesData);
                    case 1:
                        return new ChatFragment();
                    case 2:
                        return new NewsFragment();
                    default:
                        return new MeFragment();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }

        };
        mViewPager.setAdapter(mAdapter);
        // The false flag keeps the tabs built in initTabs rather than taking titles from the
        // adapter.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }




    /**
     * Expects location to be set by the listener first. The coordinates are sent as strings built
     * by concatenation, so 31.23 becomes "31.23".
     */
    private void doWhenLocationSucess(){
        InsertLocation insertLocation=new InsertLocation();
        insertLocation.latitude=location.getLatitude()+"";
        insertLocation.longitude=location.getLongitude()+"";
        getApiIndex().insertLocation(insertLocation, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                Log.i(TAG,"定位成功并上传到服务器");
            }
        });


    }

    private void upImei() {
        try {
            DeviceID.getOAID();
            // The OAID arrives asynchronously and is sent in the imei field. A failure is only
            // logged, and any exception thrown while starting the lookup is caught and printed.
            DeviceID.getOAID(this, new IGetter() {
                @Override
                public void onOAIDGetComplete(String result) {
                    UpImei upImei=new UpImei();
                    upImei.imei=result;
                    getApiIndex().upImei(upImei);
                }

                @Override
                public void onOAIDGetError(Throwable error) {
                    Log.e(TAG,"=====================获取失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
