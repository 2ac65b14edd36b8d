/*
 * View-binding holder for the dialog_old_update layout, whose root is a RelativeLayout. It gives
 * typed access to the content, link, version, update and background-update texts, a not-update
 * image, a CustomProgressBar and two LinearLayouts (progress_ll and update_background_root).
 * inflate builds the tree and defers to bind, which checks nine views in turn and wraps them with
 * the root. Any missing view stops construction with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.R;

import meta.uemapp.gfy.view.CustomProgressBar;

public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView link;

    @NonNull
    public final ImageView notUpdate;

    @NonNull
    public final CustomProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLl;

    @NonNull
    public final TextView update;

    @NonNull
    public final TextView updateBackground;

    @NonNull
    public final LinearLayout updateBackgroundRoot;

    @NonNull
    public final TextView version;

    public UpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
        @NonNull TextView link, @NonNull ImageView notUpdate,
        @NonNull CustomProgressBar progressBar, @NonNull LinearLayout progressLl,
        @NonNull TextView update, @NonNull TextView updateBackground,
        @NonNull LinearLayout updateBackgroundRoot, @NonNull TextView version) {
        this.rootView = rootView;
        this.content = content;
        this.link = link;
        this.notUpdate = notUpdate;
        this.progressBar = progressBar;
        this.progressLl = progressLl;
        this.update = update;
        this.updateBackground = updateBackground;
        this.updateBackgroundRoot = updateBackgroundRoot;
        this.version = version;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater from attaching, so root is the inflated RelativeLayout
        // itself. Attaching happens below only when requested and then needs a non-null parent.
        View root = inflater.inflate(meta.uemapp.gfy.R.layout.dialog_old_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment precedes its lookup so the error path can report exactly which view
        // was not found. The nine checks run top to bottom and stop at the first gap; for example,
        // a layout lacking progress_ll reports progress_ll even if later views are also absent.
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.link;
            TextView link = rootView.findViewById(id);
            if (link == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.not_update;
            ImageView notUpdate = rootView.findViewById(id);
            if (notUpdate == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.progress_bar;
            // The view with this ID must be a CustomProgressBar; any other view type fails the
            // implicit cast.
            CustomProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.progress_ll;
            LinearLayout progressLl = rootView.findViewById(id);
            if (progressLl == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.update;
            TextView update = rootView.findViewById(id);
            if (update == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.update_background;
            TextView updateBackground = rootView.findViewById(id);
            if (updateBackground == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.update_background_root;
            LinearLayout updateBackgroundRoot = rootView.findViewById(id);
            if (updateBackgroundRoot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.version;
            TextView version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, matching getRoot's
            // return type.
            return new UpdateDialogBinding((RelativeLayout) rootView, content, link, notUpdate,
                progressBar, progressLl, update, updateBackground, updateBackgroundRoot, version);
        }
        // Reached only through break; getResourceName gives the package:type/entry form of the
        // failing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
