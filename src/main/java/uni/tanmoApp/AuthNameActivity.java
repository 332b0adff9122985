/*
 * Runs real-name verification. Once a name and an 18-character ID number are typed, the next
 * button either asks for camera permission or starts an offline liveness capture, while a
 * face-service token is fetched in the background. The capture returns an image path in
 * onActivityResult. policeVerify needs both that path and the token, so both callbacks call it and
 * only the later one gets past its guard. The image goes out as Base64 with the name and ID
 * number; a score of at least 80 leads to attestationIdentity on the app API, and its success
 * broadcasts an auth-status update. Every shown outcome ends with a tip dialog that closes the
 * screen after two seconds.
 */
package uni.tanmoApp;

import android.Manifest;
import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AttestationIdentity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import uni.tanmoApp.components.BaseButton;
import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.exception.FaceException;
import uni.tanmoApp.faceSolutuon.Config;
import uni.tanmoApp.faceSolutuon.OfflineFaceLivenessActivity;
import uni.tanmoApp.model.ConsoleConfig;
import uni.tanmoApp.model.DynamicParams;
import uni.tanmoApp.model.LivenessVsIdcardResult;
import uni.tanmoApp.util.Base64RequestBody;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.ConsoleJsonConfig;

/**
 * 唐陌app
 * 实名认证
 */

public class AuthNameActivity extends BaseActivity {
    private static final String TAG = "AuthNameActivity";

    private static final int PERMISSIONS_REQUEST_CAMERA = 800;

    ImageView mBackIcon;
    BaseButton mNextBtn;
    EditText mNameEdit, mIdCardEdit;

    /**
     * Trimmed inputs captured when the next button is clicked and sent later by policeVerify and
     * attestationIdentity, so edits made after the click do not reach those requests.
     */
    private String username = "", idnumber = "";

    private boolean policeVerifyFinish = false; // 公安身份核实认证是否完成
    private boolean waitAccesstoken = true; // 正在等待token的获取
    /**
     * Path of the liveness image, set in onActivityResult; while it is still null,
     * TextUtils.isEmpty makes policeVerify return early if the token arrives first.
     */
    private String filePath;

    private AlertDialog.Builder alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_name);

        mBackIcon = (ImageView)findViewById(R.id.back_icon);
        mNextBtn = (BaseButton)findViewById(R.id.next_btn);
        mNameEdit = (EditText)findViewById(R.id.name_edit);
        mIdCardEdit = (EditText)findViewById(R.id.id_card_edit);

        // Stays disabled until a text watcher sees a valid name and ID number together.
        mNextBtn.setEnabled(false);

        // Two watchers are needed because either field can be edited last; each one rechecks the
        // other field's current text.
        checkoutNameEdit();
        checkoutIdCardEdit();
        initOCRSDK();

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 输入内容校验

                username = mNameEdit.getText().toString().trim();
                idnumber = mIdCardEdit.getText().toString().trim();

                // 调用活体检测接口
                // 获取相机权限
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_DENIED) {
                    // Without camera permission the click only shows the prompt and starts nothing
                    // else, so the user presses the button again after granting it.
                    ActivityCompat.requestPermissions(AuthNameActivity.this, new String[]{Manifest.permission.CAMERA}, 321);
                } else {
                    // The token request starts alongside the capture; its callback and
                    // onActivityResult can finish in either order, which policeVerify handles.
                    initAccessToken();
                    Intent intent = new Intent(AuthNameActivity.this, OfflineFaceLivenessActivity.class);
                    startActivityForResult(intent, OFFLINE_FACE_LIVENESS_REQUEST);
                }
            }
        });

        // 获取相机权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            // Prompts when the screen opens, so a permission granted here lets the later click go
            // straight to capture.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 800);
        }
    }

    /**
     * 检验姓名输入是否合规
     */
    private void checkoutNameEdit() {
        mNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString().trim();
                String idCardStr = mIdCardEdit.getText().toString().trim();

                // Example: the name "张三" (2 characters after trim) with an 18-character ID enables
                // the button; a one-character name or a 17-character ID disables it. Only lengths
                // are checked, not the characters themselves.
                if (idCardStr.length() == 18 && inputStr.length() > 1) {
                    // Checking the current state first avoids a setEnabled call and log line on
                    // every keystroke.
                    if (!mNextBtn.isEnabled()) {
                        Log.i(TAG, "姓名和身份证号符合规范，下一步按钮可点击");
                        mNextBtn.setEnabled(true);
                    }
                } else {
                    if (mNextBtn.isEnabled()) {
                        Log.i(TAG, "姓名和身份证号不符合规范，下一步按钮可点击");
                        mNextBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 检验身份证输入是否合规
     */
    private void checkoutIdCardEdit() {
        mIdCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mNameEdit.getText().toString().trim();
                String inputStr = s.toString().trim();

                // Same rule as the name watcher, applied when the ID field is the one that
                // changes.
                if (inputStr.length() == 18 && nameStr.length() > 1) {
                    if (!mNextBtn.isEnabled()) {
                        Log.i(TAG, "姓名和身份证号符合规范，下一步按钮可点击");
                        mNextBtn.setEnabled(true);
                    }
                } else {
                    if (mNextBtn.isEnabled()) {
                        Log.i(TAG, "姓名和身份证号不符合规范，下一步按钮可点击");
                        mNextBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    private void initOCRSDK() {
        // 识别控制初始化
        OCR.getInstance(this).initAccessToken(new com.baidu.ocr.sdk.OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                tipFailMsg();
            }
        }, getApplicationContext());
    }

    /**
     * 用ak，sk获取token
     */
    private void initAccessToken() {
        // The service is initialised right before the token request, on each click that reaches
        // this branch.
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<uni.tanmoApp.model.AccessToken>() {

            @Override
            public void onResult(uni.tanmoApp.model.AccessToken result) {
                // 这里更新状态，说明token已经获取到
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    waitAccesstoken = false;
                    policeVerify(filePath);
                } else {
                    if(result != null) {
                        Log.i(TAG, "-------------在线活体token获取失败");
                    } else {
                        Log.i(TAG, "-------------在线活体token获取失败");
                    }
                    // A null or empty token ends the flow through the fail tip, which finishes the
                    // activity after two seconds.
                    tipFailMsg();
                }
            }

            @Override
            public void onError(FaceException error) {
                Log.i(TAG, "-------------在线活体token获取失败");
                tipFailMsg();
            }

        }, Config.apiKey, Config.secretKey);
    }

    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns without finishing, so the user stays on this
        // screen and can try again.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        //离线活体
        if (requestCode == OFFLINE_FACE_LIVENESS_REQUEST && null != data) {
            // The capture activity reports its best frame as a file path in the bestimage_path
            // extra.
            filePath = data.getStringExtra("bestimage_path");
            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(AuthNameActivity.this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // 显示加载框
            showLoading();
            BitmapFactory.decodeFile(filePath);
            // If the token is still pending this call returns at once, and the token callback
            // repeats it later with the stored filePath.
            policeVerify(filePath);
        } else {
            finish();
        }
    }

    /**
     * 公安身份核实
     */
    private void policeVerify(String filePath) {
        // 先判断token是否已经返回(token是后台进行请求，可能还没有返回结果)
        if (TextUtils.isEmpty(filePath) || waitAccesstoken) {
            return;
        }

        // Without the file there is nothing to send, so the method returns before any request is
        // built.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        DynamicParams params = new DynamicParams();
        // 将图片转成base64
        String base64 = "";
        // If reading fails, the exception is only printed and the request still goes out with an
        // empty Base64 string.
        try {
            byte[] bytes = Base64RequestBody.readFile(file);
            base64 = new String(android.util.Base64.encode(bytes, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.setImgType("BASE64");
        params.setBase64Img(base64);
        params.putParam("name", username);
        params.putParam("id_card_number", idnumber);

        // Quality and liveness levels come from the console JSON config; NONE and NORMAL are the
        // defaults passed in.
        ConsoleConfig config = ConsoleJsonConfig.getInstance(this).getConfig();
        // 设置图片质量模式：
        // NONE  表示不进行控制；
        // LOW   较低的质量要求；
        // NORMAL 一般的质量要求；
        // HIGH  较高的质量要求；
        String onlineImageQuality = config.getOnlineImageQuality("NONE");

        // 设置活体模式类型：
        // NONE    表示不进行控制；
        // NORMAL  表示较低的活体要求；
        // HIGH    表示较高的活体要求。
        String onlineLivenessQuality = config.getOnlineLivenessQuality("NORMAL");

        params.setQualityControl(onlineImageQuality);    // 设置图片质量模式
        params.setLivenessControl(onlineLivenessQuality);    // 设置活体模式类型

        APIService.getInstance().policeVerify(params, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {
                // 分数不低于80则表示合格
	            if (result != null && result.getScore() >= 80) {
                    // The captured image file is removed before identity attestation starts.
                    delete();
                    Log.i(TAG, "-------------公安身份核实成功，分数 = " + result.getScore());
                    attestationIdentity();

	            } else {
                    Log.i(TAG, "-------------公安身份核实失败，分数 = "
                            + (result != null ? String.valueOf(result.getScore()) : "null"));
                    tipFailMsg();
                }
            }

            @Override
            public void onError(FaceException error) {
                // 删除截图
                delete();
                Log.i(TAG, "-------------公安身份核实失败 = " + error.getMessage());
                tipFailMsg();
            }
        });
    }

    /**
     * Removes the liveness image at filePath. It is called after a passing score and after a
     * request error.
     */
    private void delete() {
        File file = new File(filePath);
        if(file.exists()) {
            file.delete();
        }
    }

    /**
     * 实名认证
     */
    private void attestationIdentity() {
        AttestationIdentity mAttestationIdentity = new AttestationIdentity();

        // appFlag is sent as the fixed string "0", together with the name and ID captured at click
        // time.
        mAttestationIdentity.appFlag = "0";
        mAttestationIdentity.identityName = username;
        mAttestationIdentity.identityNo = idnumber;

        // Only onSuccess is overridden, so this screen reacts only to a successful attestation.
        getApiIndex().attestationIdentity(mAttestationIdentity, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                tipSuccessMsg();

                // Posts update_auth_status on the default EventBus so that subscribers can refresh
                // the auth status.
                EventBus.getDefault().post(MessageWrap.getInstance("update_auth_status"));
            }
        });
    }

    /**
     * Hides the loading dialog and shows a success tip. After 2000 ms, a runnable posted on the
     * button view dismisses the tip and finishes the activity.
     */
    private void tipSuccessMsg() {
        dismissLoading();

        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord("校验成功").create();
        mSuccessTip.show();

        mNextBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();

                finish();
            }
        }, 2000);
    }

    /**
     * Shared failure path with the same timing as tipSuccessMsg, so every failure reaching it also
     * finishes the activity after two seconds.
     */
    private void tipFailMsg() {
        dismissLoading();

        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord("校验失败，请稍后重试").create();
        mSuccessTip.show();

        mNextBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();

                finish();
            }
        }, 2000);
    }
}
