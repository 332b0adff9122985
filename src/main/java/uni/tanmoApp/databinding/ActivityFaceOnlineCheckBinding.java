/*
 * Binds the online face-check layout R.layout.activity_face_online_check, whose root is a plain
 * LinearLayout, to an avatar image, three text views and a retry button. inflate inflates the
 * layout and passes its root to bind. bind resolves the five ids in order, and the first absent id
 * aborts with an exception naming it, so a returned binding never holds a null field.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

/**
 * getRoot returns LinearLayout here, so code expecting the QMUI window-inset root used by the
 * other bindings in this package does not apply to this one.
 */
public final class ActivityFaceOnlineCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView onlineFacelivenessTipTv;

  @NonNull
  public final TextView resultTipTv;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final TextView scoreTv;

  /**
   * Private and reached only from bind, once all five views have been found.
   */
  private ActivityFaceOnlineCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarIv, @NonNull TextView onlineFacelivenessTipTv,
      @NonNull TextView resultTipTv, @NonNull Button retryBtn, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.onlineFacelivenessTipTv = onlineFacelivenessTipTv;
    this.resultTipTv = resultTipTv;
    this.retryBtn = retryBtn;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceOnlineCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceOnlineCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the LinearLayout root rather than the
    // parent; the parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_face_online_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceOnlineCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if result_tip_tv is absent, avatar_iv and
    // online_faceliveness_tip_tv are found, the third lookup breaks, and score_tv is never
    // checked.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.online_faceliveness_tip_tv;
      TextView onlineFacelivenessTipTv = rootView.findViewById(id);
      if (onlineFacelivenessTipTv == null) {
        break missingId;
      }

      id = R.id.result_tip_tv;
      TextView resultTipTv = rootView.findViewById(id);
      if (resultTipTv == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityFaceOnlineCheckBinding((LinearLayout) rootView, avatarIv,
          onlineFacelivenessTipTv, resultTipTv, retryBtn, scoreTv);
    }
    // Converts the id left in id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
