/*
 * Lets the user report another user by attaching photos and optional text. The launcher stores the
 * target user id as an intent extra. onCreate binds the views and disables submit, and initData
 * sets up the photo grid, whose adapter callback turns submit on only while photos are selected.
 * Submitting first uploads every photo as a multipart "files" part through fileBatchAudit. It then
 * maps each returned path into a file URL entry, and subForm sends those entries with the trimmed
 * text and the target id through userInfoReportAdd. On success, tipMsgDialog shows a tip for 2000
 * ms and then finishes the activity.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.FileBatchAudit;
import android.bignerdranch.tanmoapi.model.UserInfoReportAdd;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.study.xuan.xvolleyutil.model.FormFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import razerdp.github.com.widget.PhotoContents;
import razerdp.github.com.widget.layoutmanager.NineGridLayoutManager;

import uni.tanmoApp.adapter.SelectPhotoAdapter;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.BottomSheetClick;
import uni.tanmoApp.util.JumpParam;

public class ReportActivity extends BaseActivity implements BottomSheetClick {

    public static final String TAG = ReportActivity.class.getSimpleName();

    /**
     * Intent extra key for the reported user's id; subForm reads it back when building the
     * request.
     */
    public static final String REPORT_USER_ID = "report_user_id";
    private ImageView mBackIcon;
    private QMUIFloatLayout mImgListPart;
    private String userId;
    private PhotoContents mAllImgs;
    private EditText mOtherExplain;
    private Button mSubBtn;
    private SelectPhotoAdapter mSelectPhotoAdapter;


    public static void jumpActivity(final JumpParam jumpParam, final String report_user_id) {
        Intent intent = new Intent(jumpParam.getContext(), ReportActivity.class);
        intent.putExtra(REPORT_USER_ID, report_user_id);
        jumpParam.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        mBackIcon = (ImageView) findViewById(R.id.back_icon);
        mImgListPart = (QMUIFloatLayout) findViewById(R.id.img_list_part);
        mAllImgs = (PhotoContents) findViewById(R.id.all_imgs);
        mOtherExplain = (EditText) findViewById(R.id.other_explain);
        mSubBtn = (Button) findViewById(R.id.sub_btn);
        // Submit starts disabled and is enabled only by the adapter callback in initData once
        // photos exist.
        mSubBtn.setEnabled(false);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();

    }

    public void initData() {
        mAllImgs.setLayoutManager(new NineGridLayoutManager(2));
        mSelectPhotoAdapter = new SelectPhotoAdapter(getContext());
        mSelectPhotoAdapter.isShowCamera = false;
        mAllImgs.setAdapter(mSelectPhotoAdapter);
        mSelectPhotoAdapter.setCallBack(new SelectPhotoAdapter.CallBack() {
            @Override
            public void changePhoto(ArrayList<Photo> photos) {
                // A null list and an empty list both disable submit.
                if (photos != null && photos.size() > 0) {
                    mSubBtn.setEnabled(true);
                } else {
                    mSubBtn.setEnabled(false);
                }
            }

            @Override
            public void cleanPhone() {
                // Clearing the selection always disables submit.
                mSubBtn.setEnabled(false);
            }
        });
        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //提交举报
                ArrayList<Photo> allPhoto = mSelectPhotoAdapter.getAllPhoto();
                // This guards the case where the button is clicked with no photos; that branch
                // shows an info tip instead of uploading.
                if (allPhoto.size() > 0) {
                    showLoading();
                    List<FormFile> files = new ArrayList<>();
                    for (int i = 0; i < allPhoto.size(); i++) {
                        Photo photo = allPhoto.get(i);
                        // Every photo becomes a form part with the field name "files", carrying
                        // its name, path and type.
                        FormFile f = new FormFile("files", photo.name, photo.path, photo.type);
                        files.add(f);
                    }
                    // The request object is sent with no fields set; the attached files carry all
                    // the data.
                    FileBatchAudit fileBatchAudit = new FileBatchAudit();
                    getApiIndex().fileBatchAudit(fileBatchAudit, files, new Http.apiCallback() {
                        @Override
                        public void onSuccess(String res) {
                            FileBatchAudit.res fileBatchAuditRes = new Gson().fromJson(res, FileBatchAudit.res.class);

                            List<UserInfoReportAdd.reqFileUrlList> fileUrlList = new ArrayList<>();
                            // One URL entry is built per item in the upload response, each with
                            // ddFileUseType fixed at 2 and the server-side path.
                            for (FileBatchAudit.resData resData : fileBatchAuditRes.data) {
                                UserInfoReportAdd.reqFileUrlList rer = new UserInfoReportAdd.reqFileUrlList();
                                rer.ddFileUseType = 2;
                                rer.filePath = resData.path;
                                fileUrlList.add(rer);
                            }
                            // The report is sent only after the upload succeeds, so it refers to
                            // the uploaded paths rather than local ones.
                            subForm(fileUrlList);
                        }
                    });
                } else {
                    //提示先完善说明或图片
                    final QMUITipDialog mLoading = new QMUITipDialog.Builder(ReportActivity.this)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                            .setTipWord("请先完善说明或图片")
                            .create();
                    mLoading.show();
                    // The info tip closes after 2000 ms and the activity stays open, unlike the
                    // success path, which finishes.
                    mSubBtn.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoading.dismiss();
                        }
                    }, 2000);
                }
            }
        });
    }

    public void subForm(List<UserInfoReportAdd.reqFileUrlList> urls) {
        UserInfoReportAdd entity = new UserInfoReportAdd();
        entity.fileUrlList = urls;
        // The text is trimmed and may be empty; photos are the only input the button checks.
        entity.textMessage = mOtherExplain.getText().toString().trim();
        // This is null if the activity was launched without the extra.
        entity.toUserId = getIntent().getStringExtra(REPORT_USER_ID);
        getApiIndex().userInfoReportAdd(entity, new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                // tipMsgDialog also dismisses the loading indicator that was shown when submit was
                // clicked.
                tipMsgDialog(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, "举报成功");
            }
        });
    }


    /**
     * Inserts a rounded image at index count - 1, just ahead of the last child; for example, with
     * 3 children it goes to index 2. With no children the index is -1, which addView treats as
     * append.
     */
    private void addImgToFloatLayout(Uri imgUri) {
        int count = mImgListPart.getChildCount();
        QMUIRadiusImageView2 imageView = new QMUIRadiusImageView2(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setRadius(QMUIDisplayHelper.dpToPx(10));

        try {
            // If decoding throws IOException, the view is still added without a bitmap and the
            // bottom sheet stays open.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imgUri);
            imageView.setImageBitmap(bitmap);
            closeBottomSheet();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each thumbnail is a 64 dp square converted to pixels.
        int size = QMUIDisplayHelper.dpToPx(64);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
        mImgListPart.addView(imageView, count - 1, layoutParams);
    }

    /**
     * The tip shows for 2000 ms, then dismisses and finishes the activity, so any caller closes
     * the screen.
     */
    public void tipMsgDialog(int icon_type, String tip_msg) {
        dismissLoading();
        final QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this)
                .setIconType(icon_type)
                .setTipWord(tip_msg)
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
