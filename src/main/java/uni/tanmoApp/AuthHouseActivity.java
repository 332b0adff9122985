/*
 * Picks one photo from the album and uploads it as a verification picture. The submit button stays
 * disabled until the picker callback has put a non-empty selection into mPhotos, since submit
 * reads its first element directly. When the upload succeeds, a success tip shows for two seconds
 * before the screen finishes, and an "update_auth_status" event goes out on the default EventBus.
 * Only the layout and the type value set differ from the other two verification screens.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AttestationPicture;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.study.xuan.xvolleyutil.model.FormFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.GlideEngine;

public class AuthHouseActivity extends BaseActivity {

    ImageView mBackIcon;
    View mFirstPicPart;
    QMUIRadiusImageView2 mSubPic;

    Button mSubBtn;

    /**
     * Holds the photos returned by the last successful pick. It is null before any pick and
     * replaced whole on each new one.
     */
    ArrayList<Photo> mPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_house);
        mBackIcon = findViewById(R.id.back_icon);
        mFirstPicPart = findViewById(R.id.first_pic_part);
        mSubPic = findViewById(R.id.sub_pic);
        mSubBtn = findViewById(R.id.sub_btn);
        // Disabled at start so the submit handler never runs while mPhotos is still null.
        mSubBtn.setEnabled(false);


        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthHouseActivity.this.finish();
            }
        });
        // Both the empty placeholder and the shown preview reopen the picker, so a wrong photo can
        // be replaced.
        mFirstPicPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });
        mSubPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });

        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                AttestationPicture attestationPicture = new AttestationPicture();
                // Type 1 identifies this upload. The other two screens send 2 and 3 to the same
                // endpoint.
                attestationPicture.type = 1;

                List<FormFile> photoFiles = new ArrayList<>();
                // The request carries exactly one file, the first selected photo, under the form
                // field "photoFile".
                photoFiles.add(new FormFile("photoFile",mPhotos.get(0).name,mPhotos.get(0).path,mPhotos.get(0).type));
                getApiIndex().attestationPicture(attestationPicture,photoFiles, new Http.apiCallback() {
                    @Override
                    public void onSuccess(String res) {
                        tipSuccessMsg();

                        // Posted only from the success callback, so no status update event follows
                        // an upload that does not succeed.
                        EventBus.getDefault().post(MessageWrap.getInstance("update_auth_status"));

                    }
                });
            }
        });
    }

    public void selectPhoto() {

        // The picker is limited to one photo, matching the single file that submit sends.
        AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                .setCount(1);
        //如果已选图片，在打开相册时就会将用户已选的图片回显
        if (mPhotos != null && mPhotos.size() > 0) { albumBuilder.setSelectedPhotos(mPhotos); }
        albumBuilder.setPuzzleMenu(false).setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Null or empty results are ignored, which leaves the previous photo and
                        // the button state as they were. A real pick shows the preview, hides the
                        // placeholder and enables submit.
                        if (photos != null && photos.size() > 0) {
                            mPhotos = photos;
                            mSubPic.setImageURI(mPhotos.get(0).uri);
                            mFirstPicPart.setVisibility(View.GONE);
                            mSubPic.setVisibility(View.VISIBLE);

                            mSubBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Dismisses the loading indicator shown by submit and displays the success tip. After a 2000
     * ms delay posted on the button, it closes the tip and finishes the activity.
     */
    private void tipSuccessMsg() {
        dismissLoading();
        QMUITipDialog mSuccessTip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("认证成功\n预计两个工作日内审核完成")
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
