/*
 * Binds the popup_recommend layout, which holds three repeated item blocks and three pay groups,
 * to 25 typed child-view fields plus its top view. Each item block is a QMUILinearLayout part with
 * TextViews for money, old money and time, and a FlexboxLayout auto-sel part with its ImageView
 * icon. Each pay group is a FlexboxLayout part with an ImageView icon. inflate builds the tree and
 * passes its root to bind. bind finds all 25 children by id and only then calls the constructor,
 * so a returned binding has no null field.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.tanmoApp.R;

public final class PopupRecommendBinding implements ViewBinding {
  /**
   * The QMUILinearLayout at the top of popup_recommend, returned by getRoot; bind casts the passed
   * view to this type.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView aliPayIcon;

  @NonNull
  public final FlexboxLayout aliPayPart;

  @NonNull
  public final ImageView balancePayIcon;

  @NonNull
  public final FlexboxLayout balancePayPart;

  /**
   * Fields item1 to item3 repeat one set of six views per block. A block is only usable as a
   * whole, because bind fails if any of its six ids is missing.
   */
  @NonNull
  public final ImageView item1AutoSelIcon;

  @NonNull
  public final FlexboxLayout item1AutoSelPart;

  @NonNull
  public final TextView item1Money;

  @NonNull
  public final TextView item1MoneyOld;

  @NonNull
  public final QMUILinearLayout item1Part;

  @NonNull
  public final TextView item1Time;

  @NonNull
  public final ImageView item2AutoSelIcon;

  @NonNull
  public final FlexboxLayout item2AutoSelPart;

  @NonNull
  public final TextView item2Money;

  @NonNull
  public final TextView item2MoneyOld;

  @NonNull
  public final QMUILinearLayout item2Part;

  @NonNull
  public final TextView item2Time;

  @NonNull
  public final ImageView item3AutoSelIcon;

  @NonNull
  public final FlexboxLayout item3AutoSelPart;

  @NonNull
  public final TextView item3Money;

  @NonNull
  public final TextView item3MoneyOld;

  @NonNull
  public final QMUILinearLayout item3Part;

  @NonNull
  public final TextView item3Time;

  @NonNull
  public final Button subBtn;

  @NonNull
  public final ImageView weichatPayIcon;

  @NonNull
  public final FlexboxLayout weichatPayPart;

  /**
   * Parameters follow the same order as the lookups in bind, with the root first. Swapping two of
   * the same type, such as item1Money and item1MoneyOld, would still compile and put the wrong
   * view in a field.
   */
  private PopupRecommendBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView aliPayIcon,
      @NonNull FlexboxLayout aliPayPart, @NonNull ImageView balancePayIcon,
      @NonNull FlexboxLayout balancePayPart, @NonNull ImageView item1AutoSelIcon,
      @NonNull FlexboxLayout item1AutoSelPart, @NonNull TextView item1Money,
      @NonNull TextView item1MoneyOld, @NonNull QMUILinearLayout item1Part,
      @NonNull TextView item1Time, @NonNull ImageView item2AutoSelIcon,
      @NonNull FlexboxLayout item2AutoSelPart, @NonNull TextView item2Money,
      @NonNull TextView item2MoneyOld, @NonNull QMUILinearLayout item2Part,
      @NonNull TextView item2Time, @NonNull ImageView item3AutoSelIcon,
      @NonNull FlexboxLayout item3AutoSelPart, @NonNull TextView item3Money,
      @NonNull TextView item3MoneyOld, @NonNull QMUILinearLayout item3Part,
      @NonNull TextView item3Time, @NonNull Button subBtn, @NonNull ImageView weichatPayIcon,
      @NonNull FlexboxLayout weichatPayPart) {
    this.rootView = rootView;
    this.aliPayIcon = aliPayIcon;
    this.aliPayPart = aliPayPart;
    this.balancePayIcon = balancePayIcon;
    this.balancePayPart = balancePayPart;
    this.item1AutoSelIcon = item1AutoSelIcon;
    this.item1AutoSelPart = item1AutoSelPart;
    this.item1Money = item1Money;
    this.item1MoneyOld = item1MoneyOld;
    this.item1Part = item1Part;
    this.item1Time = item1Time;
    this.item2AutoSelIcon = item2AutoSelIcon;
    this.item2AutoSelPart = item2AutoSelPart;
    this.item2Money = item2Money;
    this.item2MoneyOld = item2MoneyOld;
    this.item2Part = item2Part;
    this.item2Time = item2Time;
    this.item3AutoSelIcon = item3AutoSelIcon;
    this.item3AutoSelPart = item3AutoSelPart;
    this.item3Money = item3Money;
    this.item3MoneyOld = item3MoneyOld;
    this.item3Part = item3Part;
    this.item3Time = item3Time;
    this.subBtn = subBtn;
    this.weichatPayIcon = weichatPayIcon;
    this.weichatPayPart = weichatPayPart;
  }

  /**
   * Returns the same view that was passed to bind; the child views are reached only through the
   * fields.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout params are not resolved against a container, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params against the parent without
    // adding the view; the attach happens in the next lines only when asked.
    View root = inflater.inflate(R.layout.popup_recommend, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRecommendBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Lookups stop at the first null in id-name order. For example, if item_2_money and
    // weichat_pay_part are both missing, the first twelve lookups pass and the thirteenth finds
    // item_2_money absent. The message then names item_2_money, and weichat_pay_part is never
    // checked.
    missingId: {
      id = R.id.ali_pay_icon;
      ImageView aliPayIcon = rootView.findViewById(id);
      if (aliPayIcon == null) {
        break missingId;
      }

      id = R.id.ali_pay_part;
      FlexboxLayout aliPayPart = rootView.findViewById(id);
      if (aliPayPart == null) {
        break missingId;
      }

      id = R.id.balance_pay_icon;
      ImageView balancePayIcon = rootView.findViewById(id);
      if (balancePayIcon == null) {
        break missingId;
      }

      id = R.id.balance_pay_part;
      FlexboxLayout balancePayPart = rootView.findViewById(id);
      if (balancePayPart == null) {
        break missingId;
      }

      // The item blocks are looked up in number order, with each block's six ids together, because
      // their names sort that way.
      id = R.id.item_1_auto_sel_icon;
      ImageView item1AutoSelIcon = rootView.findViewById(id);
      if (item1AutoSelIcon == null) {
        break missingId;
      }

      id = R.id.item_1_auto_sel_part;
      FlexboxLayout item1AutoSelPart = rootView.findViewById(id);
      if (item1AutoSelPart == null) {
        break missingId;
      }

      id = R.id.item_1_money;
      TextView item1Money = rootView.findViewById(id);
      if (item1Money == null) {
        break missingId;
      }

      id = R.id.item_1_money_old;
      TextView item1MoneyOld = rootView.findViewById(id);
      if (item1MoneyOld == null) {
        break missingId;
      }

      id = R.id.item_1_part;
      QMUILinearLayout item1Part = rootView.findViewById(id);
      if (item1Part == null) {
        break missingId;
      }

      id = R.id.item_1_time;
      TextView item1Time = rootView.findViewById(id);
      if (item1Time == null) {
        break missingId;
      }

      id = R.id.item_2_auto_sel_icon;
      ImageView item2AutoSelIcon = rootView.findViewById(id);
      if (item2AutoSelIcon == null) {
        break missingId;
      }

      id = R.id.item_2_auto_sel_part;
      FlexboxLayout item2AutoSelPart = rootView.findViewById(id);
      if (item2AutoSelPart == null) {
        break missingId;
      }

      id = R.id.item_2_money;
      TextView item2Money = rootView.findViewById(id);
      if (item2Money == null) {
        break missingId;
      }

      id = R.id.item_2_money_old;
      TextView item2MoneyOld = rootView.findViewById(id);
      if (item2MoneyOld == null) {
        break missingId;
      }

      id = R.id.item_2_part;
      QMUILinearLayout item2Part = rootView.findViewById(id);
      if (item2Part == null) {
        break missingId;
      }

      id = R.id.item_2_time;
      TextView item2Time = rootView.findViewById(id);
      if (item2Time == null) {
        break missingId;
      }

      id = R.id.item_3_auto_sel_icon;
      ImageView item3AutoSelIcon = rootView.findViewById(id);
      if (item3AutoSelIcon == null) {
        break missingId;
      }

      id = R.id.item_3_auto_sel_part;
      FlexboxLayout item3AutoSelPart = rootView.findViewById(id);
      if (item3AutoSelPart == null) {
        break missingId;
      }

      id = R.id.item_3_money;
      TextView item3Money = rootView.findViewById(id);
      if (item3Money == null) {
        break missingId;
      }

      id = R.id.item_3_money_old;
      TextView item3MoneyOld = rootView.findViewById(id);
      if (item3MoneyOld == null) {
        break missingId;
      }

      id = R.id.item_3_part;
      QMUILinearLayout item3Part = rootView.findViewById(id);
      if (item3Part == null) {
        break missingId;
      }

      id = R.id.item_3_time;
      TextView item3Time = rootView.findViewById(id);
      if (item3Time == null) {
        break missingId;
      }

      // subBtn and the weichat pay views come last because their ids sort after every item id.
      id = R.id.sub_btn;
      Button subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.weichat_pay_icon;
      ImageView weichatPayIcon = rootView.findViewById(id);
      if (weichatPayIcon == null) {
        break missingId;
      }

      id = R.id.weichat_pay_part;
      FlexboxLayout weichatPayPart = rootView.findViewById(id);
      if (weichatPayPart == null) {
        break missingId;
      }

      // The cast needs the top view to be a QMUILinearLayout; a different root type throws
      // ClassCastException here, after all 25 lookups have passed.
      return new PopupRecommendBinding((QMUILinearLayout) rootView, aliPayIcon, aliPayPart,
          balancePayIcon, balancePayPart, item1AutoSelIcon, item1AutoSelPart, item1Money,
          item1MoneyOld, item1Part, item1Time, item2AutoSelIcon, item2AutoSelPart, item2Money,
          item2MoneyOld, item2Part, item2Time, item3AutoSelIcon, item3AutoSelPart, item3Money,
          item3MoneyOld, item3Part, item3Time, subBtn, weichatPayIcon, weichatPayPart);
    }
    // This line is reached only through a break, so id holds the first missing id, and
    // getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
