/*
 * View binding for the activity_about_us layout. inflate builds the layout unattached, adds it to
 * the parent only when asked, then hands it to bind. bind looks up each required child by id and
 * wraps them together with the root. Any absent child makes bind throw a NullPointerException
 * naming that id.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to QMUIWindowInsetLayout2, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final TextView privacySettingsAgreement;

  @NonNull
  public final TextView singleCommitmentAgreement;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView version;

  private ActivityAboutUsBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull TextView privacySettingsAgreement,
      @NonNull TextView singleCommitmentAgreement, @NonNull QMUITopBar topbar,
      @NonNull TextView userAgreement, @NonNull TextView version) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.privacySettingsAgreement = privacySettingsAgreement;
    this.singleCommitmentAgreement = singleCommitmentAgreement;
    this.topbar = topbar;
    this.userAgreement = userAgreement;
    this.version = version;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing one stops the rest. If topbar is
      // absent, id still holds R.id.topbar and the message names that entry.
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.privacy_settings_agreement;
      TextView privacySettingsAgreement = rootView.findViewById(id);
      if (privacySettingsAgreement == null) {
        break missingId;
      }

      id = R.id.single_commitment_agreement;
      TextView singleCommitmentAgreement = rootView.findViewById(id);
      if (singleCommitmentAgreement == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new ActivityAboutUsBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          privacySettingsAgreement, singleCommitmentAgreement, topbar, userAgreement, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
