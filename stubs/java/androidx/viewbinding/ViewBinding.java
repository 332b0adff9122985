package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: the one-method
 * interface that the generated binding classes implement.
 */
public interface ViewBinding {
    View getRoot();
}
