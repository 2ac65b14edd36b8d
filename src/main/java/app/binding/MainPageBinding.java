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

/**
 * Holds a reference to every required view of the layout. All lookups happen once, in bind, and
 * there is no data binding.
 */
public final class MainPageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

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
     * Every argument must be non-null. bind calls this only after all lookups have succeeded.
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
        return rootView;
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand. This way the parent
        // still supplies layout params, and the inflated root, not the parent, is passed to bind.
        View root = inflater.inflate(2131558536, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all 29 views plus a RelativeLayout root. If any view is absent, it throws
     * NullPointerException naming the first missing id.
     */
    @NonNull
    public static MainPageBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // A null lookup breaks out of this block while id still holds that lookup's id, and the
        // code after the block reports it.
        missingId: {
            // id is assigned before each lookup so the error names the right view. Any new view
            // needs the same assignment first.
            id = 2131361865;
            LinearLayout activityHall = rootView.findViewById(2131361865);
            if (activityHall == null) {
                break missingId;
            }

            id = 2131361866;
            LinearLayout activityRoot = rootView.findViewById(2131361866);
            if (activityRoot == null) {
                break missingId;
            }

            id = 2131361867;
            RecyclerView activityRv = rootView.findViewById(2131361867);
            if (activityRv == null) {
                break missingId;
            }

            id = 2131361868;
            TextView activityTheme = rootView.findViewById(2131361868);
            if (activityTheme == null) {
                break missingId;
            }

            id = 2131361911;
            RecyclerView applicationRv = rootView.findViewById(2131361911);
            if (applicationRv == null) {
                break missingId;
            }

            id = 2131361917;
            ImageView auditArrow = rootView.findViewById(2131361917);
            if (auditArrow == null) {
                break missingId;
            }

            id = 2131361918;
            TextView auditDot = rootView.findViewById(2131361918);
            if (auditDot == null) {
                break missingId;
            }

            id = 2131361920;
            ImageView auditHistoryArrow = rootView.findViewById(2131361920);
            if (auditHistoryArrow == null) {
                break missingId;
            }

            id = 2131361921;
            TextView auditHistoryDot = rootView.findViewById(2131361921);
            if (auditHistoryDot == null) {
                break missingId;
            }

            id = 2131361922;
            LinearLayout auditHistoryRoot = rootView.findViewById(2131361922);
            if (auditHistoryRoot == null) {
                break missingId;
            }

            id = 2131361923;
            TextView auditHistoryTv = rootView.findViewById(2131361923);
            if (auditHistoryTv == null) {
                break missingId;
            }

            id = 2131361924;
            LinearLayout auditRoot = rootView.findViewById(2131361924);
            if (auditRoot == null) {
                break missingId;
            }

            id = 2131361925;
            TextView auditTv = rootView.findViewById(2131361925);
            if (auditTv == null) {
                break missingId;
            }

            id = 2131362019;
            BannerViewPager bvp = rootView.findViewById(2131362019);
            if (bvp == null) {
                break missingId;
            }

            id = 2131362545;
            NestedScrollView scrollview = rootView.findViewById(2131362545);
            if (scrollview == null) {
                break missingId;
            }

            id = 2131362560;
            LinearLayout searchRoot = rootView.findViewById(2131362560);
            if (searchRoot == null) {
                break missingId;
            }

            id = 2131362563;
            TextView searchTv = rootView.findViewById(2131362563);
            if (searchTv == null) {
                break missingId;
            }

            id = 2131362596;
            LinearLayout specialAll = rootView.findViewById(2131362596);
            if (specialAll == null) {
                break missingId;
            }

            id = 2131362598;
            LinearLayout specialRoot = rootView.findViewById(2131362598);
            if (specialRoot == null) {
                break missingId;
            }

            id = 2131362599;
            RecyclerView specialRv = rootView.findViewById(2131362599);
            if (specialRv == null) {
                break missingId;
            }

            id = 2131362600;
            TextView specialTheme = rootView.findViewById(2131362600);
            if (specialTheme == null) {
                break missingId;
            }

            id = 2131362625;
            SwipeRefreshLayout swipe = rootView.findViewById(2131362625);
            if (swipe == null) {
                break missingId;
            }

            id = 2131362665;
            ImageView theme = rootView.findViewById(2131362665);
            if (theme == null) {
                break missingId;
            }

            // This id is taken from R rather than written as a literal. The lookup itself works
            // the same way.
            id = R.id.title;
            LinearLayout title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = 2131362780;
            LinearLayout wantAuditRoot = rootView.findViewById(2131362780);
            if (wantAuditRoot == null) {
                break missingId;
            }

            id = 2131362781;
            TextView wantAuditTv = rootView.findViewById(2131362781);
            if (wantAuditTv == null) {
                break missingId;
            }

            id = 2131362785;
            ImageView welfareBanner = rootView.findViewById(2131362785);
            if (welfareBanner == null) {
                break missingId;
            }

            id = 2131362787;
            LinearLayout welfareLl = rootView.findViewById(2131362787);
            if (welfareLl == null) {
                break missingId;
            }

            id = 2131362788;
            RelativeLayout welfareRoot = rootView.findViewById(2131362788);
            if (welfareRoot == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. The arguments must
            // follow the constructor's parameter order.
            return new MainPageBinding((RelativeLayout) rootView, activityHall, activityRoot,
                activityRv, activityTheme, applicationRv, auditArrow, auditDot, auditHistoryArrow,
                auditHistoryDot, auditHistoryRoot, auditHistoryTv, auditRoot, auditTv, bvp,
                scrollview, searchRoot, searchTv, specialAll, specialRoot, specialRv, specialTheme,
                swipe, theme, title, wantAuditRoot, wantAuditTv, welfareBanner, welfareLl,
                welfareRoot);
        }
        // Reached only through a break. getResourceName turns the id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here, at bind time, instead of at its first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
