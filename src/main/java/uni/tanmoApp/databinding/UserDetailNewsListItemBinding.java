/*
 * Binds the user_detail_news_list_item layout, holding its root LinearLayout and five child views:
 * two FlexboxLayouts, a QMUIFloatLayout and two TextViews. inflate creates the tree and hands it
 * to bind, which finds each child by ID in order and either returns a binding with all five or
 * throws for the first one missing.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import uni.tanmoApp.R;

public final class UserDetailNewsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout imgsPart;

  @NonNull
  public final QMUIFloatLayout newsImgs;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final FlexboxLayout timeLineTop;

  private UserDetailNewsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout imgsPart, @NonNull QMUIFloatLayout newsImgs,
      @NonNull TextView newsText, @NonNull TextView newsTime,
      @NonNull FlexboxLayout timeLineTop) {
    this.rootView = rootView;
    this.imgsPart = imgsPart;
    this.newsImgs = newsImgs;
    this.newsText = newsText;
    this.newsTime = newsTime;
    this.timeLineTop = timeLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params come from it; the add happens below.
    View root = inflater.inflate(R.layout.user_detail_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailNewsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried, so the single
    // throw below names that view; e.g. with imgs_part and news_imgs present but news_text absent,
    // the message names news_text and the last two are never looked up.
    missingId: {
      id = R.id.imgs_part;
      FlexboxLayout imgsPart = rootView.findViewById(id);
      if (imgsPart == null) {
        break missingId;
      }

      id = R.id.news_imgs;
      QMUIFloatLayout newsImgs = rootView.findViewById(id);
      if (newsImgs == null) {
        break missingId;
      }

      id = R.id.news_text;
      TextView newsText = rootView.findViewById(id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = rootView.findViewById(id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.time_line_top;
      FlexboxLayout timeLineTop = rootView.findViewById(id);
      if (timeLineTop == null) {
        break missingId;
      }

      // All five lookups found a view here; the root cast assumes the layout's top element is a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new UserDetailNewsListItemBinding((LinearLayout) rootView, imgsPart, newsImgs,
          newsText, newsTime, timeLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
