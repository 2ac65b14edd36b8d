/*
 * Holds typed references to the views of the header_notice layout so callers reach its title and
 * "more" text without repeated lookups. Callers either inflate the layout, which ends in bind, or
 * pass an existing view to bind directly. bind resolves each required view and fails fast if one
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.common.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView headerMore;

    @NonNull
    public final TextView headerTitle;

    public HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerMore,
        @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerMore = headerMore;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only so the root gets that parent's layout params. Attaching is
        // done by hand below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(meta.uemapp.gfy.R.layout.header_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump to the shared error path with id still
        // naming that view. For example, if header_more is found but header_title is not, the
        // message names header_title.
        missingId: {
            id = meta.uemapp.gfy.R.id.header_more;
            TextView headerMore = rootView.findViewById(id);
            if (headerMore == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new HeaderBinding((LinearLayout) rootView, headerMore, headerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
