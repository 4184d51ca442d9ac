/*
 * Serves three animator-driven behaviours from one listener class, chosen by the kind value given
 * at construction. Kind 0 settles a ViewPager2 when the animator ends, kind 1 prepares that
 * pager's drag state when it starts, and any other kind toggles views in a FineTuningBinding. The
 * target is cast to the type its kind expects, so a mismatched kind and target throws
 * ClassCastException on the first callback that casts. For every kind, repeat and cancel do
 * nothing beyond the h_2 call.
 */
package app.animation2;

import android.animation.Animator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.FineTuningBinding;

import k6.h_2;

import o0.G_2;
import o0.U_2;
import o0.s_2;

public final class AnimatorCallbacks implements Animator.AnimatorListener {
    /**
     * Selects the branch in every callback: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: ViewPager2 for 0 and 1, FineTuningBinding otherwise.
     */
    public final Object target;

    public AnimatorCallbacks(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                h_2.f("animator", animator);
                // Kind 0 acts only when flag m on the pager's state object is set; otherwise the
                // end event is ignored.
                F0.c_2 pagerScrollController = ((ViewPager2) this.target).y;
                F0.f pagerScrollState = pagerScrollController.b;
                if (pagerScrollState.m) {
                    boolean z = true;
                    // This condition always holds here, because m was just checked as true, so m
                    // is always cleared and the settle steps always run.
                    if (pagerScrollState.f != 1 || pagerScrollState.m) {
                        pagerScrollState.m = false;
                        pagerScrollState.g();
                        F0.e_2 pagerSettleState = pagerScrollState.g;
                        // When g.c is 0, the position in g.a is passed to c (only if it differs
                        // from h), then d(0) and e() are called; otherwise only d(2) is called.
                        if (pagerSettleState.c == 0) {
                            int i = pagerSettleState.a;
                            if (i != pagerScrollState.h) {
                                pagerScrollState.c(i);
                            }
                            pagerScrollState.d(0);
                            pagerScrollState.e();
                        } else {
                            pagerScrollState.d(2);
                        }
                    }
                    VelocityTracker velocityTracker = pagerScrollController.d;
                    // Velocity is in pixels per second and capped at the maximum stored in e. For
                    // example, a motion of 0.5 px per millisecond gives 500.
                    velocityTracker.computeCurrentVelocity(1000, pagerScrollController.e);
                    int xVelocity = (int) velocityTracker.getXVelocity();
                    int yVelocity = (int) velocityTracker.getYVelocity();
                    // z starts true and becomes false when the RecyclerView's G accepts the two
                    // velocities, so the snap below runs only when G returns false.
                    if (pagerScrollController.c.G(xVelocity, yVelocity)) {
                        z = false;
                    }
                    // Without a fling, snap to the nearest page.
                    if (z) {
                        ViewPager2 viewPager2 = pagerScrollController.a;
                        // The snap view comes from v.j on layout manager r. A null view, or a zero
                        // distance on both axes, leaves the pager where it is.
                        View snapView = viewPager2.v.j(viewPager2.r);
                        if (snapView != null) {
                            int[] distance = viewPager2.v.b(viewPager2.r, snapView);
                            int i2 = distance[0];
                            if (!(i2 == 0 && distance[1] == 0)) {
                                // Scrolls RecyclerView u by the remaining offsets; for example, a
                                // distance of {120, 0} moves it 120 px horizontally.
                                viewPager2.u.g0(i2, distance[1], null, Integer.MIN_VALUE, false);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                h_2.f("animator", animator);
                return;
            default:
                h_2.f("animation", animator);
                View llContainer = ((FineTuningBinding) this.target).llContainer;
                h_2.e("llContainer", llContainer);
                // 8 is View.GONE, so the container leaves the layout once the animation ends.
                llContainer.setVisibility(8);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                h_2.f("animator", animator);
                return;
            case 1:
                h_2.f("animator", animator);
                return;
            default:
                h_2.f("animation", animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewConfiguration viewConfiguration;
        switch (this.kind) {
            case 0:
                h_2.f("animator", animator);
                return;
            case 1:
                h_2.f("animator", animator);
                F0.c_2 pagerScrollController = ((ViewPager2) this.target).y;
                F0.f pagerScrollState = pagerScrollController.b;
                // Setup runs only when state f is not 1; if f is already 1, the start event
                // changes nothing.
                if (pagerScrollState.f != 1) {
                    pagerScrollController.g = 0;
                    pagerScrollController.f = 0;
                    // h records the start time and is later used as the down time of the synthetic
                    // event below.
                    pagerScrollController.h = SystemClock.uptimeMillis();
                    VelocityTracker velocityTracker = pagerScrollController.d;
                    // The tracker and the maximum fling velocity are created once per controller
                    // and then reused. Later starts call clear() so that old samples don't skew
                    // the velocity.
                    if (velocityTracker == null) {
                        pagerScrollController.d = VelocityTracker.obtain();
                        viewConfiguration = ViewConfiguration.get(pagerScrollController.a.getContext());
                        pagerScrollController.e = viewConfiguration.getScaledMaximumFlingVelocity();
                    } else {
                        velocityTracker.clear();
                    }
                    // e is set to 4 and f(true) is called before f is tested, so the stop block
                    // below sees the state after that call.
                    pagerScrollState.e = 4;
                    pagerScrollState.f(true);
                    // Stop any scroll that is still running.
                    if (pagerScrollState.f != 0) {
                        RecyclerView recyclerView = pagerScrollController.c;
                        // Idles the RecyclerView, removes the pending fling runnable and aborts
                        // its scroller, then stops the layout manager's smooth scroller if one
                        // exists.
                        recyclerView.setScrollState(0);
                        U_2 viewFlinger = recyclerView.o0_3;
                        viewFlinger.r.removeCallbacks(viewFlinger);
                        viewFlinger.n.abortAnimation();
                        G_2 layoutManager = recyclerView.x;
                        if (layoutManager != null) {
                            s_2 smoothScroller = layoutManager.e;
                            if (smoothScroller != null) {
                                smoothScroller.g();
                            }
                        }
                    }
                    long downTime = pagerScrollController.h;
                    // A synthetic down event at (0,0), whose down time equals its event time,
                    // seeds the tracker so that velocity computed at the end is measured from this
                    // start. The event is recycled right after being added.
                    MotionEvent obtain = MotionEvent.obtain(downTime, downTime, 0, 0.0f, 0.0f, 0);
                    pagerScrollController.d.addMovement(obtain);
                    obtain.recycle();
                    return;
                }
                return;
            default:
                h_2.f("animation", animator);
                View rvInfo = ((FineTuningBinding) this.target).rvInfo;
                h_2.e("rvInfo", rvInfo);
                // 0 is View.VISIBLE, so the info list appears as the animation starts, while the
                // same kind hides the container at the end.
                rvInfo.setVisibility(0);
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                h_2.f("animator", animator);
                return;
            case 1:
                h_2.f("animator", animator);
                return;
            default:
                h_2.f("animation", animator);
                return;
        }
    }
}
