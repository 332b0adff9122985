/*
 * Binds the pass_input layout: a FlexboxLayout root holding the QMUIRelativeLayout codePart, the
 * ImageView passEye and two EditTexts, passPhoneText and passText. inflate builds the tree and
 * calls bind. bind resolves the four children by id and returns a holder with final fields, or
 * throws naming the first missing view. Callers read and change the inputs through these fields.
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

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import uni.tanmoApp.R;

public final class PassInputBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final QMUIRelativeLayout codePart;

  @NonNull
  public final ImageView passEye;

  @NonNull
  public final EditText passPhoneText;

  @NonNull
  public final EditText passText;

  private PassInputBinding(@NonNull FlexboxLayout rootView, @NonNull QMUIRelativeLayout codePart,
      @NonNull ImageView passEye, @NonNull EditText passPhoneText, @NonNull EditText passText) {
    this.rootView = rootView;
    this.codePart = codePart;
    this.passEye = passEye;
    this.passPhoneText = passPhoneText;
    this.passText = passText;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the FlexboxLayout and parent only shapes its layout
    // params. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.pass_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassInputBinding bind(@NonNull View rootView) {
    // A failed lookup records its id and jumps to the error below.
    int id;
    // The ids are used as written in the layout, some camelCase and some snake_case. Checks run
    // codePart, pass_eye, passPhoneText, passText, so if pass_eye and passText are both missing,
    // pass_eye is reported.
    missingId: {
      QMUIRelativeLayout codePart = rootView.findViewById(R.id.codePart);
      if (codePart == null) {
        id = R.id.codePart;
        break missingId;
      }

      ImageView passEye = rootView.findViewById(R.id.pass_eye);
      if (passEye == null) {
        id = R.id.pass_eye;
        break missingId;
      }

      EditText passPhoneText = rootView.findViewById(R.id.passPhoneText);
      if (passPhoneText == null) {
        id = R.id.passPhoneText;
        break missingId;
      }

      EditText passText = rootView.findViewById(R.id.passText);
      if (passText == null) {
        id = R.id.passText;
        break missingId;
      }

      // A root that is not a FlexboxLayout throws ClassCastException here, after all four lookups
      // succeed.
      return new PassInputBinding((FlexboxLayout) rootView, codePart, passEye, passPhoneText,
          passText);
    }
    // Resolves the stored numeric id to its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
