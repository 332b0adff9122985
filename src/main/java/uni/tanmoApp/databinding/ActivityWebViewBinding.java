/*
 * Wraps the activity_web_view layout, which holds a back-icon container, a QMUITopBar and a
 * WebView under a QMUIWindowInsetLayout2 root. inflate creates the tree and optionally adds it to
 * a parent, then delegates to bind. bind resolves the three children in order and stops at the
 * first missing one. The resulting object only exposes those fixed references and the typed root.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FlexboxLayout backIcon;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FlexboxLayout backIcon, @NonNull QMUITopBar topbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.topbar = topbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the layout's own root rather
    // than the parent. That is what bind and the root cast below require.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run back_icon, then topbar, then web_view. If several are missing, only the first
      // in this order is reported.
      id = R.id.back_icon;
      FlexboxLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast demands a QMUIWindowInsetLayout2 root. A different root class fails here after
      // every child was already found.
      return new ActivityWebViewBinding((QMUIWindowInsetLayout2) rootView, backIcon, topbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
