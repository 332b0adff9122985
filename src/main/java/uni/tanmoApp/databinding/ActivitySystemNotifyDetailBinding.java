/*
 * Gives screen code typed, non-null references to the views of the activity_system_notify_detail
 * layout. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * seven child views by id and passes them, with the root, to the private constructor. Every field
 * is final and set only once, so an instance either holds all seven views or is never created.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivitySystemNotifyDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the concrete layout type
     * instead of a plain View.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    @NonNull
    public final FlexboxLayout backIcon;

    @NonNull
    public final ImageView backIconImg;

    @NonNull
    public final TextView notifyContent;

    @NonNull
    public final TextView notifyTitle;

    @NonNull
    public final LinearLayout refreshLayoutRefresh;

    @NonNull
    public final BaseButton subBtn;

    @NonNull
    public final QMUITopBar topbar;

    /**
     * notifyContent and notifyTitle are both TextView, so swapping them would still compile; this
     * parameter order must match the argument order in bind.
     */
    private ActivitySystemNotifyDetailBinding(@NonNull QMUIWindowInsetLayout2 rootView,
            @NonNull FlexboxLayout backIcon, @NonNull ImageView backIconImg,
            @NonNull TextView notifyContent, @NonNull TextView notifyTitle,
            @NonNull LinearLayout refreshLayoutRefresh, @NonNull BaseButton subBtn,
            @NonNull QMUITopBar topbar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.backIconImg = backIconImg;
        this.notifyContent = notifyContent;
        this.notifyTitle = notifyTitle;
        this.refreshLayoutRefresh = refreshLayoutRefresh;
        this.subBtn = subBtn;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemNotifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no container to build layout params from, and the root
        // comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemNotifyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. A null parent with attachToParent
        // true fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_system_notify_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemNotifyDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Each id is assigned before its lookup, so after a break it names the view that was
            // not found.
            id = R.id.back_icon;
            FlexboxLayout backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.back_icon_img;
            ImageView backIconImg = rootView.findViewById(id);
            if (backIconImg == null) {
                break missingId;
            }

            id = R.id.notify_content;
            TextView notifyContent = rootView.findViewById(id);
            if (notifyContent == null) {
                break missingId;
            }

            id = R.id.notify_title;
            TextView notifyTitle = rootView.findViewById(id);
            if (notifyTitle == null) {
                break missingId;
            }

            id = R.id.refreshLayoutRefresh;
            LinearLayout refreshLayoutRefresh = rootView.findViewById(id);
            if (refreshLayoutRefresh == null) {
                break missingId;
            }

            id = R.id.sub_btn;
            BaseButton subBtn = rootView.findViewById(id);
            if (subBtn == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // The layout's root must be a QMUIWindowInsetLayout2, or this cast throws
            // ClassCastException.
            return new ActivitySystemNotifyDetailBinding((QMUIWindowInsetLayout2) rootView,
                    backIcon, backIconImg, notifyContent, notifyTitle, refreshLayoutRefresh, subBtn,
                    topbar);
        }
        // Example: if notify_title is absent, id still holds R.id.notify_title and the message
        // ends with that view's package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
