/*
 * Holds direct references to the views of the fragment_service layout, so callers do not repeat
 * findViewById lookups. inflate builds the view tree and passes it to bind. bind looks up 29 child
 * views by ID in a fixed sequence, then passes them with the root to the constructor, which only
 * stores them. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so an instance is never built with a missing view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.R;
import com.zhpan.bannerview.BannerViewPager;

public final class MainPageBinding implements ViewBinding {

    /**
     * The layout's root. bind requires it to be a RelativeLayout, and getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This and every field below are non-null once bind returns, because bind throws instead of
     * constructing the object when any lookup fails.
     */
    @NonNull
    public final LinearLayout activityHall;

    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final RecyclerView activityRv;

    @NonNull
    public final TextView activityTheme;

    @NonNull
    public final RecyclerView applicationRv;

    @NonNull
    public final ImageView auditArrow;

    @NonNull
    public final TextView auditDot;

    @NonNull
    public final ImageView auditHistoryArrow;

    @NonNull
    public final TextView auditHistoryDot;

    @NonNull
    public final LinearLayout auditHistoryRoot;

    @NonNull
    public final TextView auditHistoryTv;

    @NonNull
    public final LinearLayout auditRoot;

    @NonNull
    public final TextView auditTv;

    /**
     * The banner carousel is found with the same findViewById call as the platform views, so its
     * class must match the layout element or the assignment fails at runtime.
     */
    @NonNull
    public final BannerViewPager bvp;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final LinearLayout searchRoot;

    @NonNull
    public final TextView searchTv;

    @NonNull
    public final LinearLayout specialAll;

    @NonNull
    public final LinearLayout specialRoot;

    @NonNull
    public final RecyclerView specialRv;

    @NonNull
    public final TextView specialTheme;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final ImageView theme;

    @NonNull
    public final LinearLayout title;

    @NonNull
    public final LinearLayout wantAuditRoot;

    @NonNull
    public final TextView wantAuditTv;

    @NonNull
    public final ImageView welfareBanner;

    @NonNull
    public final LinearLayout welfareLl;

    @NonNull
    public final RelativeLayout welfareRoot;

    /**
     * Only stores references and performs no checks. A caller other than bind must make sure that
     * each argument comes from the same inflated layout.
     */
    public MainPageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout activityHall,
        @NonNull LinearLayout activityRoot, @NonNull RecyclerView activityRv,
        @NonNull TextView activityTheme, @NonNull RecyclerView applicationRv,
        @NonNull ImageView auditArrow, @NonNull TextView auditDot, @NonNull ImageView auditHistoryArrow,
        @NonNull TextView auditHistoryDot, @NonNull LinearLayout auditHistoryRoot,
        @NonNull TextView auditHistoryTv, @NonNull LinearLayout auditRoot, @NonNull TextView auditTv,
        @NonNull BannerViewPager bvp, @NonNull NestedScrollView scrollview,
        @NonNull LinearLayout searchRoot, @NonNull TextView searchTv, @NonNull LinearLayout specialAll,
        @NonNull LinearLayout specialRoot, @NonNull RecyclerView specialRv,
        @NonNull TextView specialTheme, @NonNull SwipeRefreshLayout swipe, @NonNull ImageView theme,
        @NonNull LinearLayout title, @NonNull LinearLayout wantAuditRoot,
        @NonNull TextView wantAuditTv, @NonNull ImageView welfareBanner, @NonNull LinearLayout welfareLl,
        @NonNull RelativeLayout welfareRoot) {
        this.rootView = rootView;
        this.activityHall = activityHall;
        this.activityRoot = activityRoot;
        this.activityRv = activityRv;
        this.activityTheme = activityTheme;
        this.applicationRv = applicationRv;
        this.auditArrow = auditArrow;
        this.auditDot = auditDot;
        this.auditHistoryArrow = auditHistoryArrow;
        this.auditHistoryDot = auditHistoryDot;
        this.auditHistoryRoot = auditHistoryRoot;
        this.auditHistoryTv = auditHistoryTv;
        this.auditRoot = auditRoot;
        this.auditTv = auditTv;
        this.bvp = bvp;
        this.scrollview = scrollview;
        this.searchRoot = searchRoot;
        this.searchTv = searchTv;
        this.specialAll = specialAll;
        this.specialRoot = specialRoot;
        this.specialRv = specialRv;
        this.specialTheme = specialTheme;
        this.swipe = swipe;
        this.theme = theme;
        this.title = title;
        this.wantAuditRoot = wantAuditRoot;
        this.wantAuditTv = wantAuditTv;
        this.welfareBanner = welfareBanner;
        this.welfareLl = welfareLl;
        this.welfareRoot = welfareRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to the constructor, typed narrowly so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. Layout parameters on the root element are then not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned View is the layout root itself rather
        // than the parent, which bind needs. Attaching is then done by hand below.
        View root = inflater.inflate(meta.uemapp.gfy.R.layout.fragment_service, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPageBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path after the
        // block. id is set before every lookup, so it always holds the view that failed.
        missingId: {
            id = meta.uemapp.gfy.R.id.activity_hall;
            // findViewById searches the whole subtree under rootView, so a view's nesting depth
            // inside the layout does not affect the lookup.
            LinearLayout activityHall = rootView.findViewById(meta.uemapp.gfy.R.id.activity_hall);
            if (activityHall == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.activity_root;
            LinearLayout activityRoot = rootView.findViewById(meta.uemapp.gfy.R.id.activity_root);
            if (activityRoot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.activity_rv;
            RecyclerView activityRv = rootView.findViewById(meta.uemapp.gfy.R.id.activity_rv);
            if (activityRv == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.activity_theme;
            TextView activityTheme = rootView.findViewById(meta.uemapp.gfy.R.id.activity_theme);
            if (activityTheme == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.application_rv;
            RecyclerView applicationRv = rootView.findViewById(meta.uemapp.gfy.R.id.application_rv);
            if (applicationRv == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.audit_arrow;
            ImageView auditArrow = rootView.findViewById(meta.uemapp.gfy.R.id.audit_arrow);
            if (auditArrow == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.audit_dot;
            TextView auditDot = rootView.findViewById(meta.uemapp.gfy.R.id.audit_dot);
            if (auditDot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.audit_history_arrow;
            ImageView auditHistoryArrow = rootView.findViewById(meta.uemapp.gfy.R.id.audit_history_arrow);
            if (auditHistoryArrow == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.audit_history_dot;
            TextView auditHistoryDot = rootView.findViewById(meta.uemapp.gfy.R.id.audit_history_dot);
            if (auditHistoryDot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.audit_history_root;
            LinearLayout auditHistoryRoot = rootView.findViewById(meta.uemapp.gfy.R.id.audit_history_root);
            if (auditHistoryRoot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.audit_history_tv;
            TextView auditHistoryTv = rootView.findViewById(meta.uemapp.gfy.R.id.audit_history_tv);
            if (auditHistoryTv == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.audit_root;
            LinearLayout auditRoot = rootView.findViewById(meta.uemapp.gfy.R.id.audit_root);
            if (auditRoot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.audit_tv;
            TextView auditTv = rootView.findViewById(meta.uemapp.gfy.R.id.audit_tv);
            if (auditTv == null) {
                break missingId;
            }

            // Lookups run in the order of the fields, not the order of the layout. Example: if
            // both audit_tv and bvp are missing, only audit_tv is reported, because that lookup
            // fails first.
            id = meta.uemapp.gfy.R.id.bvp;
            BannerViewPager bvp = rootView.findViewById(meta.uemapp.gfy.R.id.bvp);
            if (bvp == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.scrollview;
            NestedScrollView scrollview = rootView.findViewById(meta.uemapp.gfy.R.id.scrollview);
            if (scrollview == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.search_root;
            LinearLayout searchRoot = rootView.findViewById(meta.uemapp.gfy.R.id.search_root);
            if (searchRoot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.search_tv;
            TextView searchTv = rootView.findViewById(meta.uemapp.gfy.R.id.search_tv);
            if (searchTv == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.special_all;
            LinearLayout specialAll = rootView.findViewById(meta.uemapp.gfy.R.id.special_all);
            if (specialAll == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.special_root;
            LinearLayout specialRoot = rootView.findViewById(meta.uemapp.gfy.R.id.special_root);
            if (specialRoot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.special_rv;
            RecyclerView specialRv = rootView.findViewById(meta.uemapp.gfy.R.id.special_rv);
            if (specialRv == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.special_theme;
            TextView specialTheme = rootView.findViewById(meta.uemapp.gfy.R.id.special_theme);
            if (specialTheme == null) {
                break missingId;
            }

            // If swipe is missing, the break happens here with id holding R.id.swipe, and the
            // message names that resource.
            id = meta.uemapp.gfy.R.id.swipe;
            SwipeRefreshLayout swipe = rootView.findViewById(meta.uemapp.gfy.R.id.swipe);
            if (swipe == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.theme;
            ImageView theme = rootView.findViewById(meta.uemapp.gfy.R.id.theme);
            if (theme == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.want_audit_root;
            LinearLayout wantAuditRoot = rootView.findViewById(meta.uemapp.gfy.R.id.want_audit_root);
            if (wantAuditRoot == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.want_audit_tv;
            TextView wantAuditTv = rootView.findViewById(meta.uemapp.gfy.R.id.want_audit_tv);
            if (wantAuditTv == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.welfare_banner;
            ImageView welfareBanner = rootView.findViewById(meta.uemapp.gfy.R.id.welfare_banner);
            if (welfareBanner == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.welfare_ll;
            LinearLayout welfareLl = rootView.findViewById(meta.uemapp.gfy.R.id.welfare_ll);
            if (welfareLl == null) {
                break missingId;
            }

            id = meta.uemapp.gfy.R.id.welfare_root;
            RelativeLayout welfareRoot = rootView.findViewById(meta.uemapp.gfy.R.id.welfare_root);
            if (welfareRoot == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // layout root is not a RelativeLayout.
            return new MainPageBinding((RelativeLayout) rootView, activityHall, activityRoot,
                activityRv, activityTheme, applicationRv, auditArrow, auditDot, auditHistoryArrow,
                auditHistoryDot, auditHistoryRoot, auditHistoryTv, auditRoot, auditTv, bvp,
                scrollview, searchRoot, searchTv, specialAll, specialRoot, specialRv, specialTheme,
                swipe, theme, title, wantAuditRoot, wantAuditTv, welfareBanner, welfareLl,
                welfareRoot);
        }
        // getResourceName returns the package-qualified form package:type/name, so the message
        // shows the full name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
