/*
 * Base for the app's screens: it locks portrait, sets up process-wide user, WeChat and QQ
 * singletons, and offers a shared loading dialog, a bottom-sheet menu, camera and gallery capture
 * with square cropping, permission prompts, and keyboard hiding on outside taps. Each instance
 * starts a worker thread from onCreate that reads province and city JSON from assets into
 * options1Items and options2Items, reporting back through mHandler on the main thread. Subclasses
 * receive sheet item clicks by overriding BottomSheetClick; the clicked sheet is then kept for
 * closeBottomSheet and takePhoto. Every startActivity variant first hides the loading dialog.
 */
package uni.tanmoApp.util;

import android.Manifest;
import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.soundcloud.android.crop.Crop;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uni.tanmoApp.R;
import uni.tanmoApp.bean.TimUserInfo;
import uni.tanmoApp.bean.provinceJsonBean;

public abstract class BaseActivity extends FragmentActivity implements BottomSheetClick, JumpParam {
    protected static final int CAMERA_REQUEST_CODE = 1;
    protected static final int REQUEST_PICK = 9162;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Static fields here are shared by every subclass instance in the process; the null checks in
     * onCreate create each one only once.
     */
    protected static UserInfo mTMUserInfo;
    /**
     * One dialog reference for all activities of this class; BaseFragment keeps its own separate
     * static of the same name.
     */
    protected static QMUITipDialog mLoading;
    protected static TimUserInfo mUserInfo;
    protected QMUIBottomSheet mSelectPictureDialog;
    protected QMUITopBarLayout topbar;
    protected ImageView mAddUserInfoPhoto;
    /**
     * Crop output file in the app cache dir; each crop overwrites it.
     */
    protected Uri mDestination;
    /**
     * The camera writes its full-size image here, at a fixed name under the external storage root.
     */
    protected String mTempPhotoPath;
    protected QMUIBottomSheet.BottomListSheetBuilder bottomSheet;

    public static IWXAPI api;
    public static Tencent mTencent;

    /**
     * Keeps the asset parse from starting twice for the same instance.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * options2Items.get(i) holds the cities of options1Items.get(i); initJsonData fills both in
     * one loop to keep that index pairing.
     */
    protected List<provinceJsonBean> options1Items = new ArrayList<>();
    protected ArrayList<ArrayList<provinceJsonBean.CityBean>> options2Items = new ArrayList<>();
    private static boolean isLoaded = false;

    /**
     * Strings "140cm" through "240cm", 101 entries, filled in onCreate.
     */
    protected List<String> heightItems = new ArrayList<>();

    private static final String TAG = "BaseActivity";

    private static ApiIndex apiIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mDestination = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        // Posted rather than run directly, so the parse thread is started from the main thread's
        // message queue after onCreate returns.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The size check keeps a second fill from appending duplicates; the loop is inclusive,
        // giving 140 to 240.
        if (heightItems.size() < 1) {
            for (int i = 140; i <= 240; i++) {
                heightItems.add(i + "cm");
            }
        }

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The leading 00 is the alpha byte of an ARGB string, which makes the navigation bar fully
        // transparent.
        getWindow().setNavigationBarColor(Color.parseColor("#00111313"));

        if (mTMUserInfo == null) {
            mTMUserInfo = UserInfo.getInstance();
        }
        // Created and registered once per process, then reused by every later activity.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
            api.registerApp("WECHAT_APP_ID");
        }
        if (mTencent == null) {
            mTencent = Tencent.createInstance("QQ_APP_ID", getApplicationContext(), "uni.tanmoApp.fileProvider");
        }

        if (mUserInfo == null) {
            mUserInfo = TimUserInfo.getInstance();
        }

    }


    @Override
    public UserInfo getmTMUserInfo() {
        return mTMUserInfo;
    }

    @Override
    public ApiIndex getApiIndex() {
        // Passes whatever dialog mLoading holds at the time, which is null before any showLoading
        // call in the process.
        apiIndex = ApiIndex.getInstance(this, mLoading);
        return apiIndex;
    }

    @Override
    public void showLoading() {
        // Each call dismisses any earlier dialog still on screen, then builds a new dialog and
        // replaces the shared reference.
        dismissLoading();
        mLoading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        mLoading.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no dialog exists or it is already hidden, so repeated calls are
        // harmless.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    // 点击输入框以外的区域时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on the initial press; the event is always passed on to super so the tapped
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the press lies outside its bounds, measured
     * in window coordinates like the activity-level event. Bounds are strict, so a press exactly
     * on an edge counts as outside. Example: an EditText at (20,300) sized 200x60 spans x 20..220
     * and y 300..360; a press at (100,330) returns false, one at (100,400) returns true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {// 判断得到的焦点控件是否包含EditText
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // A focused view not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Item positions follow the menu array order, with a cancel button added; drag-to-dismiss is
     * allowed.
     */
    protected void openBottomSheet(String[] menu) {
        bottomSheet = new QMUIBottomSheet.BottomListSheetBuilder(this).setGravityCenter(true).setAddCancelBtn(true).setAllowDrag(true);
        for (int i = 0; i < menu.length; i++) {
            bottomSheet.addItem(menu[i]);
        }
        bottomSheet.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // Saved before delegating so the handler can call closeBottomSheet or takePhoto,
                // which dismiss this sheet through the field.
                mSelectPictureDialog = dialog;
                BaseActivity.this.BottomSheetClick(dialog, itemView, position, tag);
            }

        }).build().show();
    }

    /**
     * Requires a sheet item to have been clicked first; before that mSelectPictureDialog is null.
     */
    protected void closeBottomSheet() {
        mSelectPictureDialog.dismiss();
    }


    @Override
    public void BottomSheetClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

    }

    /**
     * Starts the crop library's gallery picker; the chosen image comes back through
     * onActivityResult.
     */
    protected void pickImage() {
        Crop.pickImage(this);
    }

    protected void takePhoto() {
        // If either the camera or the storage write permission is missing, both are requested
        // under code 102 and no photo is taken; takePhoto has to be called again after the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissions, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // Dismisses the sheet saved by openBottomSheet, so this branch expects to run from a
            // sheet item click.
            mSelectPictureDialog.dismiss();
            File photoFile = new File(mTempPhotoPath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
            // The result arrives in onActivityResult with code 1, and the image is then at
            // mTempPhotoPath.
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    public void startCropActivity(@NonNull Uri sourceUri) {
        // Crops to a 1:1 aspect into mDestination, replacing any earlier crop there.
        Crop.of(sourceUri, mDestination).asSquare().start(this);
    }

    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale is due, the request waits for the user to press OK;
        // Cancel closes the dialog without requesting.
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener negativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, negativeButtonClickListener);
        builder.show();
    }

    /**
     * Runs on the worker thread started by mHandler. Matching is a nested scan of every province
     * against every city, comparing province_id with equals. Example: a province with id "11" at
     * index 0 collects every city whose province_id is "11" into both its own city list and
     * options2Items.get(0).
     */
    private void initJsonData() {//解析数据
        String JsonData = getJson(this, "sys_province.json");
        String JsonData2 = getJson(this, "sys_city.json");
        ArrayList<provinceJsonBean> jsonBean = parseProvinceData(JsonData);
        ArrayList<provinceJsonBean.CityBean> jsonBean2 = parseCityData(JsonData2);
        options1Items = jsonBean;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {                         //遍历省份
            ArrayList<provinceJsonBean.CityBean> CityList = new ArrayList<>();  //该省的城市列表（第二级）
            for (int j = 0; j < jsonBean2.size(); j++) {
                if (jsonBean2.get(j).getProvince_id().equals(jsonBean.get(i).getProvince_id())) {
                    jsonBean.get(i).getCityList().add(jsonBean2.get(j));
                    CityList.add(jsonBean2.get(j));
                }
            }
            options2Items.add(CityList);

        }

        // Sent even after a parse step posted MSG_LOAD_FAILED; in that case the lists hold only
        // the records read before the failure.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Expects a top-level object with a RECORDS array and converts each element with Gson. Any
     * failure is logged, posts MSG_LOAD_FAILED and returns the entries converted so far.
     */
    public ArrayList<provinceJsonBean> parseProvinceData(String result) {//Gson 解析
        ArrayList<provinceJsonBean> detail = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(result);
            JSONArray dataJson = data.getJSONArray("RECORDS");
            Gson gson = new Gson();
            for (int i = 0; i < dataJson.length(); i++) {
                provinceJsonBean entity = gson.fromJson(dataJson.optJSONObject(i).toString(), provinceJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Same RECORDS layout and failure handling as parseProvinceData, producing city beans.
     */
    public ArrayList<provinceJsonBean.CityBean> parseCityData(String result) {//Gson 解析
        ArrayList<provinceJsonBean.CityBean> detail = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(result);
            JSONArray dataJson = data.getJSONArray("RECORDS");
            Gson gson = new Gson();
            for (int i = 0; i < dataJson.length(); i++) {
                provinceJsonBean.CityBean entity = gson.fromJson(dataJson.optJSONObject(i).toString(), provinceJsonBean.CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Joins lines with no separator, which keeps JSON parseable but drops line breaks. An
     * IOException is logged and the text read so far, possibly empty, is returned; the parse step
     * then fails and reports it.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Created during construction on the main thread, so it uses the main Looper and handles all
     * three messages there, including those posted from the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // The toast is shown from the handler because only the main thread may touch
                    // the UI.
                    Toast.makeText(BaseActivity.this, "Parse Failed", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Stops the static timer held by Http whenever any subclass is destroyed.
        if (Http.timer != null) {
            Http.timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        // Each launch path hides the shared loading dialog before the new screen appears.
        dismissLoading();
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        dismissLoading();
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(@RequiresPermission Intent intent, int requestCode) {
        dismissLoading();
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(@RequiresPermission Intent intent, int requestCode, @Nullable Bundle options) {
        dismissLoading();
        super.startActivityForResult(intent, requestCode, options);
    }


}
