/*
 * Holds the ConstraintLayout root of fragment_second together with its button and text view, which
 * bind locates by ID. Every instance is created through bind, so a returned binding always has
 * both children. A layout lacking one makes bind throw a NullPointerException naming the missing
 * ID.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

/**
 * A view binding for {@link uni.tanmoApp.R.layout#fragment_second}
 */
public final class FragmentSecondBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button buttonSecond;

    public final TextView textviewSecond;

    private FragmentSecondBinding(
            ConstraintLayout rootView,
            Button buttonSecond,
            TextView textviewSecond) {
        this.rootView = rootView;
        this.buttonSecond = buttonSecond;
        this.textviewSecond = textviewSecond;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is created detached and without layout
     * params derived from a parent.
     */
    public static FragmentSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the new root to parent only when attachToParent is true, and that case requires parent
     * to be non-null.
     */
    public static FragmentSecondBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSecondBinding bind(View rootView) {
        // Look up each required view; the first missing one is reported below.
        int id;
        missingId: {
            // button_second is looked up first, so if both views are missing the message reports
            // button_second.
            id = R.id.button_second;
            Button buttonSecond = rootView.findViewById(id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = R.id.textview_second;
            TextView textviewSecond = rootView.findViewById(id);
            if (textviewSecond == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentSecondBinding((ConstraintLayout) rootView, buttonSecond, textviewSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
