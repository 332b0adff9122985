/*
 * Screen listing privilege offers, with six text views drawn struck through. The back icon is
 * reached through view binding and the other views through findViewById. Both the VIP part and the
 * recommendation part open PrivilegeActivity.
 */
package uni.tanmoApp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import uni.tanmoApp.databinding.ActivityPrivilegeNewBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * The binding type parameter gives viewBinding its typed fields, such as backIcon.
 */
public class PrivilegeNewActivity extends newBaseActivity<ActivityPrivilegeNewBinding> {

    public static void jumpActivity(final Context context) {
        Intent intent = new Intent(context, PrivilegeNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        viewBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // VIP会员和首页推荐进入特权详情
        View.OnClickListener goPrivilege = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrivilegeNewActivity.this, PrivilegeActivity.class));
            }
        };
        // One listener is shared by both parts, so the VIP entry and the recommendation entry open
        // the same PrivilegeActivity.
        findViewById(R.id.vip_part).setOnClickListener(goPrivilege);
        findViewById(R.id.recomm_part).setOnClickListener(goPrivilege);
    }

    private void initView() {
        TextView delPrex1 = findViewById(R.id.del_prex_1);
        TextView delPrex2 = findViewById(R.id.del_prex_2);
        TextView delPrex3 = findViewById(R.id.del_prex_3);

        TextView delText1 = findViewById(R.id.del_text_1);
        TextView delText2 = findViewById(R.id.del_text_2);
        TextView delText3 = findViewById(R.id.del_text_3);


        // setFlags replaces the paint's whole flag set rather than adding to it, so after these
        // calls strike-through is the only flag set on each of the six views.
        delPrex1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        delPrex2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        delPrex3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        delText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        delText2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        delText3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
