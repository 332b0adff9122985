/*
 * Entry screen that either shows a first-run guide or restores the saved session. On the first
 * launch it shows a 14-image banner, sends an MD5 hash of the device ID through adWeiBo, and
 * clears the first-open flag. When the banner reaches its last page, handleData runs one second
 * later. handleData checks the stored user sig, user id and token. If any is missing it opens
 * StartInfoActivity after 1500 ms. Otherwise it logs into TUIKit and opens the home screen on
 * success, or shows a toast and opens the login screen on error.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import uni.tanmoApp.adapter.SplashBannerAdapter;
import uni.tanmoApp.components.NGGuidePageTransformer;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpCallBack;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "splash";
    /**
     * Delay in milliseconds before opening the login screen when the stored session data is
     * incomplete.
     */
    private static final int SPLASH_TIME = 1500;// 启动等待时间
    private Banner mBanner;
    private ImageView mFlashViewImage;
    private View mFlashViewPart;
    View mFlashView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        getWindow().setNavigationBarColor(Color.parseColor("#fffbeef1"));
        mBanner = findViewById(R.id.banner);
        mFlashViewImage = findViewById(R.id.flash_view_image);
        mFlashViewPart = findViewById(R.id.flash_view_part);
        mFlashView = findViewById(R.id.flash_view);

        // 判断是否是第一次打开，是的话,进入引导页
        if (getmTMUserInfo().isFirstOpen()) {
            mBanner.setVisibility(View.VISIBLE);
            mFlashViewImage.setVisibility(View.GONE);
            mFlashViewPart.setVisibility(View.GONE);
            initBanner();
            checkoutFirstOpen();
            mTMUserInfo.setFirstOpen(false);
        } else {
            handleData();
        }

    }

    /**
     * 初次打开检查一下渠道
     */
    private void checkoutFirstOpen() {
        try {
            // The device ID is lowercased before hashing; printHexBinary already returns uppercase
            // hex, so the toUpperCase call leaves the value unchanged.
            String md5 = md5(DeviceID.getUniqueID(this).toLowerCase());
            getApiIndex().adWeiBo(md5.toUpperCase());
        } catch (Exception e) {

        }
    }

    private void handleData() {
        mBanner.setVisibility(View.GONE);
        mFlashViewImage.setVisibility(View.VISIBLE);
        mFlashViewPart.setVisibility(View.VISIBLE);
        // 这里处理TUIKit登陆部分
        if (mUserInfo == null || mUserInfo.getUserSig() == null || mUserInfo.getUserSig().length() <= 0 || mUserInfo.getUserId() == null || mUserInfo.getUserId().length() <= 0 || mTMUserInfo == null || mTMUserInfo.getToken() == null || mTMUserInfo.getToken().length() <= 0) {
            // 本地保存的数据不完整，跳转登陆页面
            mFlashView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startLogin();
                }
            }, SPLASH_TIME);
        } else {
            Log.i(TAG, "TIM自动登陆中...");
            login();
        }
    }

    /**
     * 自动登陆
     */
    private void login() {
        TUIKit.login(mUserInfo.getUserId(), mUserInfo.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                startMain();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // On error, the toast and the navigation to the login screen are both run through
                // runOnUiThread.
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                        startLogin();
                    }
                });
            }
        });
    }

    private void startLogin() {
        // 打开选择登陆页面
        startActivity(new Intent(this, StartInfoActivity.class));
        // Finishing here removes the splash screen from the back stack.
        finish();
    }

    private void startMain() {
        // The splash screen finishes only when the home jump reports success; onError leaves it
        // open.
        HomeActivity.jumpActivity(this, new JumpCallBack() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 生成32位MD5摘要
     *
     * @throws NoSuchAlgorithmException
     */
    public static String md5(String string) throws NoSuchAlgorithmException {
        // The string is encoded with the platform default charset, and the 16-byte MD5 digest
        // becomes 32 hex characters.
        byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        return printHexBinary(hash);
    }

    private final static char[] hexCode = "0123456789ABCDEF".toCharArray();

    private static String printHexBinary(final byte[] data) {
        final StringBuilder r = new StringBuilder(data.length * 2);
        for (final byte b : data) {
            // Each byte is written high nibble first, then low nibble, so 0x3F gives "3F". The &
            // 0xF after the shift drops sign-extended bits, so a negative byte such as 0xA5 gives
            // "A5" rather than a negative array index.
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }

    // 初始化引导页
    private void initBanner() {
        ArrayList<Integer> datas = new ArrayList<>();
        datas.add(R.mipmap.welcome_00);
        datas.add(R.mipmap.welcome_01);
        datas.add(R.mipmap.welcome_02);
        datas.add(R.mipmap.welcome_03);
        datas.add(R.mipmap.welcome_04);
        datas.add(R.mipmap.welcome_05);
        datas.add(R.mipmap.welcome_06);
        datas.add(R.mipmap.welcome_07);
        datas.add(R.mipmap.welcome_08);
        datas.add(R.mipmap.welcome_09);
        datas.add(R.mipmap.welcome_10);
        datas.add(R.mipmap.welcome_11);
        datas.add(R.mipmap.welcome_12);
        datas.add(R.mipmap.welcome_13);
        mBanner.setIndicatorHeight(0);
        mBanner.setPageTransformer(new NGGuidePageTransformer());
        // With swiping disabled, pages advance only through the banner's own looping, at the 1000
        // ms interval set on the next line.
        mBanner.setUserInputEnabled(false);
        mBanner.setLoopTime(1000);
        mBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, 0));
        mBanner.setAdapter(new SplashBannerAdapter(datas, SplashActivity.this));
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 13 is the last of the 14 images, welcome_00 to welcome_13. Reaching it
                // schedules handleData 1000 ms later, which hides the banner and continues to
                // login.
                if (position == 13) {
                    // 摧毁引导页
                    mFlashView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleData();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
