// Stand-in for androidx.viewbinding (not served by any registry here): only what the app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that binds a layout's views to its fields. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
