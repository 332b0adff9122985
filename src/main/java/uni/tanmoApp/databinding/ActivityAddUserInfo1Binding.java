/*
 * Binds the activity_add_user_info1 layout, whose root is a QMUIWindowInsetLayout2. Besides single
 * views such as edit fields, a radius image, a BaseButton and the top bar, it holds four nested
 * bindings for included select-button layouts. bind looks up each child by id in a fixed order. An
 * included child is found as a plain View and passed to its own binding class's bind. The first
 * absent id ends the lookups and is reported in a NullPointerException.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityAddUserInfo1Binding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts its argument to QMUIWindowInsetLayout2, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final EditText addUserInfoBirthday;

  @NonNull
  public final EditText addUserInfoCurAddress;

  @NonNull
  public final EditText addUserInfoHometown;

  @NonNull
  public final EditText addUserInfoName;

  @NonNull
  public final QMUIRadiusImageView addUserInfoPhoto;

  /**
   * These four fields are nested bindings. Each wraps the view found under its id with the
   * generated binding for the included layout, which gives access to that layout's own children.
   */
  @NonNull
  public final SelectBtnManNoselBinding addUserInfoSelectBtnMan;

  @NonNull
  public final SelectBtnManSelBinding addUserInfoSelectBtnManSel;

  @NonNull
  public final SelectBtnWomenNoselBinding addUserInfoSelectBtnWomen;

  @NonNull
  public final SelectBtnWomenSelBinding addUserInfoSelectBtnWomenSel;

  @NonNull
  public final BaseButton addUserInfoTo2Btn;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText kolId;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Private, so only bind builds an instance, and only after all thirteen lookups have succeeded.
   */
  private ActivityAddUserInfo1Binding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull EditText addUserInfoBirthday, @NonNull EditText addUserInfoCurAddress,
      @NonNull EditText addUserInfoHometown, @NonNull EditText addUserInfoName,
      @NonNull QMUIRadiusImageView addUserInfoPhoto,
      @NonNull SelectBtnManNoselBinding addUserInfoSelectBtnMan,
      @NonNull SelectBtnManSelBinding addUserInfoSelectBtnManSel,
      @NonNull SelectBtnWomenNoselBinding addUserInfoSelectBtnWomen,
      @NonNull SelectBtnWomenSelBinding addUserInfoSelectBtnWomenSel,
      @NonNull BaseButton addUserInfoTo2Btn, @NonNull ImageView backIcon, @NonNull EditText kolId,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.addUserInfoBirthday = addUserInfoBirthday;
    this.addUserInfoCurAddress = addUserInfoCurAddress;
    this.addUserInfoHometown = addUserInfoHometown;
    this.addUserInfoName = addUserInfoName;
    this.addUserInfoPhoto = addUserInfoPhoto;
    this.addUserInfoSelectBtnMan = addUserInfoSelectBtnMan;
    this.addUserInfoSelectBtnManSel = addUserInfoSelectBtnManSel;
    this.addUserInfoSelectBtnWomen = addUserInfoSelectBtnWomen;
    this.addUserInfoSelectBtnWomenSel = addUserInfoSelectBtnWomenSel;
    this.addUserInfoTo2Btn = addUserInfoTo2Btn;
    this.backIcon = backIcon;
    this.kolId = kolId;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to the parent by hand only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_user_info1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserInfo1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error message: with both addUserInfoName and kol_id missing, the
      // message names addUserInfoName because it is checked first.
      id = R.id.addUserInfoBirthday;
      EditText addUserInfoBirthday = rootView.findViewById(id);
      if (addUserInfoBirthday == null) {
        break missingId;
      }

      id = R.id.addUserInfoCurAddress;
      EditText addUserInfoCurAddress = rootView.findViewById(id);
      if (addUserInfoCurAddress == null) {
        break missingId;
      }

      id = R.id.addUserInfoHometown;
      EditText addUserInfoHometown = rootView.findViewById(id);
      if (addUserInfoHometown == null) {
        break missingId;
      }

      id = R.id.addUserInfoName;
      EditText addUserInfoName = rootView.findViewById(id);
      if (addUserInfoName == null) {
        break missingId;
      }

      id = R.id.addUserInfoPhoto;
      QMUIRadiusImageView addUserInfoPhoto = rootView.findViewById(id);
      if (addUserInfoPhoto == null) {
        break missingId;
      }

      id = R.id.addUserInfoSelectBtnMan;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // come from the nested bind below.
      View addUserInfoSelectBtnMan = rootView.findViewById(id);
      if (addUserInfoSelectBtnMan == null) {
        break missingId;
      }
      // Binds the included unselected man button's children through its generated binding class.
      SelectBtnManNoselBinding binding_addUserInfoSelectBtnMan =
          SelectBtnManNoselBinding.bind(addUserInfoSelectBtnMan);

      id = R.id.addUserInfoSelectBtnManSel;
      View addUserInfoSelectBtnManSel = rootView.findViewById(id);
      if (addUserInfoSelectBtnManSel == null) {
        break missingId;
      }
      // Same pattern for the selected man button. The null check above runs before this bind, so a
      // missing include is reported under its own id.
      SelectBtnManSelBinding binding_addUserInfoSelectBtnManSel =
          SelectBtnManSelBinding.bind(addUserInfoSelectBtnManSel);

      id = R.id.addUserInfoSelectBtnWomen;
      View addUserInfoSelectBtnWomen = rootView.findViewById(id);
      if (addUserInfoSelectBtnWomen == null) {
        break missingId;
      }
      // Same pattern for the unselected women button.
      SelectBtnWomenNoselBinding binding_addUserInfoSelectBtnWomen =
          SelectBtnWomenNoselBinding.bind(addUserInfoSelectBtnWomen);

      id = R.id.addUserInfoSelectBtnWomenSel;
      View addUserInfoSelectBtnWomenSel = rootView.findViewById(id);
      if (addUserInfoSelectBtnWomenSel == null) {
        break missingId;
      }
      // Same pattern for the selected women button.
      SelectBtnWomenSelBinding binding_addUserInfoSelectBtnWomenSel =
          SelectBtnWomenSelBinding.bind(addUserInfoSelectBtnWomenSel);

      id = R.id.addUserInfoTo2Btn;
      BaseButton addUserInfoTo2Btn = rootView.findViewById(id);
      if (addUserInfoTo2Btn == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.kol_id;
      EditText kolId = rootView.findViewById(id);
      if (kolId == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all thirteen views and nested bindings are in hand. The cast needs the
      // root to be a QMUIWindowInsetLayout2.
      return new ActivityAddUserInfo1Binding((QMUIWindowInsetLayout2) rootView, addUserInfoBirthday,
          addUserInfoCurAddress, addUserInfoHometown, addUserInfoName, addUserInfoPhoto,
          binding_addUserInfoSelectBtnMan, binding_addUserInfoSelectBtnManSel,
          binding_addUserInfoSelectBtnWomen, binding_addUserInfoSelectBtnWomenSel,
          addUserInfoTo2Btn, backIcon, kolId, topbar);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
