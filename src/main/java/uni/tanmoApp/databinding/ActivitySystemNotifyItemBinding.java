/*
 * Binds one notification row: a FlexboxLayout root and three TextViews. inflate creates the row,
 * optionally adds it to a parent, and passes it to bind. bind resolves the three children by id,
 * and the private constructor stores them as final fields. getRoot returns the same root on every
 * call.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import uni.tanmoApp.R;

public final class ActivitySystemNotifyItemBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final TextView notifyDetail;

    @NonNull
    public final TextView notifyTime;

    @NonNull
    public final TextView notifyTitle;

    /**
     * All three view parameters are TextView, so the compiler cannot catch swapped arguments; keep
     * this order in step with the call in bind.
     */
    private ActivitySystemNotifyItemBinding(@NonNull FlexboxLayout rootView,
            @NonNull TextView notifyDetail, @NonNull TextView notifyTime,
            @NonNull TextView notifyTitle) {
        this.rootView = rootView;
        this.notifyDetail = notifyDetail;
        this.notifyTime = notifyTime;
        this.notifyTitle = notifyTitle;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the row's own root. A true value
        // would return the parent, which bind cannot use.
        View root = inflater.inflate(R.layout.activity_system_notify_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemNotifyItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first null, so when several views are
            // missing only notify_detail's absence is reported first.
            id = R.id.notify_detail;
            TextView notifyDetail = rootView.findViewById(id);
            if (notifyDetail == null) {
                break missingId;
            }

            id = R.id.notify_time;
            TextView notifyTime = rootView.findViewById(id);
            if (notifyTime == null) {
                break missingId;
            }

            id = R.id.notify_title;
            TextView notifyTitle = rootView.findViewById(id);
            if (notifyTitle == null) {
                break missingId;
            }

            // The cast requires the row layout's root to be a FlexboxLayout, or it throws
            // ClassCastException.
            return new ActivitySystemNotifyItemBinding((FlexboxLayout) rootView, notifyDetail,
                    notifyTime, notifyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
