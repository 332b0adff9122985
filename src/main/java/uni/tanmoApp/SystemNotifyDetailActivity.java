/*
 * Shows one system notification in full: jumpActivity packs a title and content into the intent
 * under NOTIFY_TITLE and NOTIFY_CONTENT. onCreate binds the views and sets up the closing actions,
 * then initData reads those same keys back into the two text views. Nothing is fetched here; the
 * screen shows only what the caller passed.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import uni.tanmoApp.components.BaseButton;
import uni.tanmoApp.util.BaseActivity;
import uni.tanmoApp.util.JumpParam;

/**
 * @类名：SystemNotifyDetailActivity
 * @描述：系统通知详情界面
 */
public class SystemNotifyDetailActivity extends BaseActivity {
    /*
     * 系统通知详情界面的标题
     * */
    TextView mNotifyTitle;

    /*
     * 系统通知详情界面的内容
     * */
    TextView mNotifyContent;

    /*
     * 系统通知详情界面的按钮
     * */
    BaseButton mSubBtn;

    /*
     * 返回按钮
     * */
    View mBackIcon;

    /*
     * 系统通知详情界面的标题
     * */
    public static final String NOTIFY_TITLE = "notify_title";
    /*
     * 系统通知详情界面的内容
     * */
    public static final String NOTIFY_CONTENT = "notify_content";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notify_detail);
        // Alpha 00 in this ARGB string makes the navigation bar fully transparent.
        getWindow().setNavigationBarColor(Color.parseColor("#00111313"));


        mNotifyTitle = findViewById(R.id.notify_title);
        mNotifyContent = findViewById(R.id.notify_content);
        mSubBtn = findViewById(R.id.sub_btn);
        mBackIcon = findViewById(R.id.back_icon);

        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button has no action of its own; like the back icon, it just closes the screen.
        mSubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs only after the views are found, because initData writes into them.
        initData();
    }

    public void initData() {
        String title = getIntent().getStringExtra(NOTIFY_TITLE);
        String content = getIntent().getStringExtra(NOTIFY_CONTENT);

        mNotifyTitle.setText(title);
        mNotifyContent.setText(content);
    }

    /*
     * 跳转到系统通知详情界面
     * @param title 标题
     * @param content 内容
     * */
    public static void jumpActivity(JumpParam jump, String title, String content) {
        // The extra keys must match those read in initData; SystemNotifyActivity passes the
        // untruncated message text here.
        Intent intent = new Intent(jump.getContext(), SystemNotifyDetailActivity.class);
        intent.putExtra(NOTIFY_TITLE, title);
        intent.putExtra(NOTIFY_CONTENT, content);
        jump.startActivity(intent);
    }
}
