/*
 * Holds the loading_alert layout's RelativeLayout root and its ProgressBar so callers can show or
 * reach both directly. Inflating always goes through bind. bind looks up progressBar1 by id and
 * either builds the holder or throws with the resource name of the missing view.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

public final class LoadingAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  private LoadingAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent. The inflated root therefore gets no layout
    // params from a container and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind receives the layout's own root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.loading_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAlertBinding bind(@NonNull View rootView) {
    // A failed lookup records its id and jumps to the error below.
    int id;
    missingId: {
      ProgressBar progressBar1 = rootView.findViewById(R.id.progressBar1);
      if (progressBar1 == null) {
        id = R.id.progressBar1;
        break missingId;
      }

      // Only reached when the lookup found the ProgressBar. A root that is not a RelativeLayout
      // fails this cast.
      return new LoadingAlertBinding((RelativeLayout) rootView, progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
