package app.animation2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import k6.h_2;

/**
 * Keeps the layout and the view parent that are passed to c_2.G on each touch.
 */
public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final View view;
    public final ViewParent viewParent;

    public HideKeyboardTouchListener(ConstraintLayout view2, ViewParent viewParent2) {
        this.view = view2;
        this.viewParent = viewParent2;
    }

    @Override
    public final boolean onTouch(View view2, MotionEvent motionEvent) {
        View view = this.view;
        h_2.f("$this_hideKeyboardWhenTouch", view);
        h_2.f("$viewParent", this.viewParent);
        int action = motionEvent.getAction();
        // Hides the keyboard on touch down and on move.
        if (action != 0) {
            if (action == 2) {
                com.bumptech.glide.c_2.G(view, null, true, this.viewParent, 1);
            }
        } else {
            // Only touch down performs a click; up, cancel and other actions do nothing here.
            view2.performClick();
            com.bumptech.glide.c_2.G(view, null, true, this.viewParent, 1);
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling.
        return false;
    }
}
