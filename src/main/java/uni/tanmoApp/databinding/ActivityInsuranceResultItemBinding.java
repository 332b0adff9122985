/*
 * Binds the activity_insurance_result_item layout, a row whose root is a QMUILinearLayout, to
 * final fields for its six required child views. inflate inflates the layout and passes its root
 * to bind. bind checks each ID in a fixed order, returns a binding only when all six are present,
 * and otherwise throws, naming the first absent ID. Because the root type differs from the
 * activity bindings, getRoot returns a QMUILinearLayout.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

/**
 * Instances are immutable; each field refers to a view inside the same inflated row.
 */
public final class ActivityInsuranceResultItemBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final FlexboxLayout btnPart;

  @NonNull
  public final QMUIRoundButton deleteBtn;

  @NonNull
  public final BaseButton goExchange;

  @NonNull
  public final TextView insuranceDays;

  /**
   * Typed as EditText, so the view is editable unless the layout sets otherwise.
   */
  @NonNull
  public final EditText myName;

  @NonNull
  public final EditText otherName;

  /**
   * Called only from bind, once every view has been found.
   */
  private ActivityInsuranceResultItemBinding(@NonNull QMUILinearLayout rootView,
      @NonNull FlexboxLayout btnPart, @NonNull QMUIRoundButton deleteBtn,
      @NonNull BaseButton goExchange, @NonNull TextView insuranceDays, @NonNull EditText myName,
      @NonNull EditText otherName) {
    this.rootView = rootView;
    this.btnPart = btnPart;
    this.deleteBtn = deleteBtn;
    this.goExchange = goExchange;
    this.insuranceDays = insuranceDays;
    this.myName = myName;
    this.otherName = otherName;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller can pass a parent with attachToParent false to give the row layout params from that
   * parent without adding it yet.
   */
  @NonNull
  public static ActivityInsuranceResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_insurance_result_item, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole row, so nested children such as those inside btn_part are
   * found too.
   */
  @NonNull
  public static ActivityInsuranceResultItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Checks run in the order btn_part, delete_btn, go_exchange, insurance_days, my_name,
    // other_name; id keeps the first one that failed.
    missingId: {
      id = R.id.btn_part;
      FlexboxLayout btnPart = rootView.findViewById(id);
      if (btnPart == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      QMUIRoundButton deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.go_exchange;
      BaseButton goExchange = rootView.findViewById(id);
      if (goExchange == null) {
        break missingId;
      }

      id = R.id.insurance_days;
      TextView insuranceDays = rootView.findViewById(id);
      if (insuranceDays == null) {
        break missingId;
      }

      id = R.id.my_name;
      EditText myName = rootView.findViewById(id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.other_name;
      EditText otherName = rootView.findViewById(id);
      if (otherName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a QMUILinearLayout, even when all six
      // children exist.
      return new ActivityInsuranceResultItemBinding((QMUILinearLayout) rootView, btnPart,
          deleteBtn, goExchange, insuranceDays, myName, otherName);
    }
    // Turns the failed numeric ID into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
