/*
 * Binds the activity_select_sex layout, which has two side-by-side choices (man and women) and a
 * submit button, under a QMUIWindowInsetLayout2 root. Each choice exposes its image, its
 * FlexboxLayout container and its label text. inflate produces the view tree and bind walks it, so
 * every path into this class ends in bind's seven lookups. Those lookups either all succeed,
 * giving a binding whose fields are final and non-null, or throw naming the first view that is
 * absent.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;

public final class ActivitySelectSexBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * The man and women options each have a matching triple of fields: image, FlexboxLayout
   * container and TextView.
   */
  @NonNull
  public final ImageView selectManImg;

  @NonNull
  public final FlexboxLayout selectManPart;

  @NonNull
  public final TextView selectManText;

  @NonNull
  public final ImageView selectWomenImg;

  @NonNull
  public final FlexboxLayout selectWomenPart;

  @NonNull
  public final TextView selectWomenText;

  @NonNull
  public final Button subBtn;

  /**
   * Private, so instances come only from bind, after all seven views have been found.
   */
  private ActivitySelectSexBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView selectManImg, @NonNull FlexboxLayout selectManPart,
      @NonNull TextView selectManText, @NonNull ImageView selectWomenImg,
      @NonNull FlexboxLayout selectWomenPart, @NonNull TextView selectWomenText,
      @NonNull Button subBtn) {
    this.rootView = rootView;
    this.selectManImg = selectManImg;
    this.selectManPart = selectManPart;
    this.selectManText = selectManText;
    this.selectWomenImg = selectWomenImg;
    this.selectWomenPart = selectWomenPart;
    this.selectWomenText = selectWomenText;
    this.subBtn = subBtn;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so attachToParent never reaches
    // parent.addView on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own QMUIWindowInsetLayout2. With
    // attachToRoot true the inflater would return parent, and the cast in bind would target the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run man first, then women, then sub_btn, so if, say, select_man_text and sub_btn are
    // both missing, only select_man_text is reported.
    missingId: {
      // findViewById also matches rootView itself, not only its descendants.
      id = R.id.select_man_img;
      ImageView selectManImg = (ImageView) rootView.findViewById(id);
      if (selectManImg == null) {
        break missingId;
      }

      id = R.id.select_man_part;
      FlexboxLayout selectManPart = (FlexboxLayout) rootView.findViewById(id);
      if (selectManPart == null) {
        break missingId;
      }

      id = R.id.select_man_text;
      TextView selectManText = (TextView) rootView.findViewById(id);
      if (selectManText == null) {
        break missingId;
      }

      id = R.id.select_women_img;
      ImageView selectWomenImg = (ImageView) rootView.findViewById(id);
      if (selectWomenImg == null) {
        break missingId;
      }

      id = R.id.select_women_part;
      FlexboxLayout selectWomenPart = (FlexboxLayout) rootView.findViewById(id);
      if (selectWomenPart == null) {
        break missingId;
      }

      id = R.id.select_women_text;
      TextView selectWomenText = (TextView) rootView.findViewById(id);
      if (selectWomenText == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      Button subBtn = (Button) rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a tree rooted in any other type.
      return new ActivitySelectSexBinding((QMUIWindowInsetLayout2) rootView, selectManImg,
          selectManPart, selectManText, selectWomenImg, selectWomenPart, selectWomenText, subBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
