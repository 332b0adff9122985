/*
 * Gives typed access to R.layout.activity_edit_invitation_code, a QMUIWindowInsetLayout2 root
 * holding a VerificationCodeView and two Buttons. inflate creates the views and always delegates
 * to bind. bind requires all three children, casts the root and returns the binding. If a child is
 * absent, bind throws a NullPointerException with that child's resource name.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.tuo.customview.VerificationCodeView;

import uni.tanmoApp.R;

public final class ActivityEditInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final VerificationCodeView icv1;

  @NonNull
  public final Button subBtn1;

  @NonNull
  public final Button subBtn2;

  /**
   * Reached only from bind, so all three references are known to be non-null.
   */
  private ActivityEditInvitationCodeBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull VerificationCodeView icv1, @NonNull Button subBtn1, @NonNull Button subBtn2) {
    this.rootView = rootView;
    this.icv1 = icv1;
    this.subBtn1 = subBtn1;
    this.subBtn2 = subBtn2;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root. The parent, if any,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_invitation_code, parent, false);
    // Requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInvitationCodeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Example: a layout missing sub_btn2 passes the icv_1 and sub_btn1 lookups, then breaks with
    // id set to R.id.sub_btn2, which the message reports.
    missingId: {
      id = R.id.icv_1;
      VerificationCodeView icv1 = rootView.findViewById(id);
      if (icv1 == null) {
        break missingId;
      }

      id = R.id.sub_btn1;
      Button subBtn1 = rootView.findViewById(id);
      if (subBtn1 == null) {
        break missingId;
      }

      id = R.id.sub_btn2;
      Button subBtn2 = rootView.findViewById(id);
      if (subBtn2 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is of a different type.
      return new ActivityEditInvitationCodeBinding((QMUIWindowInsetLayout2) rootView, icv1,
          subBtn1, subBtn2);
    }
    // getResourceName converts the failing numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
