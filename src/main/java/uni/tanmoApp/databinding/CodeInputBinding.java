/*
 * Binds the code_input layout, whose FlexboxLayout root holds a codePart container, two EditText
 * fields and a QMUIRoundButton. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four children in declaration order and builds the holder only if all are present.
 * Otherwise it throws, naming the first absent id.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.R;

public final class CodeInputBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout codePart;

  @NonNull
  public final EditText codePhoneText;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final QMUIRoundButton getCode;

  private CodeInputBinding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout codePart,
      @NonNull EditText codePhoneText, @NonNull EditText codeText,
      @NonNull QMUIRoundButton getCode) {
    this.rootView = rootView;
    this.codePart = codePart;
    this.codePhoneText = codePhoneText;
    this.codeText = codeText;
    this.getCode = getCode;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done manually afterwards so
    // that root remains the FlexboxLayout that bind casts.
    View root = inflater.inflate(R.layout.code_input, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeInputBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      // These ids use camelCase, unlike the snake_case ids in the other layouts. The field names
      // match them directly.
      id = R.id.codePart;
      FlexboxLayout codePart = rootView.findViewById(id);
      if (codePart == null) {
        break missingId;
      }

      id = R.id.codePhoneText;
      EditText codePhoneText = rootView.findViewById(id);
      if (codePhoneText == null) {
        break missingId;
      }

      id = R.id.codeText;
      EditText codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.getCode;
      QMUIRoundButton getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      // The root is cast to FlexboxLayout. A layout whose root is some other class throws
      // ClassCastException here even though all children matched.
      return new CodeInputBinding((FlexboxLayout) rootView, codePart, codePhoneText, codeText,
          getCode);
    }
    // id still holds the value set just before the failing lookup. For example, if codeText is
    // missing, the message names R.id.codeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
