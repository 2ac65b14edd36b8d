// Stand-in for ConsecutiveScrollerLayout of the ConsecutiveScroller library (com.github.donkingliang:ConsecutiveScroller,
// JitPack only, not served by the registry), which the project keeps repackaged here. A plain vertical LinearLayout
// whose children stack at their full heights and that scrolls them as one column (drag and fling); children set to
// match_parent, and scrolling containers (RecyclerView, ViewPager2, ...), get at most the layout's own height, and a
// drag goes to the layout while it can still scroll that way, else to the child under the finger.
package meta.uemapp.gfy.view.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.ScrollingView;
import androidx.viewpager2.widget.ViewPager2;

public class ConsecutiveScrollerLayout extends LinearLayout {
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private int contentHeight;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        setVerticalScrollBarEnabled(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int available = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int maxWidth = 0;
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int room = Math.max(0, available - lp.topMargin - lp.bottomMargin);
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY);
            } else if (isScrollingChild(child)) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight = total;
        int width = resolveSize(Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                widthMeasureSpec);
        int height = resolveSize(Math.max(total, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private static boolean isScrollingChild(View child) {
        return child instanceof ScrollingView || child instanceof ViewPager2
                || child instanceof ConsecutiveViewPager2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int left;
            switch (Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    left = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight() - w) / 2
                            + lp.leftMargin - lp.rightMargin;
                    break;
                case Gravity.RIGHT:
                    left = width - getPaddingRight() - w - lp.rightMargin;
                    break;
                default:
                    left = getPaddingLeft() + lp.leftMargin;
                    break;
            }
            top += lp.topMargin;
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        // a shorter content (e.g. after a child went GONE) may leave the scroll past the end
        scrollTo(0, getScrollY());
    }

    private int scrollRange() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, scrollRange())));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // finger up (dy < 0) shows what is below: the layout takes it while it can scroll down
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && canScrollVertically(dy < 0 ? 1 : -1)) {
                    dragging = true;
                    lastY = ev.getY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocity();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                scroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(0, (int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, scrollRange());
                        postInvalidateOnAnimation();
                    }
                }
                dragging = false;
                recycleVelocity();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
