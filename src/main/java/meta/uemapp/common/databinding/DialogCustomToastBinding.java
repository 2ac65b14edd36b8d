/*
 * Binds the dialog_custom_toast layout to typed references for its root RelativeLayout, confirm
 * button and content text view. Either inflate method builds the view tree, optionally attaches it
 * to a parent, then passes it to bind. bind looks up each child by ID and fails at once if either
 * view is absent.
 */
package meta.uemapp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.common.R;

public final class DialogCustomToastBinding implements ViewBinding {

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final TextView content;

    @NonNull
    public final RelativeLayout rootView;

    public DialogCustomToastBinding(@NonNull RelativeLayout rootView,
                                    @NonNull Button confirmBtn,
                                    @NonNull TextView content) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.content = content;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand below. If
        // attachToParent is true and parent is null, parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomToastBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends any failed lookup to one error path after it. id keeps the last
        // ID tried, so the exception message names the view that was missing.
        missingId: {
            id = R.id.confirm_btn;
            Button confirmBtn = (Button) rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; a different root type throws
            // ClassCastException.
            return new DialogCustomToastBinding((RelativeLayout) rootView, confirmBtn, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
