/*
 * Opens the invitation-code editing screen, which is typed by its generated view binding. onCreate
 * adds nothing beyond the base class setup.
 */
package uni.tanmoApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import uni.tanmoApp.databinding.ActivityEditInvitationCodeBinding;
import uni.tanmoApp.util.newBaseActivity;

public class EditInvitationCodeActivity extends newBaseActivity<ActivityEditInvitationCodeBinding> {

    public static void jumpActivity(final Activity context) {
        // A plain startActivity is used, so no result comes back to the caller.
        context.startActivity(new Intent(context, EditInvitationCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
