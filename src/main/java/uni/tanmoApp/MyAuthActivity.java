/*
 * Shows the user's real-name, car, house and education verification statuses, fetched from the API
 * through the base activity's getApiIndex. The fetched record is kept in a field that each row's
 * click handler reads. A row opens its verification screen only while that row's status is 0. Any
 * "update_auth_status" event on EventBus fetches the statuses again, so a finished submission
 * shows up without reopening the screen.
 */
package uni.tanmoApp;

import android.bignerdranch.tanmoapi.Http;
import android.bignerdranch.tanmoapi.model.AttestationGet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.tanmoApp.components.MessageWrap;
import uni.tanmoApp.databinding.ActivityMyAuthBinding;
import uni.tanmoApp.util.newBaseActivity;

/**
 * 我的认证: the four verifications with their statuses. A row whose status is 0 (未认证) opens its
 * verification screen; the statuses are fetched again on "update_auth_status".
 */
public class MyAuthActivity extends newBaseActivity<ActivityMyAuthBinding> {

    /**
     * Null until the first fetch succeeds; until then every row click does nothing.
     */
    AttestationGet.resData mAttestation;

    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, MyAuthActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.nameAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly 0 opens the screen, so a row that is verified or under review stays
                // closed.
                if (mAttestation != null && mAttestation.realNameAtt == 0) {
                    startActivity(new Intent(MyAuthActivity.this, AuthNameActivity.class));
                }
            }
        });
        viewBinding.carAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAttestation != null && mAttestation.carAtt == 0) {
                    startActivity(new Intent(MyAuthActivity.this, AuthCarActivity.class));
                }
            }
        });
        viewBinding.houseAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAttestation != null && mAttestation.houseAtt == 0) {
                    startActivity(new Intent(MyAuthActivity.this, AuthHouseActivity.class));
                }
            }
        });
        viewBinding.eduAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Education uses the same 0 rule, although its other values are levels 1-4 and 5
                // for under review.
                if (mAttestation != null && mAttestation.educationAtt == 0) {
                    startActivity(new Intent(MyAuthActivity.this, AuthEduActivity.class));
                }
            }
        });
        // The first fetch runs before registering; events only matter for later changes.
        loadData();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageWrap messageEvent) {
        // Assumes the message is never null, since equals is called on it.
        if (messageEvent.message.equals("update_auth_status")) {
            loadData();
        }
    }

    private void loadData() {
        getApiIndex().attestationGet(new AttestationGet(), new Http.apiCallback() {
            @Override
            public void onSuccess(String res) {
                // The body is parsed as AttestationGet.res and only its data part is kept,
                // replacing the record the click handlers read.
                mAttestation = new Gson().fromJson(res, AttestationGet.res.class).data;
                // 0 未认证, 1 已认证, 2 认证中; education: 1-4 the verified level, 5 认证中
                setStatus(viewBinding.nameAuthText, mAttestation.realNameAtt);
                setStatus(viewBinding.carAuthText, mAttestation.carAtt);
                setStatus(viewBinding.houseAuthText, mAttestation.houseAtt);
                // Maps the education code to its label, for example 3 gives "本科". 0 and any code
                // outside 1-5 fall to the default and show the prompt.
                switch (mAttestation.educationAtt) {
                    case 1:
                        viewBinding.eduAuthText.setText("高中及以下");
                        break;
                    case 2:
                        viewBinding.eduAuthText.setText("专科");
                        break;
                    case 3:
                        viewBinding.eduAuthText.setText("本科");
                        break;
                    case 4:
                        viewBinding.eduAuthText.setText("硕士及以上");
                        break;
                    case 5:
                        viewBinding.eduAuthText.setText("认证中");
                        break;
                    default:
                        viewBinding.eduAuthText.setText("去认证 >");
                        break;
                }
            }
        });
    }

    /**
     * 1 and 2 get their labels; 0 and any other value show the prompt to verify.
     */
    private void setStatus(TextView view, int status) {
        if (status == 1) {
            view.setText("已认证");
        } else if (status == 2) {
            view.setText("认证中");
        } else {
            view.setText("去认证 >");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery to a finished activity, which EventBus would otherwise
        // keep referenced.
        EventBus.getDefault().unregister(this);
    }
}
