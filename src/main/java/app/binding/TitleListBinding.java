/*
 * View-binding holder for the activity_service_act layout, giving typed access to ten views. These
 * are its title bar, swipe-refresh wrapper and shadow container, two groups named type and status
 * that each have a LinearLayout, a title text and a RecyclerView, and a separate activity
 * RecyclerView. inflate creates the tree and calls bind, which resolves all ten views before
 * building the holder. The first missing view aborts construction with an exception naming its
 * resource.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import meta.uemapp.gfy.view.TitleBar;

public final class TitleListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView activityRv;

    @NonNull
    public final RelativeLayout shadowContainer;

    @NonNull
    public final LinearLayout statusRoot;

    @NonNull
    public final RecyclerView statusRv;

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout typeRoot;

    @NonNull
    public final RecyclerView typeRv;

    @NonNull
    public final TextView typeTitle;

    public TitleListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView activityRv,
        @NonNull RelativeLayout shadowContainer, @NonNull LinearLayout statusRoot,
        @NonNull RecyclerView statusRv, @NonNull TextView statusTitle,
        @NonNull SwipeRefreshLayout swipe, @NonNull TitleBar titleBar,
        @NonNull LinearLayout typeRoot, @NonNull RecyclerView typeRv, @NonNull TextView typeTitle) {
        this.rootView = rootView;
        this.activityRv = activityRv;
        this.shadowContainer = shadowContainer;
        this.statusRoot = statusRoot;
        this.statusRv = statusRv;
        this.statusTitle = statusTitle;
        this.swipe = swipe;
        this.titleBar = titleBar;
        this.typeRoot = typeRoot;
        this.typeRv = typeRv;
        this.typeTitle = typeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment; the caller adds the root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is not attached during inflation, so bind always receives the inflated root,
        // not the parent. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_service_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id is set before each one, so on failure id holds the
        // first missing view. For example, if activity_rv and shadow_container resolve but
        // status_root does not, the exception names status_root and no later view is searched.
        missingId: {
            id = R.id.activity_rv;
            // findViewById searches the whole subtree, so these views need not be direct children
            // of the root.
            RecyclerView activityRv = rootView.findViewById(id);
            if (activityRv == null) {
                break missingId;
            }

            id = R.id.shadow_container;
            RelativeLayout shadowContainer = rootView.findViewById(id);
            if (shadowContainer == null) {
                break missingId;
            }

            id = R.id.status_root;
            LinearLayout statusRoot = rootView.findViewById(id);
            if (statusRoot == null) {
                break missingId;
            }

            id = R.id.status_rv;
            RecyclerView statusRv = rootView.findViewById(id);
            if (statusRv == null) {
                break missingId;
            }

            id = R.id.status_title;
            TextView statusTitle = rootView.findViewById(id);
            if (statusTitle == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeRefreshLayout swipe = rootView.findViewById(id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The view with this ID is cast to TitleBar; a view of another type with this ID would
            // throw ClassCastException here.
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.type_root;
            LinearLayout typeRoot = rootView.findViewById(id);
            if (typeRoot == null) {
                break missingId;
            }

            id = R.id.type_rv;
            RecyclerView typeRv = rootView.findViewById(id);
            if (typeRv == null) {
                break missingId;
            }

            id = R.id.type_title;
            TextView typeTitle = rootView.findViewById(id);
            if (typeTitle == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new TitleListBinding((LinearLayout) rootView, activityRv, shadowContainer,
                statusRoot, statusRv, statusTitle, swipe, titleBar, typeRoot, typeRv, typeTitle);
        }
        // The failure surfaces as a NullPointerException whose message carries the resource name
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
