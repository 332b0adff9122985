/*
 * Inflates or wraps a screen with a back icon, three DoubleSlideSeekBar range sliders (age,
 * annual, height), two icon-and-label groups, a round submit button and the top bar. inflate leads
 * into bind, which checks ten ids one by one in the order shown. It then either builds the holder
 * or throws, naming the first id not found. The root must be a QMUIWindowInsetLayout2 because bind
 * casts it.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.R;
import uni.tanmoApp.components.DoubleSlideSeekBar;

public final class ActivitySettingScreenBinding implements ViewBinding {
  private final QMUIWindowInsetLayout2 rootView;

  public final ImageView backIcon;

  public final DoubleSlideSeekBar doubleslideAge;

  public final DoubleSlideSeekBar doubleslideAnnual;

  public final DoubleSlideSeekBar doubleslideHeight;

  public final FlexboxLayout iconMan;

  public final TextView iconManText;

  public final FlexboxLayout iconWomen;

  public final TextView iconWomenText;

  public final QMUIRoundButton subBtn;

  public final QMUITopBar topbar;

  private ActivitySettingScreenBinding(QMUIWindowInsetLayout2 rootView, ImageView backIcon,
      DoubleSlideSeekBar doubleslideAge, DoubleSlideSeekBar doubleslideAnnual,
      DoubleSlideSeekBar doubleslideHeight, FlexboxLayout iconMan, TextView iconManText,
      FlexboxLayout iconWomen, TextView iconWomenText, QMUIRoundButton subBtn, QMUITopBar topbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.doubleslideAge = doubleslideAge;
    this.doubleslideAnnual = doubleslideAnnual;
    this.doubleslideHeight = doubleslideHeight;
    this.iconMan = iconMan;
    this.iconManText = iconManText;
    this.iconWomen = iconWomen;
    this.iconWomenText = iconWomenText;
    this.subBtn = subBtn;
    this.topbar = topbar;
  }

  @Override
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  public static ActivitySettingScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // add happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingScreenBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order the constructor takes its arguments. If back_icon and
    // doubleslide_age exist but doubleslide_annual does not, id still holds
    // R.id.doubleslide_annual at the break. The message names that id, even when later ids are
    // missing too.
    missingId: {
      id = R.id.back_icon;
      // back_icon is typed as ImageView here, while other bindings in this package read the same
      // id as a FlexboxLayout. Because findViewById is generic, a layout whose back_icon is
      // another widget type fails with ClassCastException at this assignment instead of taking the
      // missing-id path.
      ImageView backIcon = rootView.findViewById(R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.doubleslide_age;
      DoubleSlideSeekBar doubleslideAge = rootView.findViewById(R.id.doubleslide_age);
      if (doubleslideAge == null) {
        break missingId;
      }

      id = R.id.doubleslide_annual;
      DoubleSlideSeekBar doubleslideAnnual = rootView.findViewById(R.id.doubleslide_annual);
      if (doubleslideAnnual == null) {
        break missingId;
      }

      id = R.id.doubleslide_height;
      DoubleSlideSeekBar doubleslideHeight = rootView.findViewById(R.id.doubleslide_height);
      if (doubleslideHeight == null) {
        break missingId;
      }

      id = R.id.icon_man;
      FlexboxLayout iconMan = rootView.findViewById(R.id.icon_man);
      if (iconMan == null) {
        break missingId;
      }

      id = R.id.icon_man_text;
      TextView iconManText = rootView.findViewById(R.id.icon_man_text);
      if (iconManText == null) {
        break missingId;
      }

      id = R.id.icon_women;
      FlexboxLayout iconWomen = rootView.findViewById(R.id.icon_women);
      if (iconWomen == null) {
        break missingId;
      }

      id = R.id.icon_women_text;
      TextView iconWomenText = rootView.findViewById(R.id.icon_women_text);
      if (iconWomenText == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      QMUIRoundButton subBtn = rootView.findViewById(R.id.sub_btn);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The argument order must match the constructor:
      // the three seek bars share a type, as do the two FlexboxLayouts and the two TextViews, so a
      // swap would still compile.
      return new ActivitySettingScreenBinding((QMUIWindowInsetLayout2) rootView, backIcon,
          doubleslideAge, doubleslideAnnual, doubleslideHeight, iconMan, iconManText, iconWomen,
          iconWomenText, subBtn, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
