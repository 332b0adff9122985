/*
 * Screen for composing and posting a dynamic with text, photos, a visibility choice and an
 * optional nearby address. Submitting with photos uploads them through fileBatchAudit first and
 * passes the returned paths to subForm; without photos the text must be non-blank. subForm posts
 * the dynamic, broadcasts refresh events and closes the screen. At start, a permission check leads
 * to a location fix (from a cached value or the location client), then a POI search fills mList.
 * isInitedLocation tells the address row whether that list is ready to hand to
 * SelectAddressActivity.
 */
package uni.tanmoApp;

import android.Manifest;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.CreateUserDynamic;
import android.bignerdranch.tanmoapi.model.FileBatchAudit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.study.xuan.xvolleyutil.model.FormFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.github.com.widget.PhotoContents;
import razerdp.github.com.widget.layoutmanager.NineGridLayoutManager;

import uni.tanmoApp.adapter.SelectPhotoAdapter;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.databinding.ActivitySendNewsBinding;
import uni.tanmoApp.util.newBaseActivity;

public class SendNewsActivity extends newBaseActivity<ActivitySendNewsBinding> implements View.OnClickListener {

    private View mBackText;//返回
    private TextView mTitle;//标题
    private PhotoContents mAllImgs;//所有已选择的图片
    private TextView mAddressShow;//位置展示
    private Button mSubBtn;//提交按钮
    private View mDisplayPerm;//设置可见权限
    private TextView mDisplayPermText;//展示文字
    private EditText mDynamicContent;//动态内容

    private static final String CURRENT_PAGE_TYPE = "current_page_type";
    /**
     * Read from the launching intent: 0 or 1 picks the title, the dynamicType sent, and which
     * refresh event is posted after success.
     */
    private int currentPageType = 0;

    private SelectPhotoAdapter mSelectPhotoAdapter;//gridview的适配器

    public static final int REQUEST_CODE_ADDRESS = 102;
    public static final int REQUEST_CODE_DISPLAY = 103;

    //展示权限
    private String mDisplayPermStr = "所有人可见";

    /**
     * Entry point for callers: the page type travels as an extra and is read back in onCreate,
     * defaulting to 0 when absent.
     */
    public static void jumpActivity(Context context, int currentPageType) {
        Intent intent = new Intent(context, SendNewsActivity.class);
        intent.putExtra(SendNewsActivity.CURRENT_PAGE_TYPE, currentPageType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(viewBinding.getRoot());
        mBackText = findViewById(R.id.back_icon);
        mDisplayPerm = findViewById(R.id.display_perm);
        mDisplayPermText = (TextView) findViewById(R.id.display_perm_text);
        mSelectAddressPart = findViewById(R.id.select_address_part);
        mTitle = (TextView) findViewById(R.id.title);
        mAllImgs = (PhotoContents) findViewById(R.id.all_imgs);
        mAddressShow = (TextView) findViewById(R.id.show_address);
        mSubBtn = (Button) findViewById(R.id.sub_btn);
        mDynamicContent = (EditText) findViewById(R.id.dynamic_content);
        // gson must exist before initPermission runs below, because startLocation uses it to parse
        // a cached location.
        gson = new Gson();
        currentPageType = this.getIntent().getIntExtra(this.CURRENT_PAGE_TYPE, 0);

        mBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendNewsActivity.this.finish();
            }
        });

        // Runs after currentPageType is read because the title depends on it, and must run before
        // any submit because the submit handler reads mSelectPhotoAdapter.
        initData();
        mDisplayPerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current label; the new label comes back through onActivityResult
                // under REQUEST_CODE_DISPLAY.
                DisplayPermissionsActivity.jumpActivity(SendNewsActivity.this, mDisplayPermStr, REQUEST_CODE_DISPLAY);
            }
        });

        //提交按钮
        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photos take the upload path; with no photos, only non-blank text allows a
                // text-only post.
                ArrayList<Photo> allPhoto = mSelectPhotoAdapter.getAllPhoto();
                if (allPhoto.size() > 0) {
                    showLoading();
                    List<FormFile> formFiles = new ArrayList<>();
                    for (int i = 0; i < allPhoto.size(); i++) {
                        Photo photo = allPhoto.get(i);
                        // Every photo becomes a multipart part under the same field name "files",
                        // in adapter order.
                        FormFile formFile = new FormFile("files", photo.name, photo.path, photo.type);
                        formFiles.add(formFile);
                    }

                    FileBatchAudit fileBatchAudit = new FileBatchAudit();

                    // Uploads all files in one request; the success body lists the stored paths,
                    // which become the dynamic's image list.
                    getApiIndex().fileBatchAudit(fileBatchAudit, formFiles, new Http.apiCallback() {
                        @Override
                        public void onSuccess(String res) {
                            FileBatchAudit.res Res = new Gson().fromJson(res, FileBatchAudit.res.class);
                            List<CreateUserDynamic.reqFileUrlList> imgs = new ArrayList<>();
                            for (FileBatchAudit.resData file : Res.data) {
                                CreateUserDynamic.reqFileUrlList img = new CreateUserDynamic.reqFileUrlList();
                                // Each returned path is wrapped with ddFileUseType 2, in response
                                // order, before the dynamic itself is sent.
                                img.ddFileUseType = 2;
                                img.filePath = file.path;
                                imgs.add(img);
                            }

                            subForm(imgs);
                        }
                    });

                } else {
                    // Text is trimmed first, so "   " counts as empty: a tip shows for 2000 ms and
                    // nothing is sent.
                    if (mDynamicContent.getText().toString().trim().length() < 1) {
                        QMUITipDialog mLoading = new QMUITipDialog.Builder(SendNewsActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                                .setTipWord("请先完善动态内容或图片")
                                .create();
                        mLoading.show();
                        mSubBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLoading.dismiss();
                            }
                        }, 2000);
                        return;
                    }

                    showLoading();
                    ArrayList<CreateUserDynamic.reqFileUrlList> imgs = new ArrayList<>();
                    subForm(imgs);
                }
            }
        });

        // Both objects must exist before initPermission can start a search: doSearchQuery hands
        // mOnPoiSearchListener to the search, and its callback fills mList.
        mList = new ArrayList<>();
        mOnPoiSearchListener = new onPoiSearchLintener();

        //监听定位
        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (loc != null) {
                    try {
                        stopLocation();
                        if (loc.getErrorCode() == 0) {
                            getmTMUserInfo().setLocation(new Gson().toJson(loc));
                            location = loc;
                            doWhenLocationSucess();
                        } else {
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + loc.getErrorCode() + ", errInfo:"
                                    + loc.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Must follow the listener assignment because initLocation attaches mAMapLocationListener
        // to the client it creates.
        initPermission();
        viewBinding.selectAddressPart.setOnClickListener(this);
    }

    //提交数据
    public void subForm(List<CreateUserDynamic.reqFileUrlList> imgs) {
        CreateUserDynamic baseParam = new CreateUserDynamic();
        baseParam.fileUrlList = imgs;
        // "地址" is the placeholder onActivityResult shows when no address was chosen, so it is sent
        // as an empty address. Otherwise the shown text is sent as displayed, including a "..."
        // cut.
        String temp = mAddressShow.getText().toString().trim();
        if (temp.equals("地址")) {
            baseParam.addrLocal = "";
        } else {
            baseParam.addrLocal = temp;
        }

        baseParam.dynamicContent = mDynamicContent.getText().toString().trim();
        // Page type 0 sends "1" and page type 1 sends "2".
        baseParam.dynamicType = (1 + currentPageType) + "";

        // Maps the visibility label chosen in DisplayPermissionsActivity to its code; a label
        // outside these four cases leaves visibleType unset.
        switch (mDisplayPermStr) {
            case "仅自己可见":
                baseParam.visibleType = "4";
                break;
            case "所有人可见":
                baseParam.visibleType = "1";
                break;
            case "相互关注的人可见":
                baseParam.visibleType = "3";
                break;
            case "关注我的人可见":
                baseParam.visibleType = "2";
                break;
        }

        getApiIndex().createUserDynamic(baseParam, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                dismissLoading();

                // Posts the list event matching the page type, then always posts the user-info
                // update, before closing the screen.
                if (currentPageType == 0) {
                    EventBus.getDefault().post(MessageWrap.getInstance("update_news_dynamc"));
                } else if (currentPageType == 1) {
                    EventBus.getDefault().post(MessageWrap.getInstance("update_news_happy"));
                }

                EventBus.getDefault().post(MessageWrap.getInstance("update_user_info"));

                SendNewsActivity.this.finish();
            }
        });
    }

    //初始化数据
    public void initData() {
        mTitle.setText(currentPageType == 0 ? "发动态" : "晒囧事");
        mAllImgs.setLayoutManager(new NineGridLayoutManager(2));
        mSelectPhotoAdapter = new SelectPhotoAdapter(this);
        mAllImgs.setAdapter(mSelectPhotoAdapter);
    }

    //查询定位权限
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
    };

    /**
     * On API levels below 23 this does nothing, so no location starts here and isInitedLocation
     * stays 0.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPhonestate = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[0]);
            int location = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[1]);
            int coarseLocation = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[2]);
            int command = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[3]);
            // PERMISSION_GRANTED is 0 and a denial is -1, so the sum is 0 only when all four are
            // granted; one denial gives -1 and triggers the request. The granted branch leaves
            // isInitedLocation at 0 until a search result sets it to 2.
            if ((readPhonestate + location + coarseLocation + command) != PackageManager.PERMISSION_GRANTED) {
                // Request code 321 is the one onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this,
                        permissions, 321);
            } else {
                // 已授权，执行业务逻辑
                startLocation();
            }
        }
    }

    //定位
    private Gson gson;
    private AMapLocation location;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private AMapLocationClient locationClient;
    private AMapLocationListener mAMapLocationListener;

    /**
     * A location cached in the user info is preferred and skips the client entirely. Otherwise the
     * client is created if needed and started with locationOption.
     */
    public void startLocation() {
        if (getmTMUserInfo().getLocation() != null) {
            location = gson.fromJson(getmTMUserInfo().getLocation(), AMapLocation.class);

            doWhenLocationSucess();
            return;
        }
        initLocation();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Creates the client only once, replaces locationOption with the defaults and attaches the
     * listener, so repeated calls reuse the same client.
     */
    private void initLocation() {
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(mAMapLocationListener);
        }
    }

    /**
     * High-accuracy mode with GPS not preferred, a 30000 ms HTTP timeout, 2000 ms updates (the
     * listener stops after the first), address data requested, Wi-Fi scanning on and mock
     * locations allowed. The protocol setter is static, so it applies to every client.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption defOption = new AMapLocationClientOption();
        defOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        defOption.setGpsFirst(false);
        defOption.setHttpTimeOut(30000);
        defOption.setInterval(2000);
        defOption.setNeedAddress(true);
        defOption.setOnceLocation(false);
        defOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        defOption.setSensorEnable(false);
        defOption.setWifiScan(true);
        defOption.setMockEnable(true);
        return defOption;
    }

    // 0 初始化中，1 已授权正在定位，2 附近位置已加载，-1 权限被拒绝
    private int isInitedLocation = 0;

    /**
     * Safe to call before the client exists; the listener calls it on every callback.
     */
    private void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the client and clears the field so the released client is not reused.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }


    /**
     * Starts a fresh search (page 0) with an empty keyword in the fix's city, bounded around its
     * coordinates; location must already be set.
     */
    private void doWhenLocationSucess() {
        isSearchData = false;
        doSearchQuery(true, "", location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
    }

    private boolean isSearchData = false;
    private static final int SEARCHREQUESTCODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request 1001 keeps the chosen POI so the next refresh lists it first, then
        // searches around that POI; this still relies on location for the city.
        if (data != null && SEARCHREQUESTCODE == requestCode) {
            try {
                PoiItem searchinfo = data.getParcelableExtra("searchInfo");
                userSelectPoiItem = searchinfo;
                if (searchinfo != null) {
                    isSearchData = false;
                    doSearchQuery(true, "", location.getCity(), searchinfo.getLatLonPoint());
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        } else if (data != null && requestCode == REQUEST_CODE_ADDRESS) {
            // Labels shorter than 8 characters show as they are; a 10-character label shows its
            // first 7 plus "...". Null or empty restores the "地址" placeholder.
            selectAddressStr = data.getStringExtra("sel_position");

            if (selectAddressStr == null || selectAddressStr.isEmpty()) {
                mAddressShow.setText("地址");
            } else {
                mAddressShow.setText(selectAddressStr.length() < 8 ? selectAddressStr : (selectAddressStr.substring(0, 7) + "..."));
            }
        } else if (data != null && requestCode == REQUEST_CODE_DISPLAY) {
            // This label is what subForm's switch maps to a visibility code.
            mDisplayPermStr = data.getStringExtra("current_select_display");
            mDisplayPermText.setText(mDisplayPermStr);
        }

    }

    private onPoiSearchLintener mOnPoiSearchListener;
    private PoiSearch.Query mQuery;// Poi查询条件类
    private PoiSearch mPoiSearch;// POI搜索

    /**
     * A refresh resets the page to 0; otherwise the next page is requested. searchAllPageNum
     * starts at 0, so the first non-refresh call (page 1) returns until a result records a page
     * count; after a count of 3, pages 1 to 3 can be fetched and page 4 returns. Each page holds
     * 30 results, bounded to a radius of 10000 around lpTemp when one is given.
     */
    protected void doSearchQuery(boolean isReflsh, String keyWord, String city, LatLonPoint lpTemp) {
        mQuery = new PoiSearch.Query(keyWord, "", city);
        mQuery.setPageSize(30);
        if (isReflsh) {
            searchNowPageNum = 0;
        } else {
            searchNowPageNum++;
        }

        if (searchNowPageNum > searchAllPageNum) {
            return;
        }
        mQuery.setPageNum(searchNowPageNum);// 设置查询第几页

        mPoiSearch = new PoiSearch(this, mQuery);
        // The flag is set before the search starts so the callback knows whether to clear mList.
        mOnPoiSearchListener.IsReflsh(isReflsh);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);

        if (lpTemp != null) {
            mPoiSearch.setBound(new PoiSearch.SearchBound(lpTemp, 10000,
                    true));// 设置搜索区域
        }
        mPoiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * Accepts only rcode 1000 results whose query equals the current mQuery, so replies to an
     * older query leave the list untouched. A refresh clears mList and puts userSelectPoiItem
     * first. Any accepted result sets isInitedLocation to 2, which enables the address picker.
     */
    class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener {
        private boolean isReflsh;

        public void IsReflsh(boolean isReflsh) {
            this.isReflsh = isReflsh;
        }

        @Override
        public void onPoiSearched(PoiResult result, int rcode) {
            if (rcode == 1000) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // The page count is recorded even when the query no longer matches, so paging
                    // limits follow the latest reply.
                    searchAllPageNum = result.getPageCount();
                    if (result.getQuery().equals(mQuery)) {
                        if (isReflsh && mList != null) {
                            mList.clear();
                            if (userSelectPoiItem != null) {
                                mList.add(0, userSelectPoiItem);
                            }
                        }

                        mList.addAll(result.getPois());
                        isInitedLocation = 2;
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    private View mSelectAddressPart;

    public static final int REQUEST_CODE_CHOOSE = 1;

    //用户选择的附近位置
    private String selectAddressStr;

    //用户自己输入查询到的位置信息
    private PoiItem userSelectPoiItem;
    //位置列表
    private List<PoiItem> mList;
    //搜索所有络的页数
    private int searchAllPageNum;
    //当前网络搜索的页数
    private int searchNowPageNum;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_address_part:
                // States 0 and 1 show the same wait tip. State 2 opens the picker with mList and
                // the current address, and the result returns under REQUEST_CODE_ADDRESS. State -1
                // asks for the permissions again.
                if (isInitedLocation == 0) {
                    tipMsg(3, "定位功能初始化中，请稍后重试");
                } else if (isInitedLocation == 1) {
                    tipMsg(3, "定位功能初始化中，请稍后重试");
                } else if (isInitedLocation == 2) {
                    SelectAddressActivity.jumpActivity(this, mList, selectAddressStr, REQUEST_CODE_ADDRESS);
                } else if (isInitedLocation == -1) {
                    ActivityCompat.requestPermissions(this,
                            permissions, 321);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasAllGranted = true;
                for (int i = 0, size = grantResults.length; i < size; ++i) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasAllGranted = false;
                        break;
                    }
                }

                if (!hasAllGranted) {
                    Toast toast = Toast.makeText(this, "权限获取失败，请在设置中打开定位权限", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    isInitedLocation = -1;
                } else {
                    isInitedLocation = 1;
                    startLocation();
                }
            }
        }
    }

    /**
     * type is passed straight to the dialog as its icon type; the dismissal is posted on mSubBtn,
     * so the tip disappears after 2000 ms.
     */
    private void tipMsg(int type, String tipMsg) {
        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this)
                .setIconType(type)
                .setTipWord(tipMsg)
                .create();
        mSuccessTip.show();
        mSubBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
            }
        }, 2000);
    }

    public static final String TAG = "SendNewsActivity";
}
