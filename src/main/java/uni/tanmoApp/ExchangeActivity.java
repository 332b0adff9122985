/*
 * Lets the user pick a photo and type a delivery address, then uploads the photo and sends a
 * redemption request. That request carries the returned photo URL, the address, and the identity,
 * name and id from the launch intent. The submit button starts disabled. Two identical checks
 * toggle it: one runs when the photo selection changes, the other after each address edit. It is
 * enabled only when the trimmed address and the photo list are both non-empty. Submitting runs as
 * a chain: showLoading, upload through adminFile, parse the URL, then loveInsuranceCash, then
 * tipSuccessMsg, which shows a tip and finishes after two seconds.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AdminFile;
import android.bignerdranch.tanmoapi.model.LoveInsuranceCash;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.study.xuan.xvolleyutil.model.FormFile;

import java.util.ArrayList;
import java.util.List;

import razerdp.github.com.widget.PhotoContents;
import razerdp.github.com.widget.layoutmanager.NineGridLayoutManager;

import uni.tanmoApp.adapter.SelectPhotoAdapter;
import uni.tanmoApp.components.BaseButton;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.SolveEditTextScrollClash;

public class ExchangeActivity extends BaseActivity {


    public static final String TAG = "ExchangeActivity";
    public static final String TO_IDENTITY = "to_identity";
    public static final String TO_NAME = "to_name";
    public static final String TO_ID = "to_id";



    /**
     * The extras are read back in loveInsuranceCash at submit time, not in onCreate, so they are
     * needed on the intent for the life of the activity.
     */
    static public void jumpActivity(Context context, String toIdentity, String toName, int toId) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra(TO_IDENTITY, toIdentity);
        intent.putExtra(TO_NAME, toName);
        intent.putExtra(TO_ID, toId);
        context.startActivity(intent);
    }

    ImageView mBackIcon;
    private PhotoContents mAllImgs;
    private EditText mReceivingGoodsAddress;
    BaseButton mSubBtn;
    private SelectPhotoAdapter mSelectPhotoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        mBackIcon = (ImageView) findViewById(R.id.back_icon);
        mAllImgs = (PhotoContents) findViewById(R.id.all_imgs);
        mReceivingGoodsAddress = (EditText) findViewById(R.id.receiving_goods_address);
        mSubBtn = (BaseButton) findViewById(R.id.sub_btn);
        mSubBtn.setEnabled(false); // 默认不可点
        // initData must run before checkoutReceivingGoodsAddress. The text watcher reads
        // mSelectPhotoAdapter, which initData creates.
        initData();
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        checkoutReceivingGoodsAddress();
        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Each selected photo becomes one form part under the field name "file", carrying
                // the Photo's name, path and type.
                ArrayList<Photo> doctorPhoto = mSelectPhotoAdapter.getAllPhoto();
                // An empty AdminFile goes as the request model. The image itself travels in
                // formFiles.
                AdminFile adminFile = new AdminFile();
                List<FormFile> formFiles = new ArrayList<>();
                for (int i = 0; i < doctorPhoto.size(); i++) {
                    Photo photo = doctorPhoto.get(i);
                    formFiles.add(new FormFile("file", photo.name, photo.path, photo.type));
                }
                getApiIndex().adminFile(adminFile, formFiles, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // The upload response's data field is taken as the stored picture URL. The
                        // redemption request is only sent from here, after the upload has
                        // succeeded.
                        AdminFile.res adminFileRes = new Gson().fromJson(data, AdminFile.res.class);
                        String marriedPicUrl = adminFileRes.data;
                        loveInsuranceCash(marriedPicUrl);
                    }
                });
            }
        });
    }

    public void initData() {
        mReceivingGoodsAddress.setOnTouchListener(new SolveEditTextScrollClash(mReceivingGoodsAddress));
        mAllImgs.setLayoutManager(new NineGridLayoutManager(2));
        mSelectPhotoAdapter = new SelectPhotoAdapter(getContext());
        mSelectPhotoAdapter.MAX_IMG_NUM = 1; // 最大
        mSelectPhotoAdapter.setCallBack(new SelectPhotoAdapter.CallBack() {
            @Override
            public void changePhoto(ArrayList<Photo> photo) {
                String address = mReceivingGoodsAddress.getText().toString().trim();
                List allPhoto = mSelectPhotoAdapter.getAllPhoto();
                if (address.length() > 0 && allPhoto.size() > 0) {
                    if (!mSubBtn.isEnabled()) {
                        mSubBtn.setEnabled(true);
                    }
                } else {
                    if (mSubBtn.isEnabled()) {
                        mSubBtn.setEnabled(false);
                    }
                }
            }

            @Override
            public void removePhoto(Photo photo, int position) {

            }
        });
        mAllImgs.setAdapter(mSelectPhotoAdapter);
    }

    public void checkoutReceivingGoodsAddress() {
        mReceivingGoodsAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the edited text itself, so the check sees the new address. The photo side
                // comes from the adapter that initData created.
                String address = s.toString().trim();
                List allPhoto = mSelectPhotoAdapter.getAllPhoto();
                if (address.length() > 0 && allPhoto.size() > 0) {
                    if (!mSubBtn.isEnabled()) {
                        mSubBtn.setEnabled(true);
                    }
                } else {
                    if (mSubBtn.isEnabled()) {
                        mSubBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    public void loveInsuranceCash(String marriedPicUrl) {
        LoveInsuranceCash loveInsuranceCash = new LoveInsuranceCash();
        // Without a TO_ID extra the id falls back to -1.
        loveInsuranceCash.id = getIntent().getIntExtra(TO_ID, -1);
        loveInsuranceCash.marriedPicUrl = marriedPicUrl;
        // Reads the address again at submit time, trimmed the same way as in the enable checks.
        loveInsuranceCash.roseAddress = mReceivingGoodsAddress.getText().toString().trim();
        loveInsuranceCash.toIdentity = getIntent().getStringExtra(TO_IDENTITY);
        loveInsuranceCash.toName = getIntent().getStringExtra(TO_NAME);
        loveInsuranceCash.appFlag = "0";
        getApiIndex().loveInsuranceCash(loveInsuranceCash, new Http.apiCallback() {
            @Override
            public void onSuccess(String data) {
                tipSuccessMsg();
            }
        });
    }

    /**
     * Closes the loading dialog opened by the submit click before showing the success tip. The
     * runnable posted on the button dismisses the tip and finishes the activity after 2000 ms.
     */
    private void tipSuccessMsg() {
        dismissLoading();
        QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("恋爱协议兑换成功")
                .create();
        mSuccessTip.show();
        mSubBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuccessTip.dismiss();
                finish();
            }
        }, 2000);
    }
}
