/*
 * Lets the user pick one of four visibility options and returns the choice to the caller. The
 * option is passed in and out as its Chinese label under CURRENT_SELECT_DISPLAY. onCreate
 * preselects the incoming label. Tapping a row sets selectString and repaints the four images so
 * only that one looks selected. The confirm button returns selectString only once one has been
 * chosen.
 */
package uni.tanmoApp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import uni.tanmoApp.util.BaseActivity;

/**
 * 可见权限选择页面
 */
public class DisplayPermissionsActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = DisplayPermissionsActivity.class.getSimpleName();

    /**
     * One key is used for both the incoming current choice and the returned choice.
     */
    public static final String CURRENT_SELECT_DISPLAY = "current_select_display";

    private ImageView allImage, followMeImage, followMutualImage, onlyMeImage;

    /**
     * This field is static; onCreate restores it from the intent, so the code passed to
     * jumpActivity for this instance is used when it returns a result.
     */
    private static int mRequestCode;

    /**
     * The request code is stored both in the static field and in the intent, so onCreate can
     * restore it from either.
     */
    public static void jumpActivity(Activity context, String currentPermission, int requestCode) {
        mRequestCode = requestCode;

        Intent intent = new Intent(context, DisplayPermissionsActivity.class);
        intent.putExtra(CURRENT_SELECT_DISPLAY, currentPermission);
        intent.putExtra("request_code", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Set by a tap or by preselection from the intent.
     */
    private String selectString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_permissions);

        getWindow().setNavigationBarColor(Color.parseColor("#00111313"));

        allImage = (ImageView) findViewById(R.id.all_image);
        followMeImage = (ImageView) findViewById(R.id.follow_me_image);
        followMutualImage = (ImageView) findViewById(R.id.follow_mutual_image);
        onlyMeImage = (ImageView) findViewById(R.id.only_me_image);

        // The intent value takes precedence. The static field is the fallback when the extra is
        // absent.
        mRequestCode = getIntent().getIntExtra("request_code", mRequestCode);
        String currentPermission = getIntent().getStringExtra(CURRENT_SELECT_DISPLAY);

        // The labels must match the ones set in onClick exactly. Any other value preselects
        // nothing and leaves selectString null, so confirm does nothing until a row is tapped.
        switch (currentPermission) {
            case "仅自己可见":
                selectString = currentPermission;
                selectItem(onlyMeImage);
                break;
            case "所有人可见":
                selectString = currentPermission;
                selectItem(allImage);
                break;
            case "关注我的人可见":
                selectString = currentPermission;
                selectItem(followMeImage);
                break;
            case "相互关注的人可见":
                selectString = currentPermission;
                selectItem(followMutualImage);
                break;
        }

        findViewById(R.id.all_part).setOnClickListener(this);
        findViewById(R.id.follow_me_part).setOnClickListener(this);
        findViewById(R.id.follow_mutual_part).setOnClickListener(this);
        findViewById(R.id.only_me_part).setOnClickListener(this);
        findViewById(R.id.sub_select_address).setOnClickListener(this);

        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Every option is reset to the grey tint and the unselected icon, so only the option that
     * selectItem marks next appears chosen.
     */
    private void resetStatus() {
        allImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
        allImage.setImageResource(R.mipmap.vip_pay_no_select);
        onlyMeImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
        onlyMeImage.setImageResource(R.mipmap.vip_pay_no_select);
        followMeImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
        followMeImage.setImageResource(R.mipmap.vip_pay_no_select);
        followMutualImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
        followMutualImage.setImageResource(R.mipmap.vip_pay_no_select);
    }

    private void selectItem(ImageView select) {
        resetStatus();
        // The tint is cleared so the selected icon shows in its own colours instead of grey.
        select.setImageTintList(null);
        select.setImageResource(R.mipmap.new_selected_icon);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.all_part) {
            selectString = "所有人可见";
            selectItem(allImage);
        } else if(v.getId() == R.id.follow_me_part) {
            selectString = "关注我的人可见";
            selectItem(followMeImage);
        } else if(v.getId() == R.id.follow_mutual_part) {
            selectString = "相互关注的人可见";
            selectItem(followMutualImage);
        } else if(v.getId() == R.id.only_me_part) {
            selectString = "仅自己可见";
            selectItem(onlyMeImage);
        } else if(v.getId() == R.id.sub_select_address) {
            // Confirm does nothing until an option has been selected.
            if(selectString == null || selectString.length() < 1) {
                return ;
            }

            Intent data = new Intent();
            data.putExtra(CURRENT_SELECT_DISPLAY, selectString);
            // The result code passed back is mRequestCode, not RESULT_OK, so the caller has to
            // match resultCode against that value.
            setResult(mRequestCode, data);
            finish();
        }
    }
}
